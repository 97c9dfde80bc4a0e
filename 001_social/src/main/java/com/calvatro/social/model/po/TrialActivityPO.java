/*
 * Serializable persistent record extending SnsBasePO. It holds its own id and a separate
 * activityId, the product by mp id, code and name, a merchant and a merchant product, a template,
 * a totalLimit, a status, and start and end times. Every field starts null, and the accessors
 * neither check nor copy what they are given.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;
import java.util.Date;

public class TrialActivityPO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * id and activityId are two separate values, and nothing here ties one to the other.
     */
    private Long activityId;
    private Long mpId;
    /**
     * An Integer, so an unset limit reads as null; no range is checked, so zero or negative values
     * are stored as given.
     */
    private Integer totalLimit;
    private Long templateId;
    private Date endTime;
    private Long merchantId;
    private Integer status;
    private String activityTitle;
    private Long merchantProductId;
    /**
     * Nothing here checks that startTime comes before endTime.
     */
    private Date startTime;
    private String description;
    /**
     * mpName and mpCode are plain values stored next to mpId, and nothing here keeps them in step
     * with it.
     */
    private String mpName;
    private String mpCode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Integer getTotalLimit() {
        return totalLimit;
    }

    public void setTotalLimit(Integer totalLimit) {
        this.totalLimit = totalLimit;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public Date getEndTime() {
        return endTime;
    }

    /**
     * java.util.Date is mutable and is stored by reference, so later changes to the Date passed in
     * also show in this record; setStartTime behaves the same way.
     */
    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public Long getMerchantProductId() {
        return merchantProductId;
    }

    public void setMerchantProductId(Long merchantProductId) {
        this.merchantProductId = merchantProductId;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public String getMpCode() {
        return mpCode;
    }

    public void setMpCode(String mpCode) {
        this.mpCode = mpCode;
    }
}

/*
 * Serializable bean of seventeen boxed or list fields. SaveTrialApplicedInputVO and
 * TrialApplicedUserAccordAvtivityRuleInputVO extend it without adding fields, so any change here
 * reaches both. Getters return what the setters stored, with no copying or checks, so unset fields
 * read as null.
 */
package com.calvatro.social.model.vo.trial;

import java.io.Serializable;
import java.util.List;

public class TrialApplicedVO implements Serializable {

    /**
     * Each subclass declares its own serialVersionUID of 1, so each class's serialized form is
     * versioned on its own.
     */
    private static final long serialVersionUID = 1L;

    private Long activityId;
    private Long addressId;
    private Long mpId;
    private Long id;
    private Integer status;
    private String channelCode;
    private String activityTitle;
    /**
     * Held by reference; TrialApplicedCountVO holds just one such string, in a singular field.
     */
    private List<String> activityAndMpIds;
    /**
     * isBlack is an Integer, so null, 0 and 1 are all distinct values.
     */
    private Integer isBlack;
    /**
     * passApplicedIds and merchantIds are separate lists, both stored by reference, and each may
     * be null, empty or repeat ids.
     */
    private List<Long> passApplicedIds;
    private Long companyId;
    private List<Long> merchantIds;
    private String mobile;
    private String orderCode;
    private Long userId;
    /**
     * startNum and limitNum are stored as given; nothing here derives them from a page number or
     * bounds them, so a caller sets both.
     */
    private Integer startNum;
    private Integer limitNum;

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public List<String> getActivityAndMpIds() {
        return activityAndMpIds;
    }

    public void setActivityAndMpIds(List<String> activityAndMpIds) {
        this.activityAndMpIds = activityAndMpIds;
    }

    public Integer getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(Integer isBlack) {
        this.isBlack = isBlack;
    }

    public List<Long> getPassApplicedIds() {
        return passApplicedIds;
    }

    public void setPassApplicedIds(List<Long> passApplicedIds) {
        this.passApplicedIds = passApplicedIds;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getStartNum() {
        return startNum;
    }

    public void setStartNum(Integer startNum) {
        this.startNum = startNum;
    }

    public Integer getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(Integer limitNum) {
        this.limitNum = limitNum;
    }
}

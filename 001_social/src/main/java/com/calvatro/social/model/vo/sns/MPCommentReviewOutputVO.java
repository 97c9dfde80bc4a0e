/*
 * Review row that extends BaseBasicsComment, so each row has an id and can hold child rows of this
 * same type, which lets reviews nest into a tree. Alongside raw values such as createTime,
 * auditTime and rate it carries string fields (createTimeStr, auditTimestr, topflagstr,
 * checkFlagstr, auditorNamestr, platformIdstr) that are stored on their own. Nothing here computes
 * a string from its raw counterpart, so the caller must set both to keep them in step.
 */
package com.calvatro.social.model.vo.sns;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class MPCommentReviewOutputVO extends BaseBasicsComment implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date createTime;
    /**
     * Boxed Boolean, so it has three states: true, false, and null when never set; unboxing a null
     * into a boolean throws a NullPointerException.
     */
    private Boolean showEditButton;
    private String userUsername;
    /**
     * The picture list is held by reference, not copied, so edits to the caller's list after
     * setPicList appear here.
     */
    private List<String> picList;
    private Date auditTime;
    /**
     * createTimeStr is not derived from createTime; setting createTime leaves this string
     * unchanged, so the caller must fill both.
     */
    private String createTimeStr;
    private String auditTimestr;
    /**
     * categoryId and categoryName are likewise independent, and no lookup connects them here.
     */
    private Long categoryId;
    private String categoryName;
    private String mpCode;
    private String mpName;
    private String orderCode;
    /**
     * rate is a boxed Integer with no range check in this class.
     */
    private Integer rate;
    private String content;
    private String topflagstr;
    private String checkFlagstr;
    private String auditorNamestr;
    private String platformIdstr;

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Boolean getShowEditButton() {
        return showEditButton;
    }

    public void setShowEditButton(Boolean showEditButton) {
        this.showEditButton = showEditButton;
    }

    public String getUserUsername() {
        return userUsername;
    }

    public void setUserUsername(String userUsername) {
        this.userUsername = userUsername;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getAuditTimestr() {
        return auditTimestr;
    }

    public void setAuditTimestr(String auditTimestr) {
        this.auditTimestr = auditTimestr;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getMpCode() {
        return mpCode;
    }

    public void setMpCode(String mpCode) {
        this.mpCode = mpCode;
    }

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getRate() {
        return rate;
    }

    public void setRate(Integer rate) {
        this.rate = rate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTopflagstr() {
        return topflagstr;
    }

    public void setTopflagstr(String topflagstr) {
        this.topflagstr = topflagstr;
    }

    public String getCheckFlagstr() {
        return checkFlagstr;
    }

    public void setCheckFlagstr(String checkFlagstr) {
        this.checkFlagstr = checkFlagstr;
    }

    public String getAuditorNamestr() {
        return auditorNamestr;
    }

    public void setAuditorNamestr(String auditorNamestr) {
        this.auditorNamestr = auditorNamestr;
    }

    public String getPlatformIdstr() {
        return platformIdstr;
    }

    public void setPlatformIdstr(String platformIdstr) {
        this.platformIdstr = platformIdstr;
    }
}

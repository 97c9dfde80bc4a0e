/*
 * Holds one activity application as plain serializable data: the account details of the user it
 * concerns, who filed it and from which mobile, when it was filed, a remark, a status and a
 * cancellation reason. Every getter and setter only reads or writes its field with no checks, so
 * callers must keep any rule on the values themselves.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;
import java.util.Date;

/**
 * The support package's BasePO is named in full because this package declares its own BasePO; the
 * simple name would resolve to the local class, which is a different type with different fields.
 */
public class ApplyActivityUserPO extends com.calvatro.project.support.base.model.BasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so an application not yet linked holds null rather than 0.
     */
    private Long applyId;
    private String userNickname;
    private String userAccount;
    private String userMobile;
    private String applyUser;
    private String applyUserMobile;
    private Date applyTime;
    private String remark;
    /**
     * Boxed Integer: null means no status was set, so unboxing it in a comparison throws unless
     * callers check for null first.
     */
    private Integer status;
    private String cancelReason;
    /**
     * Numeric user key kept beside the account, nickname and mobile strings; nothing here checks
     * that they describe the same user.
     */
    private Long userId;

    public Long getApplyId() {
        return applyId;
    }

    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getApplyUser() {
        return applyUser;
    }

    public void setApplyUser(String applyUser) {
        this.applyUser = applyUser;
    }

    public String getApplyUserMobile() {
        return applyUserMobile;
    }

    public void setApplyUserMobile(String applyUserMobile) {
        this.applyUserMobile = applyUserMobile;
    }

    public Date getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(Date applyTime) {
        this.applyTime = applyTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

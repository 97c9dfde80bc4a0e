/*
 * View of one user's sign-up to an activity: the activity id, member details, applicant name and
 * phone, time, remark, status, cancel reason and user id. Two derived getters turn the status code
 * into a dictionary label and format the apply time for display. A separate fromFront flag travels
 * with the object but takes part in neither derivation.
 */
package com.calvatro.social.model.vo;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BaseVO;
import com.calvatro.project.support.cache.DictUtils;
import com.calvatro.util.date.DateFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * <p>
 * 报名用户信息表 VO
 * </p>
 */
@ApiModel("报名用户信息VO")
public class ApplyActivityUserVO extends BaseVO {

    @ApiModelProperty(value = "报名活动ID")
    private Long applyId;

    @ApiModelProperty(value = "会员昵称")
    private String userNickname;

    @ApiModelProperty(value = "会员账号")
    private String userAccount;

    @ApiModelProperty(value = "会员手机号")
    private String userMobile;

    @ApiModelProperty(value = "报名人姓名")
    private String applyUser;

    @ApiModelProperty(value = "报名人手机号")
    private String applyUserMobile;

    @ApiModelProperty(value = "报名时间")
    private Date applyTime;

    @ApiModelProperty(value = "报名备注")
    private String remark;

    @ApiModelProperty(value = "报名状态")
    private Integer status;

    @ApiModelProperty(value = "取消原因")
    private String cancelReason;

    @ApiModelProperty(value = "用户Id")
    private Long userId;

    /**
     * Unlike every other field here, this flag is marked with the db Transient annotation and has
     * no API property description.
     */
    @Transient
    private Boolean fromFront;

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setApplyUser(String applyUser) {
        this.applyUser = applyUser;
    }

    public String getApplyUser() {
        return applyUser;
    }

    public void setApplyUserMobile(String applyUserMobile) {
        this.applyUserMobile = applyUserMobile;
    }

    public String getApplyUserMobile() {
        return applyUserMobile;
    }

    public void setApplyTime(Date applyTime) {
        this.applyTime = applyTime;
    }

    public Date getApplyTime() {
        return applyTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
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

    public String getUserAccount() {
        return userAccount;
    }

    public Long getApplyId() {
        return applyId;
    }

    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public Boolean getFromFront() {
        return fromFront;
    }

    public void setFromFront(Boolean fromFront) {
        this.fromFront = fromFront;
    }

    /**
     * Derives the status label from the "APPLIY_ACTIVITY_USER_STATUS" dictionary on every call,
     * passing status even when it is null. The key must match ApplyActivityUserExportVO's so both
     * views agree.
     */
    public String getStatusStr() {
        return DictUtils.getName("APPLIY_ACTIVITY_USER_STATUS",status);
    }

    /**
     * Formats the apply time with the shared DATE_DASH_TIME_COLON format. With no time set it
     * returns null, not the empty string that ApplyActivityVO's time getters return, so callers
     * must handle null here.
     */
    public String getApplyTimeStr() {
        if (getApplyTime() != null) {
            return DateFormat.DATE_DASH_TIME_COLON.format(getApplyTime());
        }
        return null;
    }
}

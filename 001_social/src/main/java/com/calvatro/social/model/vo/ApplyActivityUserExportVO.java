/*
 * Export row for one activity sign-up, holding the member's account details, the applicant's name
 * and phone, the time, a remark and a numeric status. Besides plain accessors, it derives a
 * readable status label at read time through a dictionary lookup. The class declares no id of its
 * own; whatever identity it carries comes from BaseVO.
 */
package com.calvatro.social.model.vo;

import com.calvatro.project.support.base.model.BaseVO;
import com.calvatro.project.support.cache.DictUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * <p>
 * 报名用户信息表 VO
 * </p>
 */
@ApiModel("报名用户信息ExportVO")
public class ApplyActivityUserExportVO extends BaseVO {

    @ApiModelProperty(value = "会员账号")
    private String userAccount;

    @ApiModelProperty(value = "会员昵称")
    private String userNickname;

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

    /**
     * Raw status code. Its display text is not stored; getStatusStr derives it on each call, so
     * only this code needs to be set.
     */
    @ApiModelProperty(value = "报名状态")
    private Integer status;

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

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    /**
     * Looks up the label for status under the dictionary key "APPLIY_ACTIVITY_USER_STATUS". The
     * key must match the one used by ApplyActivityUserVO, or the two views will show different
     * labels for the same code. status is passed to the lookup even when it is null, with no guard
     * here.
     */
    public String getStatusStr() {
        return DictUtils.getName("APPLIY_ACTIVITY_USER_STATUS",status);
    }
}

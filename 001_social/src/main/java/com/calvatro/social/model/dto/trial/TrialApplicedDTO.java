/*
 * Holds the filters and paging settings for a query over trial-activity applications, and extends
 * PagingDTO so it can be passed on as a paged request. Before querying, callers can run checkParam
 * with the current user's id. A front-end request (flag 0) is accepted only when it has a status
 * and a user id, and that id is copied into userId. A back-end request (flag 1, the default) is
 * accepted as is. getPageNum overrides the parent's page number with pageNo, which starts at 1.
 */
package com.calvatro.social.model.dto.trial;

import com.calvatro.social.model.dto.PagingDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel
public class TrialApplicedDTO extends PagingDTO implements Serializable {

    /**
     * Defaults to 1, so a request that never sets this flag takes the back-end branch of
     * checkParam and passes without any user id.
     */
    @ApiModelProperty("前后台标识 0：前台 1：后台 默认为1")
    private Integer backFrontFlag = 1;

    /**
     * checkParam requires this field only on front-end requests; back-end requests may leave it
     * null.
     */
    @ApiModelProperty(value = "申请状态 0.待审核 1.审核通过 2.审核不通过",required = true)
    private Integer status;
    @ApiModelProperty("")
    private Long activityId;
    @ApiModelProperty("")
    private String activityTitle;
    @ApiModelProperty("")
    private String appliecdUser;
    @ApiModelProperty("")
    private Long mpId;
    @ApiModelProperty("商品名称(获取商品已经申请的数量时必传)")
    private String mpName;
    @ApiModelProperty("")
    private String mpCode;
    //记录用户的id  用于当前用户判断
    private Long userId;
    //用户的id集合
    @ApiModelProperty("")
    private List<Long> userIds;
    @ApiModelProperty("")
    private Long addressId;
    @ApiModelProperty("")
    private String mobile;
    /**
     * Defaults to 0, so reports are left out unless a caller sets another value.
     */
    @ApiModelProperty("是否查试用报告,默认不查")
    private Integer isQueryReport = 0;
    @ApiModelProperty("")
    private Integer orderStatus;
    private List<String> activityAndMpIds;
    //平台编码
    private String channelCode;
    /**
     * Starts at 1 and is what getPageNum hands to the paging logic, so an unset request reads page
     * 1.
     */
    @ApiModelProperty("")
    private Integer pageNo =1;

    public Integer getIsQueryReport() {
        return isQueryReport;
    }

    public void setIsQueryReport(Integer isQueryReport) {
        this.isQueryReport = isQueryReport;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    /**
     * Returns true in two cases. One is flag 0 with a non-null status and a non-null useId; in
     * that case useId is also written into userId. The other is flag 1, whatever the other fields
     * hold. Any other flag returns false, for example 2. So does flag 0 with a null status or a
     * null useId, and userId is then left as it was. Example: flag 0, status 1, useId 42 sets
     * userId to 42 and returns true. If backFrontFlag has been set to null, calling equals on it
     * throws NullPointerException.
     */
    public Boolean checkParam(Long useId) {
        if (this==null){
            return false;
        }
        // 0：前台
        if (this.getBackFrontFlag().equals(0)&&this.getStatus()!=null&&useId!=null){
            this.setUserId(useId);
            return true;
        }
        // 1：后台
        if (this.getBackFrontFlag().equals(1)){
            return true;
        }
        return false;
    }

    public Integer getBackFrontFlag() {
        return backFrontFlag;
    }

    public void setBackFrontFlag(Integer backFrontFlag) {
        this.backFrontFlag = backFrontFlag;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getAppliecdUser() {
        return appliecdUser;
    }

    public void setAppliecdUser(String appliecdUser) {
        this.appliecdUser = appliecdUser;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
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

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public List<String> getActivityAndMpIds() {
        return activityAndMpIds;
    }

    public void setActivityAndMpIds(List<String> activityAndMpIds) {
        this.activityAndMpIds = activityAndMpIds;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * Auto-unboxing pageNo throws NullPointerException if setPageNo was given null.
     */
    @Override
    public int getPageNum() {
        return pageNo;
    }

    /**
     * Prints the filter fields up to addressId only, so mobile, isQueryReport, orderStatus,
     * activityAndMpIds, channelCode and pageNo do not appear in logs built from it.
     */
    @Override
    public String toString() {
        return "TrialApplicedDTO{" +
                "backFrontFlag=" + backFrontFlag +
                ", status=" + status +
                ", activityId=" + activityId +
                ", activityTitle='" + activityTitle + '\'' +
                ", appliecdUser='" + appliecdUser + '\'' +
                "" + mpId +
                ", mpName='" + mpName + '\'' +
                ", mpCode='" + mpCode + '\'' +
                ", userId=" + userId +
                ", userIds=" + userIds +
                ", addressId='" + addressId + '\'' +
                '}';
    }
}

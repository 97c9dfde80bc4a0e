/*
 * Serializable bean of seventeen fields: flags and statuses, activity and mpId details, user and
 * userIds, address, mobile, a list of activityAndMpIds, channelCode and pageNo. It extends
 * PagingDTO, so it also carries whatever that class declares. No field is checked or defaulted,
 * lists are stored by reference, and anything left unset reads as null.
 */
package com.calvatro.social.model.vo.trial;

import com.calvatro.social.model.dto.PagingDTO;
import java.io.Serializable;
import java.util.List;

/**
 * Request body that carries the fields of TrialApplicedDTO, to which it is mapped.
 */
public class TrialApplicedInputVO extends PagingDTO implements Serializable {

    /**
     * Java serializes only fields of Serializable classes; if PagingDTO is not Serializable, its
     * fields are skipped and it needs an accessible no-argument constructor for deserialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * backFrontFlag, isQueryReport and orderStatus are boxed Integers, so null is distinct from 0
     * and no range is enforced.
     */
    private Integer backFrontFlag;
    private Integer status;
    private Long activityId;
    private String activityTitle;
    private String appliecdUser;
    private Long mpId;
    private String mpName;
    private String mpCode;
    /**
     * userId and userIds are independent; setting one neither touches nor checks the other.
     */
    private Long userId;
    private List<Long> userIds;
    private Long addressId;
    /**
     * mobile is a String, so its exact characters, leading zeros included, are kept.
     */
    private String mobile;
    private Integer isQueryReport;
    private Integer orderStatus;
    /**
     * Same name and element type as the list in TrialApplicedVO, so BeanUtils.copyProperties, as
     * BeanMapper uses it, copies the list reference between them.
     */
    private List<String> activityAndMpIds;
    private String channelCode;
    /**
     * pageNo is not checked, so zero, negative or null values pass on unchanged.
     */
    private Integer pageNo;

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

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getIsQueryReport() {
        return isQueryReport;
    }

    public void setIsQueryReport(Integer isQueryReport) {
        this.isQueryReport = isQueryReport;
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
}

/*
 * Collects the filters, paging values and acting-user details for comment review operations in one
 * serializable object. Filters include merchant and store id lists, a user name, an mpId with its
 * name and code, an order code, rating values and several integer flags; pageNo and pageSize carry
 * paging, and updateUserid and updateUsername name the acting user. Every field starts null, and
 * no setter validates, normalizes or copies its argument, so an unset list filter and an empty one
 * differ only as null versus an empty list.
 */
package com.calvatro.social.model.vo.sns;

import java.io.Serializable;
import java.util.List;

public class MPCommentReviewInputVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both id lists are kept by reference, so a change the caller makes after setMerchantIds or
     * setStoreIds shows up here too.
     */
    private List<Long> merchantIds;
    private List<Long> storeIds;
    private String userUsername;
    private Long companyId;
    private Integer busType;
    private Integer pageSize;
    /**
     * selecteState, checkFlag, rateFlag, hasPic, hasReply and topflag are all plain Integers with
     * no allowed range enforced here, so their meaning lies with the code that reads them.
     */
    private Integer selecteState;
    private Long updateUserid;
    private String updateUsername;
    private Integer pageNo;
    private Integer checkFlag;
    private Long mpId;
    private String mpName;
    private String mpCode;
    private String orderCode;
    /**
     * rate and rateFlag are stored independently; setting one neither changes nor checks the
     * other.
     */
    private Integer rate;
    private Integer rateFlag;
    private Integer hasPic;
    private Integer hasReply;
    /**
     * topflag is spelled with a lower-case f, so its accessors are getTopflag and setTopflag, and
     * bean-property mapping will use that exact name.
     */
    private Integer topflag;

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public List<Long> getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(List<Long> storeIds) {
        this.storeIds = storeIds;
    }

    public String getUserUsername() {
        return userUsername;
    }

    public void setUserUsername(String userUsername) {
        this.userUsername = userUsername;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getBusType() {
        return busType;
    }

    public void setBusType(Integer busType) {
        this.busType = busType;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getSelecteState() {
        return selecteState;
    }

    public void setSelecteState(Integer selecteState) {
        this.selecteState = selecteState;
    }

    public Long getUpdateUserid() {
        return updateUserid;
    }

    public void setUpdateUserid(Long updateUserid) {
        this.updateUserid = updateUserid;
    }

    public String getUpdateUsername() {
        return updateUsername;
    }

    public void setUpdateUsername(String updateUsername) {
        this.updateUsername = updateUsername;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(Integer checkFlag) {
        this.checkFlag = checkFlag;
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

    public Integer getRateFlag() {
        return rateFlag;
    }

    public void setRateFlag(Integer rateFlag) {
        this.rateFlag = rateFlag;
    }

    public Integer getHasPic() {
        return hasPic;
    }

    public void setHasPic(Integer hasPic) {
        this.hasPic = hasPic;
    }

    public Integer getHasReply() {
        return hasReply;
    }

    public void setHasReply(Integer hasReply) {
        this.hasReply = hasReply;
    }

    public Integer getTopflag() {
        return topflag;
    }

    public void setTopflag(Integer topflag) {
        this.topflag = topflag;
    }
}

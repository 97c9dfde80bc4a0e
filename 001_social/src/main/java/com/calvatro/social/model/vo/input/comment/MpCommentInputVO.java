/*
 * Serializable query input holding eleven optional values: a single mpId and a list mpIds, source,
 * rate, mode and label codes, a user id, an order code, a hasPic flag, and a page number with a
 * page size. Every instance field is a reference type, so null is how a caller leaves a value out,
 * and no field is defaulted or checked here.
 */
package com.calvatro.social.model.vo.input.comment;

import java.io.Serializable;
import java.util.List;

public class MpCommentInputVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer commentSource;
    private Integer rateFlag;
    private Long mpId;
    /**
     * The list is stored and returned as the same object, so a caller that changes it after
     * setting also changes this query; nothing here reconciles it with mpId.
     */
    private List<Long> mpIds;
    private Integer modeType;
    private Long userId;
    private String orderCode;
    /**
     * An Integer flag rather than a boolean, so null is a third state besides any numeric codes,
     * and unboxing an unset flag throws NullPointerException.
     */
    private Integer hasPic;
    private Integer labelFlag;
    private Integer pageNo;
    private Integer pageSize;

    public Integer getCommentSource() {
        return commentSource;
    }

    public void setCommentSource(Integer commentSource) {
        this.commentSource = commentSource;
    }

    public Integer getRateFlag() {
        return rateFlag;
    }

    public void setRateFlag(Integer rateFlag) {
        this.rateFlag = rateFlag;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public List<Long> getMpIds() {
        return mpIds;
    }

    public void setMpIds(List<Long> mpIds) {
        this.mpIds = mpIds;
    }

    public Integer getModeType() {
        return modeType;
    }

    public void setModeType(Integer modeType) {
        this.modeType = modeType;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getHasPic() {
        return hasPic;
    }

    public void setHasPic(Integer hasPic) {
        this.hasPic = hasPic;
    }

    public Integer getLabelFlag() {
        return labelFlag;
    }

    public void setLabelFlag(Integer labelFlag) {
        this.labelFlag = labelFlag;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}

/*
 * Serializable bean of eleven boxed fields: a single mpId beside a list mpIds, orderCode,
 * companyId, userId, commentSource, three Integer flags, and pageNo with pageSize. Each getter
 * returns exactly what its setter stored, with no checks, defaults or copying, so a field never
 * set reads as null and the caller decides what null means.
 */
package com.calvatro.social.model.vo.sns;

import java.io.Serializable;
import java.util.List;

/**
 * Request body that carries the fields of MpCommentInputVO, to which it is mapped.
 */
public class MpCommentPicListInputVO implements Serializable {

    /**
     * A fixed id means recompiling the class does not by itself stop instances serialized earlier
     * from being read back.
     */
    private static final long serialVersionUID = 1L;

    private Integer commentSource;
    private Long mpId;
    private String orderCode;
    private Long companyId;
    /**
     * Stored by reference: the list passed to setMpIds is the one getMpIds returns, so later edits
     * to that list show here.
     */
    private List<Long> mpIds;
    /**
     * Integer rather than boolean, so for hasPic, rateFlag and labelFlag alike null (unset) stays
     * distinct from 0.
     */
    private Integer hasPic;
    private Integer rateFlag;
    private Integer labelFlag;
    private Long userId;
    /**
     * Neither pageNo nor pageSize is checked, so zero, negative or null values pass through
     * unchanged.
     */
    private Integer pageNo;
    private Integer pageSize;

    public Integer getCommentSource() {
        return commentSource;
    }

    public void setCommentSource(Integer commentSource) {
        this.commentSource = commentSource;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public List<Long> getMpIds() {
        return mpIds;
    }

    public void setMpIds(List<Long> mpIds) {
        this.mpIds = mpIds;
    }

    public Integer getHasPic() {
        return hasPic;
    }

    public void setHasPic(Integer hasPic) {
        this.hasPic = hasPic;
    }

    public Integer getRateFlag() {
        return rateFlag;
    }

    public void setRateFlag(Integer rateFlag) {
        this.rateFlag = rateFlag;
    }

    public Integer getLabelFlag() {
        return labelFlag;
    }

    public void setLabelFlag(Integer labelFlag) {
        this.labelFlag = labelFlag;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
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

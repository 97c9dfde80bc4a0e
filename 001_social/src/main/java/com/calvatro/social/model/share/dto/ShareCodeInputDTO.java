/*
 * Serializable query for share codes: a reference id and type, a business type code, a user, a
 * share code string and paging values, all nullable and passed through plain accessors with no
 * checks.
 */
package com.calvatro.social.model.share.dto;

import java.io.Serializable;

public class ShareCodeInputDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String refId;
    private Integer refType;
    /**
     * Kept as a raw Integer; ShareEnum.getShareEnumByBizType converts it and returns null for null
     * or an unlisted code, for example 0 or 22.
     */
    private Integer bizType;
    private Long userId;
    private String shareCode;
    /**
     * Stored as given, so null means unset and nothing here checks for zero or negative values.
     */
    private Integer pageNum;
    private Integer pageSize;

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public Integer getRefType() {
        return refType;
    }

    public void setRefType(Integer refType) {
        this.refType = refType;
    }

    public Integer getBizType() {
        return bizType;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}

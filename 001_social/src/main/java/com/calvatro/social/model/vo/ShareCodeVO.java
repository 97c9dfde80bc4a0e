/*
 * Share code record extending BaseVO: a share code string tied to a business type and value, plus
 * a distributor id, a user id, a reference type and a page string. All fields are wrappers or
 * strings, so each stays null until set, and nothing here checks that they agree with each other.
 */
package com.calvatro.social.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import java.io.Serializable;

public class ShareCodeVO extends BaseVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer bizType;
    /**
     * The business value is free text paired with bizType; this class neither parses it nor checks
     * it against the type.
     */
    private String bizValue;
    private String shareCode;
    private Long distributorId;
    private Long userId;
    /**
     * Reference type is an Integer code, and this class defines no values for it.
     */
    private Integer refType;
    /**
     * Page is a plain string, unchecked here.
     */
    private String page;

    public Integer getBizType() {
        return bizType;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public String getBizValue() {
        return bizValue;
    }

    public void setBizValue(String bizValue) {
        this.bizValue = bizValue;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public Long getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Long distributorId) {
        this.distributorId = distributorId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getRefType() {
        return refType;
    }

    public void setRefType(Integer refType) {
        this.refType = refType;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}

/*
 * Serializable result for one share code that carries the code string, the distributor and user
 * ids, the business value and type, and the reference id and type, all set through plain accessors
 * with no checks.
 */
package com.calvatro.social.model.share.dto;

import java.io.Serializable;

public class ShareCodeOutputDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String shareCode;
    private Long distributorId;
    private Long userId;
    /**
     * Holds whatever value was set; ShareEnum.isBizValueSensitiveByBizType(bizType) is true for
     * types 5, 6 and 20 and for any unknown code, and in those cases the value is not to be handed
     * back.
     */
    private String bizValue;
    /**
     * A raw ShareEnum code, so a value outside 1 to 21 maps to no enum constant.
     */
    private Integer bizType;
    private String refId;
    private Integer refType;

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

    public String getBizValue() {
        return bizValue;
    }

    public void setBizValue(String bizValue) {
        this.bizValue = bizValue;
    }

    public Integer getBizType() {
        return bizType;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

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
}

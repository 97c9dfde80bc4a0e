/*
 * Serializable request that names a user, a ShareEnum business type, a distributor id and a
 * business value string, all written and read through plain accessors.
 */
package com.calvatro.social.model.share.dto;

import com.calvatro.social.model.share.enums.ShareEnum;

import java.io.Serializable;

public class ShareCodeInfoInputDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;
    /**
     * Unlike ShareCodeInputDTO and ShareCodeOutputDTO, which keep bizType as a raw Integer, this
     * field holds the ShareEnum itself, and its getBizType() gives the code, for example 1 for
     * SHARE_TYPE_HOMEPAGE.
     */
    private ShareEnum bizType;
    private Long distributorId;
    private String bizValue;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public ShareEnum getBizType() {
        return bizType;
    }

    public void setBizType(ShareEnum bizType) {
        this.bizType = bizType;
    }

    public Long getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Long distributorId) {
        this.distributorId = distributorId;
    }

    public String getBizValue() {
        return bizValue;
    }

    public void setBizValue(String bizValue) {
        this.bizValue = bizValue;
    }
}

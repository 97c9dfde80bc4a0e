/*
 * Holds the values found for a share code: the code itself, distributor and user ids, business and
 * reference type codes, and a reference id as text. Every setter stores its argument directly, so
 * a source that fills only some fields leaves the rest null.
 */
package ody.soa.social.response;

import ody.soa.social.support.SocialSoaModel;

/**
 * The user and distributor behind a share code.
 */
public class ShareCodeQueryUserByShareCodeResponse extends SocialSoaModel<ShareCodeQueryUserByShareCodeResponse> {

    private static final long serialVersionUID = 1L;

    private String shareCode;
    private Long distributorId;
    /**
     * userId is a boxed Long, so unboxing it to long when it was never set throws
     * NullPointerException.
     */
    private Long userId;
    private Integer bizType;
    private Integer refType;
    private String refId;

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

    public Integer getBizType() {
        return bizType;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public Integer getRefType() {
        return refType;
    }

    public void setRefType(Integer refType) {
        this.refType = refType;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }
}

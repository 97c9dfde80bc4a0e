/*
 * Holds a reference type code, a reference id kept as text and a user id; the fields are set
 * independently, so a null refType can sit beside a filled refId.
 */
package ody.soa.social.response;

import ody.soa.social.support.SocialSoaModel;

/**
 * What a share code shares (reference type and id) and who shared it.
 */
public class ShareCodeGetShareInfoByShareCodeResponse extends SocialSoaModel<ShareCodeGetShareInfoByShareCodeResponse> {

    private static final long serialVersionUID = 1L;

    private Integer refType;
    private Long userId;
    private String refId;

    public Integer getRefType() {
        return refType;
    }

    public void setRefType(Integer refType) {
        this.refType = refType;
    }

    /**
     * The value is boxed, so this returns null when unset.
     */
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }
}

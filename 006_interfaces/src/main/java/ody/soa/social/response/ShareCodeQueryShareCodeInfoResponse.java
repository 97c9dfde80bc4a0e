/*
 * Holds a share code and a distributor id, unchecked and null until set; it is a separate type
 * from the two-field user-and-type answer, so moving values between the two goes through copyTo.
 */
package ody.soa.social.response;

import ody.soa.social.support.SocialSoaModel;

/**
 * A share code and its distributor.
 */
public class ShareCodeQueryShareCodeInfoResponse extends SocialSoaModel<ShareCodeQueryShareCodeInfoResponse> {

    private static final long serialVersionUID = 1L;

    private String shareCode;
    private Long distributorId;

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
}

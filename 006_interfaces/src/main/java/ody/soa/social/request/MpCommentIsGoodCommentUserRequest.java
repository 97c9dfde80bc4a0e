/*
 * Holds a product id, a user id and a company id for a MpCommentReadService call typed to return a
 * boxed Boolean. Because the result is boxed, null is possible by type, and unboxing it directly
 * would throw.
 */
package ody.soa.social.request;

import ody.soa.SoaSdkRequest;
import ody.soa.social.MpCommentReadService;
import ody.soa.social.support.SocialSoaModel;

/**
 * Whether a user gave a product a good rating.
 */
public class MpCommentIsGoodCommentUserRequest extends SocialSoaModel<MpCommentIsGoodCommentUserRequest> implements SoaSdkRequest.Typed<MpCommentReadService, Boolean> {

    private static final long serialVersionUID = 1L;

    private Long mpId;
    private Long userId;
    private Long companyId;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}

/*
 * Sends a company id, a user id and a list of Integer type codes to MpCommentReadService, typed to
 * return a List of MpCommentGetMpCommentCountTypeResponse. The fields are only stored; nothing
 * here checks or defaults them.
 */
package ody.soa.social.request;

import java.util.List;
import ody.soa.SoaSdkRequest;
import ody.soa.social.MpCommentReadService;
import ody.soa.social.response.MpCommentGetMpCommentCountTypeResponse;
import ody.soa.social.support.SocialSoaModel;

/**
 * Counts of a user's comments in the given states (CommentCanEdit types).
 */
public class MpCommentGetMpCommentCountTypeRequest extends SocialSoaModel<MpCommentGetMpCommentCountTypeRequest> implements SoaSdkRequest.Typed<MpCommentReadService, List<MpCommentGetMpCommentCountTypeResponse>> {

    private static final long serialVersionUID = 1L;

    private Long companyId;
    /**
     * The setter keeps the caller's list itself, not a copy. Adding to or clearing that list after
     * the call changes what this request carries, and both null and an empty list pass through
     * unchanged.
     */
    private List<Integer> type;
    private Long userId;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public List<Integer> getType() {
        return type;
    }

    public void setType(List<Integer> type) {
        this.type = type;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

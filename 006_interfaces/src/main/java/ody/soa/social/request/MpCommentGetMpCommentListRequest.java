/*
 * Requests the comments on a set of order item ids for one user, company and channel from
 * MpCommentReadService, typed to return a List of MpCommentGetMpCommentListResponse. Its fields
 * are nullable holders with plain accessors.
 */
package ody.soa.social.request;

import java.util.List;
import ody.soa.SoaSdkRequest;
import ody.soa.social.MpCommentReadService;
import ody.soa.social.response.MpCommentGetMpCommentListResponse;
import ody.soa.social.support.SocialSoaModel;

/**
 * Comments of order items (soItemIds) of a user.
 */
public class MpCommentGetMpCommentListRequest extends SocialSoaModel<MpCommentGetMpCommentListRequest> implements SoaSdkRequest.Typed<MpCommentReadService, List<MpCommentGetMpCommentListResponse>> {

    private static final long serialVersionUID = 1L;

    /**
     * The list is stored by reference, so later changes made by the caller show up in the request.
     * A null or empty list is kept as is, and repeated ids are not removed.
     */
    private List<Long> soItemIds;
    private Long companyId;
    private String channelCode;
    private Long userId;

    public List<Long> getSoItemIds() {
        return soItemIds;
    }

    public void setSoItemIds(List<Long> soItemIds) {
        this.soItemIds = soItemIds;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

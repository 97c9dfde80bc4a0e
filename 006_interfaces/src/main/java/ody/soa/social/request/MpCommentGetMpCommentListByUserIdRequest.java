/*
 * Asks MpCommentReadService for one page of a user's comments, with a PageResponse of
 * MpCommentGetMpCommentListByUserIdResponse as the typed result. Unlike the commenter-list request
 * it carries no company id, and it adds an Integer itemType code. Every field may be left null,
 * since nothing here fills or checks them.
 */
package ody.soa.social.request;

import ody.soa.SoaSdkRequest;
import ody.soa.social.MpCommentReadService;
import ody.soa.social.response.MpCommentGetMpCommentListByUserIdResponse;
import ody.soa.social.support.SocialSoaModel;
import ody.soa.util.PageResponse;

/**
 * One page of a user's comments.
 */
public class MpCommentGetMpCommentListByUserIdRequest extends SocialSoaModel<MpCommentGetMpCommentListByUserIdRequest> implements SoaSdkRequest.Typed<MpCommentReadService, PageResponse<MpCommentGetMpCommentListByUserIdResponse>> {

    private static final long serialVersionUID = 1L;

    private Long userId;
    private Integer itemType;
    private String channelCode;
    /**
     * pageNum and pageSize are stored as given. This class applies no bounds, so a null, zero or
     * negative value is sent unchanged.
     */
    private Integer pageNum;
    private Integer pageSize;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getItemType() {
        return itemType;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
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

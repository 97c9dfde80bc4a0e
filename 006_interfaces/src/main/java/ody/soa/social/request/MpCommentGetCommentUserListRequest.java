/*
 * Carries the query for one page of commenter user ids to MpCommentReadService; the Typed type
 * arguments fix that service as the target and PageResponse<Long> as the result type. Callers fill
 * the boxed fields through the setters. None of them is checked or defaulted here, so any field
 * left unset travels as null.
 */
package ody.soa.social.request;

import ody.soa.SoaSdkRequest;
import ody.soa.social.MpCommentReadService;
import ody.soa.social.support.SocialSoaModel;
import ody.soa.util.PageResponse;

/**
 * One page of the ids of the users who commented on a product.
 */
public class MpCommentGetCommentUserListRequest extends SocialSoaModel<MpCommentGetCommentUserListRequest> implements SoaSdkRequest.Typed<MpCommentReadService, PageResponse<Long>> {

    /**
     * If the type goes through Java serialization, this number must stay the same, or data written
     * by one form of the class can no longer be read by another.
     */
    private static final long serialVersionUID = 1L;

    private Long mpId;
    /**
     * A Boolean has three states: null, true and false. Unboxing it in a condition throws
     * NullPointerException when it was never set, so Boolean.TRUE.equals(getGoodCommentOnly()) is
     * the form that tolerates null.
     */
    private Boolean goodCommentOnly;
    private Long companyId;
    private String channelCode;
    private Long userId;
    /**
     * The page number and page size are plain Integers with no range check or default. A null,
     * zero or negative value reaches the service exactly as it was set.
     */
    private Integer pageNum;
    private Integer pageSize;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Boolean getGoodCommentOnly() {
        return goodCommentOnly;
    }

    public void setGoodCommentOnly(Boolean goodCommentOnly) {
        this.goodCommentOnly = goodCommentOnly;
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

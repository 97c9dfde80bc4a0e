/*
 * Builds a paged search over share codes for ShareCodeReadService, typed to return a PageResponse
 * of ShareCodeQueryShareCodeInfoResponse. It may carry a reference id and type, a business type, a
 * user id and a share code, plus a page number and size. Each is a nullable holder set and read
 * through plain accessors, with no checks in this class.
 */
package ody.soa.social.request;

import ody.soa.SoaSdkRequest;
import ody.soa.social.ShareCodeReadService;
import ody.soa.social.response.ShareCodeQueryShareCodeInfoResponse;
import ody.soa.social.support.SocialSoaModel;
import ody.soa.util.PageResponse;

/**
 * One page of share codes matching the given fields.
 */
public class ShareCodeQueryShareCodeInfoRequest extends SocialSoaModel<ShareCodeQueryShareCodeInfoRequest> implements SoaSdkRequest.Typed<ShareCodeReadService, PageResponse<ShareCodeQueryShareCodeInfoResponse>> {

    private static final long serialVersionUID = 1L;

    private Long refId;
    private Integer refType;
    /**
     * An Integer code here, whereas ShareCodeGetShareCodeByUserAndTypeRequest types its bizType as
     * ShareEnum, so the two fields are not interchangeable without a conversion.
     */
    private Integer bizType;
    private Long userId;
    private String shareCode;
    /**
     * No bounds or defaults are applied to the page fields. Null, zero or negative values are sent
     * exactly as set.
     */
    private Integer pageNum;
    private Integer pageSize;

    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public Integer getRefType() {
        return refType;
    }

    public void setRefType(Integer refType) {
        this.refType = refType;
    }

    public Integer getBizType() {
        return bizType;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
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

/*
 * Carries a user id, a ShareEnum business type, a distributor id and a String business value to
 * ShareCodeWriteService, typed to return a ShareCodeGetShareCodeByUserAndTypeResponse. Its setters
 * return void, unlike the fluent setValue of the single-value share code requests, so calls cannot
 * be chained.
 */
package ody.soa.social.request;

import com.calvatro.social.model.share.enums.ShareEnum;
import ody.soa.SoaSdkRequest;
import ody.soa.social.ShareCodeWriteService;
import ody.soa.social.response.ShareCodeGetShareCodeByUserAndTypeResponse;
import ody.soa.social.support.SocialSoaModel;

/**
 * The share code of a user for a business type and value (created when missing).
 */
public class ShareCodeGetShareCodeByUserAndTypeRequest extends SocialSoaModel<ShareCodeGetShareCodeByUserAndTypeRequest> implements SoaSdkRequest.Typed<ShareCodeWriteService, ShareCodeGetShareCodeByUserAndTypeResponse> {

    private static final long serialVersionUID = 1L;

    private Long userId;
    /**
     * bizType is a ShareEnum here, while ShareCodeQueryShareCodeInfoRequest keeps its bizType as
     * an Integer. Moving a value between the two requests needs an explicit conversion.
     */
    private ShareEnum bizType;
    private Long distributorId;
    /**
     * bizValue is an unconstrained String, and its format is not checked here.
     */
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

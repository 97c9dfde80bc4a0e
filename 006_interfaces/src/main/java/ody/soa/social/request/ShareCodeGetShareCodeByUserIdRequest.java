package ody.soa.social.request;

import ody.soa.SoaSdkRequest;
import ody.soa.social.ShareCodeWriteService;
import ody.soa.social.response.ShareCodeGetShareCodeByUserIdResponse;
import ody.soa.social.support.SocialSoaModel;

/**
 * The share code of a user (value: the user id); created when missing.
 */
public class ShareCodeGetShareCodeByUserIdRequest extends SocialSoaModel<ShareCodeGetShareCodeByUserIdRequest> implements SoaSdkRequest.Typed<ShareCodeWriteService, ShareCodeGetShareCodeByUserIdResponse> {

    private static final long serialVersionUID = 1L;


    /**
     * The user id; the call goes to the write service because a missing code is created.
     */
    private Long value;

    public Long getValue() {
        return value;
    }

    /** Sets the value the call carries and returns this request. */
    public ShareCodeGetShareCodeByUserIdRequest setValue(Long value) {
        this.value = value;
        // Lets a request be built in one expression, e.g. new
        // ShareCodeGetShareCodeByUserIdRequest().setValue(userId).
        return this;
    }
}

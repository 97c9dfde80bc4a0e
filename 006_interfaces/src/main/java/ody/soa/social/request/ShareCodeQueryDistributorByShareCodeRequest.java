package ody.soa.social.request;

import ody.soa.SoaSdkRequest;
import ody.soa.social.ShareCodeReadService;
import ody.soa.social.support.SocialSoaModel;

/**
 * The distributor id of a share code (value: the share code).
 */
public class ShareCodeQueryDistributorByShareCodeRequest extends SocialSoaModel<ShareCodeQueryDistributorByShareCodeRequest> implements SoaSdkRequest.Typed<ShareCodeReadService, Long> {

    private static final long serialVersionUID = 1L;


    /**
     * The share code itself; the call answers with the bare distributor id as a Long, with no
     * response object around it.
     */
    private String value;

    public String getValue() {
        return value;
    }

    /** Sets the value the call carries and returns this request. */
    public ShareCodeQueryDistributorByShareCodeRequest setValue(String value) {
        this.value = value;
        return this;
    }
}

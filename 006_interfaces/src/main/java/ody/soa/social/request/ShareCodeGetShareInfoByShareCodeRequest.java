/*
 * Wraps a single share code String for ShareCodeReadService, typed to return a
 * ShareCodeGetShareInfoByShareCodeResponse. A null or empty code is stored without complaint.
 */
package ody.soa.social.request;

import ody.soa.SoaSdkRequest;
import ody.soa.social.ShareCodeReadService;
import ody.soa.social.response.ShareCodeGetShareInfoByShareCodeResponse;
import ody.soa.social.support.SocialSoaModel;

/**
 * The share information behind a share code.
 */
public class ShareCodeGetShareInfoByShareCodeRequest extends SocialSoaModel<ShareCodeGetShareInfoByShareCodeRequest> implements SoaSdkRequest.Typed<ShareCodeReadService, ShareCodeGetShareInfoByShareCodeResponse> {

    private static final long serialVersionUID = 1L;

    private String shareCode;

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }
}

// Stand-in for the CMS service's API: request WechatMaterialSelectNewsMaterialInfoRequest (the service is not part of this project).
package ody.soa.cms.request;

import java.io.Serializable;

import ody.soa.SoaSdkRequest;
import ody.soa.cms.response.WechatMaterialSelectNewsMaterialInfoResponse;

public class WechatMaterialSelectNewsMaterialInfoRequest implements SoaSdkRequest.Typed<Object, WechatMaterialSelectNewsMaterialInfoResponse>, Serializable {
    private static final long serialVersionUID = 1L;

    private String mediaId;

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }
}

// Stand-in for the CMS service's API: response WechatMaterialSelectNewsMaterialInfoResponse (the service is not part of this project).
package ody.soa.cms.response;

import java.io.Serializable;

import ody.soa.cms.WechatNewsMaterial;

public class WechatMaterialSelectNewsMaterialInfoResponse extends WechatNewsMaterial implements Serializable {
    private static final long serialVersionUID = 1L;

    private String mediaId;

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }
}

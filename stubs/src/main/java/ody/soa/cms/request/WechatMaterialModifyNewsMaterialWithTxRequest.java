// Stand-in for the CMS service's API: request WechatMaterialModifyNewsMaterialWithTxRequest (the service is not part of this project).
package ody.soa.cms.request;

import java.io.Serializable;

import ody.soa.SoaSdkRequest;
import ody.soa.cms.WechatNewsMaterial;
import ody.soa.cms.response.WechatMaterialModifyNewsMaterialWithTxResponse;
import ody.soa.util.DeepCopier;

public class WechatMaterialModifyNewsMaterialWithTxRequest extends WechatNewsMaterial implements SoaSdkRequest.Typed<Object, WechatMaterialModifyNewsMaterialWithTxResponse>, Serializable {
    private static final long serialVersionUID = 1L;

    private String mediaId;

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public WechatMaterialModifyNewsMaterialWithTxRequest copyFrom(Object source) {
        DeepCopier.copyProperties(source, this);
        return this;
    }
}

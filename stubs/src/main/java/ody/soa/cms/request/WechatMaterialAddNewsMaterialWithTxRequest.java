// Stand-in for the CMS service's API: request WechatMaterialAddNewsMaterialWithTxRequest (the service is not part of this project).
package ody.soa.cms.request;

import java.io.Serializable;

import ody.soa.SoaSdkRequest;
import ody.soa.cms.WechatNewsMaterial;
import ody.soa.cms.response.WechatMaterialAddNewsMaterialWithTxResponse;
import ody.soa.util.DeepCopier;

public class WechatMaterialAddNewsMaterialWithTxRequest extends WechatNewsMaterial implements SoaSdkRequest.Typed<Object, WechatMaterialAddNewsMaterialWithTxResponse>, Serializable {
    private static final long serialVersionUID = 1L;

    public WechatMaterialAddNewsMaterialWithTxRequest copyFrom(Object source) {
        DeepCopier.copyProperties(source, this);
        return this;
    }
}

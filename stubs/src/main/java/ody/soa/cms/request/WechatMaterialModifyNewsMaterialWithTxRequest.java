// Stand-in for the CMS service's API: request WechatMaterialModifyNewsMaterialWithTxRequest (the service is not part of this project).
package ody.soa.cms.request;

import java.io.Serializable;

import ody.soa.SoaSdkRequest;
import ody.soa.util.DeepCopier;

public class WechatMaterialModifyNewsMaterialWithTxRequest implements SoaSdkRequest.Typed<Object, Object>, Serializable {
    private static final long serialVersionUID = 1L;

    public WechatMaterialModifyNewsMaterialWithTxRequest copyFrom(Object source) {
        DeepCopier.copyProperties(source, this);
        return this;
    }
}

// Stand-in for the order service's API: request UpdateOrderUpdateCommentStatusByOrderCodeAndUserIdRequest (the service is not part of this project).
package ody.soa.oms.request;

import java.io.Serializable;

import ody.soa.SoaSdkRequest;
import ody.soa.util.DeepCopier;

public class UpdateOrderUpdateCommentStatusByOrderCodeAndUserIdRequest implements SoaSdkRequest.Typed<Object, Object>, Serializable {
    private static final long serialVersionUID = 1L;

    public UpdateOrderUpdateCommentStatusByOrderCodeAndUserIdRequest copyFrom(Object source) {
        DeepCopier.copyProperties(source, this);
        return this;
    }
}

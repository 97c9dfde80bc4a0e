// Stand-in for the payment service's API: response PayConfigFindConfigByParamsResponse (the service is not part of this project).
package ody.soa.opay.response;

import java.io.Serializable;

import ody.soa.util.DeepCopier;

public class PayConfigFindConfigByParamsResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    public <T> T copyTo(Class<T> type) {
        return DeepCopier.copy(this, type);
    }
}

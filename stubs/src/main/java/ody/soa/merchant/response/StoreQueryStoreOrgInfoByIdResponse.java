// Stand-in for the merchant service's API: response StoreQueryStoreOrgInfoByIdResponse (the service is not part of this project).
package ody.soa.merchant.response;

import java.io.Serializable;

import ody.soa.util.DeepCopier;

public class StoreQueryStoreOrgInfoByIdResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    public <T> T copyTo(Class<T> type) {
        return DeepCopier.copy(this, type);
    }
}

// Stand-in for the user centre service's API: request UFavoriteQueryFavoriteListByParamRequest (the service is not part of this project).
package ody.soa.ouser.request;

import java.io.Serializable;

import ody.soa.SoaSdkRequest;
import ody.soa.util.DeepCopier;
import ody.soa.util.PageResponse;

public class UFavoriteQueryFavoriteListByParamRequest implements SoaSdkRequest.Typed<Object, PageResponse<Object>>, Serializable {
    private static final long serialVersionUID = 1L;

    public UFavoriteQueryFavoriteListByParamRequest copyFrom(Object source) {
        DeepCopier.copyProperties(source, this);
        return this;
    }
}

// Stand-in for the product service's API: request CategoryListRootCategoryRequest (the service is not part of this project).
package ody.soa.product.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.util.DeepCopier;

public class CategoryListRootCategoryRequest implements SoaSdkRequest.Typed<Object, List<Object>>, Serializable {
    private static final long serialVersionUID = 1L;

    public CategoryListRootCategoryRequest copyFrom(Object source) {
        DeepCopier.copyProperties(source, this);
        return this;
    }
}

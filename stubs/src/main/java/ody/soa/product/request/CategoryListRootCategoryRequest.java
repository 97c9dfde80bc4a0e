// Stand-in for the product service's API: request CategoryListRootCategoryRequest (the service is not part of this project).
package ody.soa.product.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.product.response.CategoryListRootCategoryResponse;
import ody.soa.util.DeepCopier;

public class CategoryListRootCategoryRequest implements SoaSdkRequest.Typed<Object, List<CategoryListRootCategoryResponse>>, Serializable {
    private static final long serialVersionUID = 1L;

    private Integer type;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public CategoryListRootCategoryRequest copyFrom(Object source) {
        DeepCopier.copyProperties(source, this);
        return this;
    }
}

// Stand-in for the product service's API: request CategoryListAllCategoryRequest (the service is not part of this project).
package ody.soa.product.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.product.response.CategoryListAllCategoryResponse;
import ody.soa.util.DeepCopier;

public class CategoryListAllCategoryRequest implements SoaSdkRequest.Typed<Object, List<CategoryListAllCategoryResponse>>, Serializable {
    private static final long serialVersionUID = 1L;

    private Long categoryTreeId;

    public Long getCategoryTreeId() {
        return categoryTreeId;
    }

    public void setCategoryTreeId(Long categoryTreeId) {
        this.categoryTreeId = categoryTreeId;
    }

    public CategoryListAllCategoryRequest copyFrom(Object source) {
        DeepCopier.copyProperties(source, this);
        return this;
    }
}

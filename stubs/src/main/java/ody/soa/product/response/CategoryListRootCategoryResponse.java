// Stand-in for the product service's API: response CategoryListRootCategoryResponse (the service is not part of this project).
package ody.soa.product.response;

import java.io.Serializable;

public class CategoryListRootCategoryResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}

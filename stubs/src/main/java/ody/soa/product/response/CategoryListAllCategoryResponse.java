// Stand-in for the product service's API: response CategoryListAllCategoryResponse (the service is not part of this project).
package ody.soa.product.response;

import java.io.Serializable;

public class CategoryListAllCategoryResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long parentId;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Serializable category tree node carrying its id, parent id, owning tree id, name, an open flag
 * and a list of child nodes of the same type, so a whole tree can nest inside one root.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;
import java.util.List;

public class CategoryOutDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Recursive child list, which stays null for a leaf unless a caller sets it, because nothing
     * here initialises it.
     */
    private List<CategoryOutDTO> children;
    private Boolean open;
    private Long id;
    private Long parentId;
    private Long categoryTreeId;
    private String name;

    public List<CategoryOutDTO> getChildren() {
        return children;
    }

    public void setChildren(List<CategoryOutDTO> children) {
        this.children = children;
    }

    public Boolean getOpen() {
        return open;
    }

    public void setOpen(Boolean open) {
        this.open = open;
    }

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

    public Long getCategoryTreeId() {
        return categoryTreeId;
    }

    public void setCategoryTreeId(Long categoryTreeId) {
        this.categoryTreeId = categoryTreeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CategoryOutDTO() {
    }

    /**
     * Sets only the tree id and leaves id, parentId, name, open and children null.
     */
    public CategoryOutDTO(Long categoryTreeId) {
        this.categoryTreeId = categoryTreeId;
    }
}

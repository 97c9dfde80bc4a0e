/*
 * Serializable count of comments for one type, holding an integer count, the type code and its
 * display name, all set by callers.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;

public class MpCommentCountTypeDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer count;
    private Integer type;
    private String typeName;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}

/*
 * Holds an id and one short spider user-agent string, with only getters and setters and no
 * matching logic.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;

public class SeoSeUaPO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String spiderUaShort;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSpiderUaShort() {
        return spiderUaShort;
    }

    public void setSpiderUaShort(String spiderUaShort) {
        this.spiderUaShort = spiderUaShort;
    }
}

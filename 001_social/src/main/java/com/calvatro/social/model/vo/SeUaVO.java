/*
 * Serializable holder for a single string, spiderUaShort, read and written through plain accessors
 * with no checks.
 */
package com.calvatro.social.model.vo;

import java.io.Serializable;

public class SeUaVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String spiderUaShort;

    public String getSpiderUaShort() {
        return spiderUaShort;
    }

    public void setSpiderUaShort(String spiderUaShort) {
        this.spiderUaShort = spiderUaShort;
    }
}

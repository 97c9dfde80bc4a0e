/*
 * Serializable holder for a single picture URL string, read and written through one property and
 * null until set.
 */
package com.calvatro.social.model.vo.global.remote;

import java.io.Serializable;

public class PicturePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

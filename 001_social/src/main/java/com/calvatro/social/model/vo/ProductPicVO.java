package com.calvatro.social.model.vo;

import java.io.Serializable;

/**
 * A product picture, mapped from the product service's picture records.
 */
public class ProductPicVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Only the URL is kept from each picture record; it may be null.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

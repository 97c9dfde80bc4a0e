/*
 * Bundles a page type code, a store id and the page's data as a fastjson JSONObject. Nothing here
 * interprets or validates them, and the getter returns the same JSONObject, so edits through it
 * change this object.
 */
package com.calvatro.social.model.dto.frontpage;

import com.alibaba.fastjson.JSONObject;

public class PageOperationDTO {

    private Integer pageType;

    private JSONObject pageData;

    private Long storeId;

    public Integer getPageType() {
        return pageType;
    }

    public void setPageType(Integer pageType) {
        this.pageType = pageType;
    }

    public JSONObject getPageData() {
        return pageData;
    }

    public void setPageData(JSONObject pageData) {
        this.pageData = pageData;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}

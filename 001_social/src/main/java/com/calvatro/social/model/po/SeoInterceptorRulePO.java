/*
 * Holds a rule that matches a site domain and a URI mapping and carries the content to respond
 * with. The three mode fields are bare Integers whose meaning is left to the code that reads them.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;

/**
 * As an SnsBasePO subclass it inherits init(), which fills only defaults that are still null, so
 * values set before the call are kept.
 */
public class SeoInterceptorRulePO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String siteDomain;
    /**
     * Each mode sits beside the value it qualifies, uriMappingMode beside uriMapping and
     * responseContentMode beside responseContent, yet the setters are independent, so changing one
     * leaves the other as it was.
     */
    private String uriMapping;
    private Integer uriMappingMode;
    private Integer interceptorMode;
    private String responseContent;
    private Integer responseContentMode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSiteDomain() {
        return siteDomain;
    }

    public void setSiteDomain(String siteDomain) {
        this.siteDomain = siteDomain;
    }

    public String getUriMapping() {
        return uriMapping;
    }

    public void setUriMapping(String uriMapping) {
        this.uriMapping = uriMapping;
    }

    public Integer getUriMappingMode() {
        return uriMappingMode;
    }

    public void setUriMappingMode(Integer uriMappingMode) {
        this.uriMappingMode = uriMappingMode;
    }

    public Integer getInterceptorMode() {
        return interceptorMode;
    }

    public void setInterceptorMode(Integer interceptorMode) {
        this.interceptorMode = interceptorMode;
    }

    public String getResponseContent() {
        return responseContent;
    }

    public void setResponseContent(String responseContent) {
        this.responseContent = responseContent;
    }

    public Integer getResponseContentMode() {
        return responseContentMode;
    }

    public void setResponseContentMode(Integer responseContentMode) {
        this.responseContentMode = responseContentMode;
    }
}

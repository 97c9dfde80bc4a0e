package com.calvatro.social.model.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * SEO interceptor rule: for a site domain and URI (exact or regular-expression mapping) it
 * answers matching requests (all, or only search-engine user agents) with a fixed text or the
 * content of a file.
 */
public class InterceptorRuleVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String siteDomain;
    private String uriMapping;
    /**
     * Holds a UriMappingMode value (1 exact, 2 regular expression). As a raw Integer, it accepts
     * other numbers too.
     */
    private Integer uriMappingMode;
    /**
     * Holds an InterceptorMode value: 1 answers every request, 2 only matching user agents.
     */
    private Integer interceptorMode;
    private String responseContent;
    /**
     * Holds a ResponseContentMode value: 1 means responseContent is the answer itself, 2 means it
     * is a file path.
     */
    private Integer responseContentMode;
    /**
     * The getter and setter pass the same mutable Date reference, with no copy made.
     */
    private Date updateTime;

    /** Which requests a rule answers. */
    public enum InterceptorMode {
        /**
         * getValue() gives the number the Integer fields store. There is no lookup from a number
         * back to a constant.
         */
        ALL(1), USER_AGENT(2);

        private final int value;

        InterceptorMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** How uriMapping is matched against the request URI. */
    public enum UriMappingMode {
        URL_EXACT_MATCH(1), URL_REGULAR_MATCH(2);

        private final int value;

        UriMappingMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Whether responseContent is the answer itself or the path of a file holding it. */
    public enum ResponseContentMode {
        TEXT_CONTENT(1), FILE_CONTENT(2);

        private final int value;

        ResponseContentMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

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

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}

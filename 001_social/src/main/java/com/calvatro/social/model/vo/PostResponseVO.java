package com.calvatro.social.model.vo;

/**
 * A post as the front end shows it: the post plus the link of its H5 share page.
 */
public class PostResponseVO extends PostVO {

    private static final long serialVersionUID = 1L;

    private String linkUrl;

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * Builds linkUrl from the configured share page: "${id}" in the page is replaced by the post
     * id, otherwise the id is added as the "id" parameter; a scheme-relative page ("//host/...")
     * gets the request's scheme. A blank page leaves linkUrl empty.
     */
    public void fillLinkUrlValue(String scheme, String sharePage) {
        if (sharePage == null || sharePage.trim().isEmpty()) {
            // Cleared rather than kept, so a reused object never shows an older link.
            this.linkUrl = null;
            return;
        }
        String url = sharePage.trim();
        // A null id gives "id=" with an empty value, not the text "null".
        String id = getId() == null ? "" : String.valueOf(getId());
        if (url.contains("${id}")) {
            url = url.replace("${id}", id);
        } else {
            url = url + (url.contains("?") ? "&" : "?") + "id=" + id;
        }
        if (url.startsWith("//") && scheme != null && !scheme.isEmpty()) {
            url = scheme + ":" + url;
        }
        this.linkUrl = url;
    }
}

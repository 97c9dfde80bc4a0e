package com.calvatro.social.utils.img;

/**
 * Image cut policy for pictures on the "lyf" image server, in the plain query-suffix form of
 * {@link QuerySuffixImageCutPolicy}. Hosts: any host whose name starts with "lyf" under .com, .cn or .net (e.g. img.lyf.com, lyfimg.cn) and the extra host patterns of setting
 * "img.domain.lyf" (comma-separated regular expressions).
 */
public class LyfImageCutPolicy extends QuerySuffixImageCutPolicy {

    private static final long serialVersionUID = 1L;

    /**
     * The name after any sub-domains must start with "lyf", e.g. "img.lyf-cdn.cn" or "lyfimg.com".
     */
    private static final String[] DOMAINS = {"(.+\\.)?lyf[a-z0-9-]*\\.(com|cn|net)"};

    public LyfImageCutPolicy(String imgUrl) {
        // Passes the setting key and these patterns to the query-suffix base.
        super(imgUrl, "img.domain.lyf", DOMAINS);
    }
}

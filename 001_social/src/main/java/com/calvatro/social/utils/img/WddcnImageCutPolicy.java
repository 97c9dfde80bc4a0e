package com.calvatro.social.utils.img;

/**
 * Image cut policy for pictures on the "wddcn" image server, in the plain query-suffix form of
 * {@link QuerySuffixImageCutPolicy}. Hosts: wddcn.com, wddcn.cn, wddcn.net and their sub-domains and the extra host patterns of setting
 * "img.domain.wddcn" (comma-separated regular expressions).
 */
public class WddcnImageCutPolicy extends QuerySuffixImageCutPolicy {

    private static final long serialVersionUID = 1L;

    /**
     * The name must be exactly "wddcn", so "wddcnimg.com" does not match, unlike the lyf pattern.
     */
    private static final String[] DOMAINS = {"(.+\\.)?wddcn\\.(com|cn|net)"};

    public WddcnImageCutPolicy(String imgUrl) {
        super(imgUrl, "img.domain.wddcn", DOMAINS);
    }
}

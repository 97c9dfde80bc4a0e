/*
 * Builds resize, crop and compress URLs for image servers that take their options as a plain query
 * suffix, for the hosts that a concrete subclass names. Each URL builder first asks accept(),
 * which matches the image URL against the host patterns built from the subclass's setting name and
 * default domains, and returns the URL unchanged when the host does not match. The builders record
 * whether the image is cut, pick the scale mode from the inherited cut module, and add the quality
 * option last.
 */
package com.calvatro.social.utils.img;

import java.io.Serializable;

/**
 * Image cut policy for image servers whose URL options nothing in the project records, so the sizes go in a
 * plain query suffix:
 * "a.jpg?w=200&h=200&m=long&q=85" to scale (m: long, short or best side), and
 * "a.jpg?x=10&y=20&w=200&h=200&c=1&q=85" to cut from the offset; "a.jpg?q=85" to compress.
 * The subclass names the hosts it accepts.
 */
abstract class QuerySuffixImageCutPolicy extends AbstractImageCutPolicy implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Name of the setting that holds extra comma-separated host patterns, passed with
     * defaultDomains to ImageUtils.domainPatterns on every accept() call.
     */
    private final String domainSetting;

    private final String[] defaultDomains;

    QuerySuffixImageCutPolicy(String imgUrl, String domainSetting, String[] defaultDomains) {
        this.domainSetting = domainSetting;
        this.defaultDomains = defaultDomains;
        setImgUrl(imgUrl);
    }

    @Override
    public String getCompressedUrl() {
        // A host outside the accepted patterns gets its URL back untouched, with no quality
        // option.
        if (!accept()) {
            return imgUrl;
        }
        return ImageUtils.appendQuery(imgUrl, qualityParam());
    }

    @Override
    public String getDefaultOptionAppendStr() {
        String quality = qualityParam();
        // Gives the quality with a leading "&" so it can follow other options, e.g. quality 85
        // gives "&q=85"; with no quality set it gives "" and nothing is appended.
        return quality.isEmpty() ? "" : "&" + quality;
    }

    private String qualityParam() {
        Integer quality = getImgQuality();
        return quality == null ? "" : "q=" + quality;
    }

    @Override
    public String getImgSizeUrl(int size) {
        return getImgSizeUrl(size, size);
    }

    @Override
    public String getImgSizeUrl(int width, int height) {
        if (!accept()) {
            return imgUrl;
        }
        // Marks the inherited state as a scale rather than a cut; the offset variant sets it to
        // true.
        setCutImage(false);
        StringBuilder params = new StringBuilder();
        // With width 200, height 300, the long-side mode and quality 85 the suffix becomes
        // "w=200&h=300&m=long&q=85".
        params.append("w=").append(width).append("&h=").append(height);
        params.append("&m=").append(modeValue());
        params.append(getDefaultOptionAppendStr());
        return ImageUtils.appendQuery(imgUrl, params.toString());
    }

    @Override
    public String getImgSizeUrl(int cox, int coy, int size) {
        return getImgSizeUrl(cox, coy, size, size);
    }

    @Override
    public String getImgSizeUrl(int cox, int coy, int width, int height) {
        if (!accept()) {
            return imgUrl;
        }
        setCutImage(true);
        StringBuilder params = new StringBuilder();
        params.append("x=").append(cox).append("&y=").append(coy);
        params.append("&w=").append(width).append("&h=").append(height);
        params.append("&c=1");
        params.append(getDefaultOptionAppendStr());
        return ImageUtils.appendQuery(imgUrl, params.toString());
    }

    /**
     * MODULE_SHOT_SIDE maps to "short" and MODULE_BEST_SIDE to "best"; any other module, null
     * included, falls back to "long".
     */
    private String modeValue() {
        ImageCutModule module = getCutModule();
        if (module == ImageCutModule.MODULE_SHOT_SIDE) {
            return "short";
        }
        if (module == ImageCutModule.MODULE_BEST_SIDE) {
            return "best";
        }
        return "long";
    }

    @Override
    public boolean accept() {
        return acceptByDomainList(imgUrl, ImageUtils.domainPatterns(domainSetting, defaultDomains));
    }

    @Override
    public boolean supportMultiScheme() {
        return true;
    }
}

package com.calvatro.social.utils.img;

import java.io.Serializable;

/**
 * Image cut policy for pictures on the "lyf" image server. Nothing in the project records that
 * server's URL options, so the sizes go in a plain query suffix:
 * "a.jpg?w=200&h=200&m=long&q=85" to scale (m: long, short or best side), and
 * "a.jpg?x=10&y=20&w=200&h=200&c=1&q=85" to cut from the offset; "a.jpg?q=85" to compress.
 * Hosts: any host whose name starts with "lyf" under .com, .cn or .net (e.g. img.lyf.com, lyfimg.cn) and the extra host patterns of setting "img.domain.lyf" (comma-separated regular
 * expressions).
 */
public class LyfImageCutPolicy extends AbstractImageCutPolicy implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final String[] LYF_DOMAIN = {"(.+\\.)?lyf[a-z0-9-]*\\.(com|cn|net)"};

    public LyfImageCutPolicy(String imgUrl) {
        setImgUrl(imgUrl);
    }

    @Override
    public String getCompressedUrl() {
        if (!accept()) {
            return imgUrl;
        }
        return ImageUtils.appendQuery(imgUrl, qualityParam());
    }

    @Override
    public String getDefaultOptionAppendStr() {
        String quality = qualityParam();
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
        setCutImage(false);
        StringBuilder params = new StringBuilder();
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
        return acceptByDomainList(imgUrl, ImageUtils.domainPatterns("img.domain.lyf", LYF_DOMAIN));
    }

    @Override
    public boolean supportMultiScheme() {
        return true;
    }
}

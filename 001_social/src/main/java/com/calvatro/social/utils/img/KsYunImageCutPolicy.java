package com.calvatro.social.utils.img;

import java.io.Serializable;

/**
 * Image cut policy for pictures stored on Kingsoft Cloud (KS3) object storage, whose image service
 * takes its processing options after "@base@" in the object URL, e.g.
 * ".../a.jpg@base@tag=imgScale&w=200&h=200&m=0&q=85".
 * Hosts: "&lt;bucket&gt;.ks3-&lt;region&gt;.ksyun(cs).com" (the form FrontGuideUtils.generateFileUrl builds) and
 * the extra host patterns of setting "img.domain.ksyun" (comma-separated regular expressions, e.g. a CDN).
 */
public class KsYunImageCutPolicy extends AbstractImageCutPolicy implements Serializable {

    /**
     * Serialized with its imgUrl; keep this id while the serialized fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /** Marker that starts the image service options in a KS3 URL. */
    private static final String OPTION_MARK = "@base@";

    private static final String[] KSYUN_DOMAIN = {
            "([^.]+\\.)?ks3[a-z0-9-]*\\.ksyun(cs)?\\.com",
            "([^.]+\\.)?kss\\.ksyun\\.com"
    };

    public KsYunImageCutPolicy(String imgUrl) {
        setImgUrl(imgUrl);
    }

    /** The source URL without any image options added before. */
    private String srcUrl() {
        // Options from an earlier call are cut off, so ".../a.jpg@base@tag=imgScale&w=100" gives
        // ".../a.jpg" and options never stack.
        int mark = imgUrl.indexOf(OPTION_MARK);
        return mark >= 0 ? imgUrl.substring(0, mark) : imgUrl;
    }

    @Override
    public String getCompressedUrl() {
        if (!accept()) {
            return imgUrl;
        }
        // Only the quality is set, e.g. "a.jpg@base@tag=imgScale&q=85", or just "tag=imgScale"
        // when no quality is configured.
        return srcUrl() + OPTION_MARK + "tag=imgScale" + getDefaultOptionAppendStr();
    }

    @Override
    public String getDefaultOptionAppendStr() {
        Integer quality = getImgQuality();
        return quality == null ? "" : "&q=" + quality;
    }

    @Override
    public String getImgSizeUrl(int size) {
        return getImgSizeUrl(size, size);
    }

    @Override
    public String getImgSizeUrl(int width, int height) {
        return buildSizeUrl(width, height, false);
    }

    @Override
    public String getImgSizeUrl(int cox, int coy, int size) {
        return getImgSizeUrl(cox, coy, size, size);
    }

    /**
     * The KS3 scale option crops around the centre; the offsets are not part of its URL form and
     * are not used (as in the JD policy).
     */
    @Override
    public String getImgSizeUrl(int cox, int coy, int width, int height) {
        return buildSizeUrl(width, height, true);
    }

    private String buildSizeUrl(int width, int height, boolean cut) {
        if (!accept()) {
            return imgUrl;
        }
        // The cut flag is stored on this policy, so its last size call decides what getCutImage
        // reports.
        setCutImage(cut);
        StringBuilder sb = new StringBuilder(srcUrl());
        sb.append(OPTION_MARK).append("tag=imgScale");
        // A width or height of zero or less is left out, and the service keeps that side free.
        if (width > 0) {
            sb.append("&w=").append(width);
        }
        if (height > 0) {
            sb.append("&h=").append(height);
        }
        // The mode is always written. Any module other than short or best side, null included,
        // gives 0.
        sb.append("&m=").append(modeValue());
        if (cut) {
            sb.append("&c=1");
        }
        sb.append(getDefaultOptionAppendStr());
        return sb.toString();
    }

    /** Scale mode: 0 fits the long side, 1 the short side, 2 stretches to the given box. */
    private int modeValue() {
        ImageCutModule module = getCutModule();
        if (module == ImageCutModule.MODULE_SHOT_SIDE) {
            return 1;
        }
        if (module == ImageCutModule.MODULE_BEST_SIDE) {
            return 2;
        }
        return 0;
    }

    @Override
    public boolean accept() {
        // A URL on any other host is returned unchanged by every method.
        return acceptByDomainList(imgUrl, ImageUtils.domainPatterns("img.domain.ksyun", KSYUN_DOMAIN));
    }

    @Override
    public boolean supportMultiScheme() {
        return true;
    }
}

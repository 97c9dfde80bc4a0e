/*
 * Serializable set of six URL strings for one video: a playable URL and a thumbnail URL for each
 * of three variants named Pc, MobileHd and MobileLd. Each property is an independent string with
 * no checks, so any subset may be null, and nothing ties a thumbnail to its matching video URL.
 */
package com.calvatro.social.model.vo.global.remote;

import java.io.Serializable;

public class VideoPO implements Serializable {

    /**
     * Fixed at 1, so Java serialization accepts streams written before fields changed; fields
     * absent from such a stream come back null.
     */
    private static final long serialVersionUID = 1L;

    private String mobileHdThumbnailUrl;
    private String mobileHdUrl;
    private String pcThumbnailUrl;
    private String pcUrl;
    private String mobileLdUrl;
    private String mobileLdThumbnailUrl;

    public String getMobileHdThumbnailUrl() {
        return mobileHdThumbnailUrl;
    }

    public void setMobileHdThumbnailUrl(String mobileHdThumbnailUrl) {
        this.mobileHdThumbnailUrl = mobileHdThumbnailUrl;
    }

    public String getMobileHdUrl() {
        return mobileHdUrl;
    }

    public void setMobileHdUrl(String mobileHdUrl) {
        this.mobileHdUrl = mobileHdUrl;
    }

    public String getPcThumbnailUrl() {
        return pcThumbnailUrl;
    }

    public void setPcThumbnailUrl(String pcThumbnailUrl) {
        this.pcThumbnailUrl = pcThumbnailUrl;
    }

    public String getPcUrl() {
        return pcUrl;
    }

    public void setPcUrl(String pcUrl) {
        this.pcUrl = pcUrl;
    }

    public String getMobileLdUrl() {
        return mobileLdUrl;
    }

    public void setMobileLdUrl(String mobileLdUrl) {
        this.mobileLdUrl = mobileLdUrl;
    }

    public String getMobileLdThumbnailUrl() {
        return mobileLdThumbnailUrl;
    }

    public void setMobileLdThumbnailUrl(String mobileLdThumbnailUrl) {
        this.mobileLdThumbnailUrl = mobileLdThumbnailUrl;
    }
}

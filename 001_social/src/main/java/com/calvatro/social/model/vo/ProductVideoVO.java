/*
 * Serializable holder for a product's video links: cover image and video URL, PC cover and video,
 * a mobile smooth-quality video with its thumbnail, and a description. Every member is a plain
 * accessor with no checks, so any field may be null. No serialVersionUID is declared, so Java
 * computes the id from the class shape, and adding or removing fields changes it.
 */
package com.calvatro.social.model.vo;

import java.io.Serializable;

/*
    商品视频
 */
public class ProductVideoVO implements Serializable {

    /**
     * 视屏图标
     */
    private String picUrl;
    /**
     * 视屏地址
     */
    private String videoUrl;

    /**
     * pc视频图标
     */
    private String pcPicUrl;
    /**
     * pc视屏地址
     */
    private String pcVideoUrl;
    /**
     * 移动端流畅视频地址
     */
    private String mobileLdUrl;
    /**
     * 移动端视频缩略图地址
     */
    private String mobileLdThumbnailUrl;
    /**
     * 视频描述
     */
    private String desc;


    /**
     * picUrl and videoUrl are the defaults; the pc- and mobile- fields are separate values, and
     * nothing here copies one into another.
     */
    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getPcPicUrl() {
        return pcPicUrl;
    }

    public void setPcPicUrl(String pcPicUrl) {
        this.pcPicUrl = pcPicUrl;
    }

    public String getPcVideoUrl() {
        return pcVideoUrl;
    }

    public void setPcVideoUrl(String pcVideoUrl) {
        this.pcVideoUrl = pcVideoUrl;
    }

    /**
     * Returns null unless set; this class does not fall back to videoUrl.
     */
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

    /**
     * Plain text description, stored as given.
     */
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}

/*
 * Extends ArticleVO with three output-only values: a share image URL, a distributor id and a jump
 * link. Each is a plain field read and written through its own accessor pair.
 */
package com.calvatro.social.model.live.vo;

public class ArticleOutPutVO extends ArticleVO {

    /**
     * 小程序用于 分享链接所用的图片地址
     */
    private String sharePicUrl;

    /**
     * 分销员id
     */
    private Long distributorId;
    /**
     * 文章跳转链接
     */
    private String linkUrl;


    public String getSharePicUrl() {
        return sharePicUrl;
    }

    public void setSharePicUrl(String sharePicUrl) {
        this.sharePicUrl = sharePicUrl;
    }

    /**
     * This is a boxed Long, so null means no distributor was set.
     */
    public Long getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Long distributorId) {
        this.distributorId = distributorId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}

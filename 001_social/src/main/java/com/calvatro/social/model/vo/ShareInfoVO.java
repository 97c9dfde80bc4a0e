/*
 * Serializable share payload: a share code, a title, content, a picture link, a channel code and a
 * link url, plus two Boolean flags, empty and shareHomePage. It has no logic, and every field
 * holds exactly what callers set.
 */
package com.calvatro.social.model.vo;

import java.io.Serializable;

public class ShareInfoVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String shareCode;
    private String title;
    private String content;
    private String sharePicUrl;
    private String channelCode;
    private String linkUrl;
    private Boolean empty;
    private Boolean shareHomePage;

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSharePicUrl() {
        return sharePicUrl;
    }

    public void setSharePicUrl(String sharePicUrl) {
        this.sharePicUrl = sharePicUrl;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * Returns the Boolean wrapper, which stays null until setEmpty is called. Unboxing it
     * directly, as in if (info.isEmpty()), throws NullPointerException in that case.
     */
    public Boolean isEmpty() {
        return empty;
    }

    public void setEmpty(Boolean empty) {
        this.empty = empty;
    }

    /**
     * This is also a Boolean wrapper; null means neither true nor false has been set.
     */
    public Boolean getShareHomePage() {
        return shareHomePage;
    }

    public void setShareHomePage(Boolean shareHomePage) {
        this.shareHomePage = shareHomePage;
    }
}

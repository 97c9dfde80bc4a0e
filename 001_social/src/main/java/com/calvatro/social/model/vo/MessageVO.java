/*
 * Serializable view of one message as it is read back: an id, a read flag, a send time, a title,
 * content, a cover image link and two target links (appUrl and h5Url). It is a plain holder with
 * no logic. PaginationOutVO carries a list of these as one page of results.
 */
package com.calvatro.social.model.vo;

import java.io.Serializable;
import java.util.Date;

public class MessageVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long msgId;
    /**
     * Read state is an Integer, so it stays null until set; this class defines no values for it.
     */
    private Integer isRead;
    /**
     * The setter keeps the given Date reference and the getter returns that same object, so
     * changing the returned Date changes this object too.
     */
    private Date sendTime;
    private String msgTitle;
    private String msgContent;
    private String coverUrl;
    private String appUrl;
    private String h5Url;
    /**
     * A separate text form of the send time; nothing here derives it from sendTime, so the two
     * only agree if the caller sets both.
     */
    private String sendTimeStr;

    public Long getMsgId() {
        return msgId;
    }

    public void setMsgId(Long msgId) {
        this.msgId = msgId;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public Date getSendTime() {
        return sendTime;
    }

    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getSendTimeStr() {
        return sendTimeStr;
    }

    public void setSendTimeStr(String sendTimeStr) {
        this.sendTimeStr = sendTimeStr;
    }
}

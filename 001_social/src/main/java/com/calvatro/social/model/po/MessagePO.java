/*
 * Describes one message to a user: its title and content, its type and category, the links and
 * cover image shown with it, and how it is sent and triggered. The fields are plain, unchecked
 * data over SnsBasePO. MessageSendLogPO refers to a message by id, and MessageSwitchPO holds the
 * same category id and recipient id fields.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;

public class MessagePO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * Recipient user id; MessageSwitchPO has a field of the same name.
     */
    private Long toUserId;
    /**
     * messageType, event, pageType, sendType and triggerType are bare Integer codes; this class
     * defines no constants for them, so their meanings sit with the code that sets them.
     */
    private Integer messageType;
    private String msgContent;
    private String msgTitle;
    private Integer event;
    private Integer isAvailable;
    private Long msgCategoryId;
    private Integer pageType;
    private String coverUrl;
    /**
     * h5Url and appUrl are stored independently; nothing here requires either to be set or keeps
     * the two consistent.
     */
    private String h5Url;
    private String appUrl;
    /**
     * MessageSendLogPO has its own sendType field as well.
     */
    private Integer sendType;
    private Integer triggerType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getToUserId() {
        return toUserId;
    }

    public void setToUserId(Long toUserId) {
        this.toUserId = toUserId;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public Integer getEvent() {
        return event;
    }

    public void setEvent(Integer event) {
        this.event = event;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Long getMsgCategoryId() {
        return msgCategoryId;
    }

    public void setMsgCategoryId(Long msgCategoryId) {
        this.msgCategoryId = msgCategoryId;
    }

    public Integer getPageType() {
        return pageType;
    }

    public void setPageType(Integer pageType) {
        this.pageType = pageType;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public Integer getSendType() {
        return sendType;
    }

    public void setSendType(Integer sendType) {
        this.sendType = sendType;
    }

    public Integer getTriggerType() {
        return triggerType;
    }

    public void setTriggerType(Integer triggerType) {
        this.triggerType = triggerType;
    }
}

/*
 * Serializable holder that pairs message content (title, content, cover, h5 and app links) with
 * addressing data: a receiver id, an alias array, a company id, a page type, an event string and a
 * message category id. Its content fields match MessageVO's except for the read flag and send
 * time, and it holds no logic of its own.
 */
package com.calvatro.social.model.vo;

import java.io.Serializable;

public class MsgRecevier implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyId;
    /**
     * Page type is an Integer with no default, so it stays null unless a caller sets it.
     */
    private Integer pageType;
    private Long recevierId;
    private String msgTitle;
    private String msgContent;
    private String coverUrl;
    private String h5Url;
    private String appUrl;
    /**
     * The array is stored and returned by reference, so a caller that changes its elements after
     * setAlias also changes what this object holds; null and empty arrays are both accepted.
     */
    private String[] alias;
    /**
     * Free-form event string, not checked by this class.
     */
    private String event;
    private Long msgCategoryId;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getPageType() {
        return pageType;
    }

    public void setPageType(Integer pageType) {
        this.pageType = pageType;
    }

    public Long getRecevierId() {
        return recevierId;
    }

    public void setRecevierId(Long recevierId) {
        this.recevierId = recevierId;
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

    public String[] getAlias() {
        return alias;
    }

    public void setAlias(String[] alias) {
        this.alias = alias;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public Long getMsgCategoryId() {
        return msgCategoryId;
    }

    public void setMsgCategoryId(Long msgCategoryId) {
        this.msgCategoryId = msgCategoryId;
    }
}

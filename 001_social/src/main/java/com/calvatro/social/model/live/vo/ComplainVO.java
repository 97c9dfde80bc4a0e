/*
 * Presents one complaint with its content and title, picture list, reference type, reply content
 * and reply title, owning company, creator and timestamps. It is a plain serializable bean, so a
 * reply field never set simply reads as null.
 */
package com.calvatro.social.model.live.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ComplainVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String contentTitle;
    /**
     * Both timestamps are mutable Date instances returned as stored, so a caller that changes one
     * alters this object.
     */
    private Date createTime;
    private Long createUserid;
    private Long id;
    /**
     * Typed as List<String>, unlike the raw picList of ComplainInputVO; the setter keeps the
     * caller's list itself, so later changes to that list are visible here.
     */
    private List<String> picList;
    private String replayContentTitle;
    private Date updateTime;
    private Long companyId;
    private String content;
    /**
     * Boxed Integer, so an absent type is null rather than 0; this class holds no mapping from the
     * code to a description.
     */
    private Integer referenceType;
    /**
     * The reply text and its title are independent fields; setting one does not fill the other.
     */
    private String replayContent;

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public String getReplayContentTitle() {
        return replayContentTitle;
    }

    public void setReplayContentTitle(String replayContentTitle) {
        this.replayContentTitle = replayContentTitle;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(Integer referenceType) {
        this.referenceType = referenceType;
    }

    public String getReplayContent() {
        return replayContent;
    }

    public void setReplayContent(String replayContent) {
        this.replayContent = replayContent;
    }
}

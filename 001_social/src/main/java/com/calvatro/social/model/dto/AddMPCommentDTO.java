/*
 * Serializable carrier for one follow-up comment: its id, time, text and picture list, plus the
 * id, time and text of a reply to it. It has only plain getters and setters with no checks.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class AddMPCommentDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The add* fields describe the follow-up content itself, while the replyAdd* fields describe a
     * separate response to that content.
     */
    private Long addContentId;
    private Date addContentTime;
    /**
     * Picture entries are strings, and the setter keeps the caller's list object, so later changes
     * to that list show through this object.
     */
    private List<String> addMpShinePicList;
    private Long replyAddContentId;
    private Date replyAddContentTime;
    private String addContent;
    private String replyAddContent;

    public Long getAddContentId() {
        return addContentId;
    }

    public void setAddContentId(Long addContentId) {
        this.addContentId = addContentId;
    }

    public Date getAddContentTime() {
        return addContentTime;
    }

    public void setAddContentTime(Date addContentTime) {
        this.addContentTime = addContentTime;
    }

    public List<String> getAddMpShinePicList() {
        return addMpShinePicList;
    }

    public void setAddMpShinePicList(List<String> addMpShinePicList) {
        this.addMpShinePicList = addMpShinePicList;
    }

    public Long getReplyAddContentId() {
        return replyAddContentId;
    }

    public void setReplyAddContentId(Long replyAddContentId) {
        this.replyAddContentId = replyAddContentId;
    }

    public Date getReplyAddContentTime() {
        return replyAddContentTime;
    }

    public void setReplyAddContentTime(Date replyAddContentTime) {
        this.replyAddContentTime = replyAddContentTime;
    }

    public String getAddContent() {
        return addContent;
    }

    public void setAddContent(String addContent) {
        this.addContent = addContent;
    }

    public String getReplyAddContent() {
        return replyAddContent;
    }

    public void setReplyAddContent(String replyAddContent) {
        this.replyAddContent = replyAddContent;
    }
}

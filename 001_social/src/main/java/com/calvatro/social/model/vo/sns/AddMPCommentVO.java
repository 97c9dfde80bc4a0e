/*
 * Serializable view of a user's follow-up comment on an order review, together with the reply to
 * that follow-up and the follow-up's photo URLs. The follow-up fields and the reply fields are
 * kept apart, so a follow-up with no reply yet has its reply fields still null.
 */
package com.calvatro.social.model.vo.sns;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 用户追评VO类
 */
@ApiModel
public class AddMPCommentVO implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 7637980840867251965L;
    /**
     * 追评id
     */
    @ApiModelProperty("追评id")
    private Long addContentId;
    /**
     * 追评内容
     */
    @ApiModelProperty("追评内容")
    private String addContent;
    /**
     * 追评时间
     */
    @ApiModelProperty("追评时间")
    private Date addContentTime;
    /**
     * 回复追评id
     */
    @ApiModelProperty("回复追评id")
    private Long replyAddContentId;
    /**
     * 回复追评内容
     */
    @ApiModelProperty("回复追评内容")
    private String replyAddContent;
    /**
     * 回复追评时间
     */
    @ApiModelProperty("回复追评时间")
    private Date replyAddContentTime;
    /**
     * 晒单图片url
     */
    @ApiModelProperty("晒单图片url")
    private List<String> addMpShinePicList;

    public Long getAddContentId() {
        return addContentId;
    }

    public void setAddContentId(Long addContentId) {
        this.addContentId = addContentId;
    }

    public String getAddContent() {
        return addContent;
    }

    public void setAddContent(String addContent) {
        this.addContent = addContent;
    }

    public Date getAddContentTime() {
        return addContentTime;
    }

    public void setAddContentTime(Date addContentTime) {
        this.addContentTime = addContentTime;
    }

    /**
     * The reply id, content and time come as a group and stay null until a reply exists and is
     * set.
     */
    public Long getReplyAddContentId() {
        return replyAddContentId;
    }

    public void setReplyAddContentId(Long replyAddContentId) {
        this.replyAddContentId = replyAddContentId;
    }

    public String getReplyAddContent() {
        return replyAddContent;
    }

    public void setReplyAddContent(String replyAddContent) {
        this.replyAddContent = replyAddContent;
    }

    public Date getReplyAddContentTime() {
        return replyAddContentTime;
    }

    public void setReplyAddContentTime(Date replyAddContentTime) {
        this.replyAddContentTime = replyAddContentTime;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public List<String> getAddMpShinePicList() {
        return addMpShinePicList;
    }

    public void setAddMpShinePicList(List<String> addMpShinePicList) {
        this.addMpShinePicList = addMpShinePicList;
    }

}

/*
 * Holds one comment on a post: its content, remarks, status and type, the comment it sits under
 * and the one it answers, and the author's id. It also carries display text for the author, the
 * post title and the name being replied to. All fields are plain data with pass-through accessors
 * over the support package's BasePO.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;

/**
 * Named in full because this package has its own BasePO; the simple name would resolve to that
 * one.
 */
public class PostCommentPO extends com.calvatro.project.support.base.model.BasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long postId;
    private Integer status;
    private String remarks;
    private String content;
    /**
     * parentCommentId and replyCommentId are separate links; either may be null while the other is
     * set, and nothing here checks that they point at comments on the same post.
     */
    private Long parentCommentId;
    private Long replyCommentId;
    private Long userId;
    /**
     * nickname through replyNickname are text shown with the comment; this class does not look
     * them up, so each stays null until a caller sets it.
     */
    private String nickname;
    private String mobile;
    private String postTitle;
    private String headPicUrl;
    private String replyNickname;
    /**
     * Integer code with no constants defined here; null until set.
     */
    private Integer type;

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getParentCommentId() {
        return parentCommentId;
    }

    public void setParentCommentId(Long parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public Long getReplyCommentId() {
        return replyCommentId;
    }

    public void setReplyCommentId(Long replyCommentId) {
        this.replyCommentId = replyCommentId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public String getReplyNickname() {
        return replyNickname;
    }

    public void setReplyNickname(String replyNickname) {
        this.replyNickname = replyNickname;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}

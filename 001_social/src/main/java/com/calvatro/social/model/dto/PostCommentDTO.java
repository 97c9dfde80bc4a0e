/*
 * Serializable carrier for comment data: text content, the author's head picture, mobile and
 * nickname, a status, remarks, and the ids that link it to a post, a parent comment and a user. It
 * holds both a single id and a list of ids, so one class can describe one comment or a batch.
 * Nothing here validates input, and every field defaults to null.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;
import java.util.List;

public class PostCommentDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String headPicUrl;
    private String mobile;
    private String nickname;
    /**
     * A boxed Integer with no allowed values defined in this class, so unboxing a null status
     * throws NullPointerException.
     */
    private Integer status;
    private String content;
    private Long id;
    /**
     * Separate from id; neither setter touches the other, so a caller may fill one, both or
     * neither, and the list reference is stored exactly as passed.
     */
    private List<Long> ids;
    /**
     * A Long rather than a long, so a missing parent is null and stays distinct from an id of
     * zero.
     */
    private Long parentCommentId;
    private Long postId;
    private String remarks;
    private Long userId;

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public Long getParentCommentId() {
        return parentCommentId;
    }

    public void setParentCommentId(Long parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

/*
 * Serializable view of one post that extends BaseVO: the post text, title and type, its topic and
 * attachment lists, the counters for comments, shares, likes and collections, the selfLike and
 * selfCollection flags, audit and status codes, and the author's id, icon, nickname and phone. It
 * holds no logic. PostResponseVO extends it and builds a share link from its id.
 */
package com.calvatro.social.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import java.io.Serializable;
import java.util.List;

public class PostVO extends BaseVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private List<PostTopicVO> postTopicList;
    private String content;
    /**
     * Holds PostAttachResponseVO entries despite the DTO in its name. The list is stored and
     * returned by reference, and null means it was never set.
     */
    private List<PostAttachResponseVO> attachDTOList;
    /**
     * Integer flags kept apart from likeCount and collectionCount; nothing here keeps the flags
     * consistent with those counts.
     */
    private Integer selfLike;
    private Integer selfCollection;
    private String remarks;
    /**
     * The four counters are Integer wrappers that stay null until set.
     * SocialConstants.POST_DEFAULT_VALUE (0) is the starting value documented for post counts, but
     * it is not applied here, so an unset counter reads as null.
     */
    private Integer commentCount;
    private Integer shareCount;
    private Integer likeCount;
    private Integer collectionCount;
    /**
     * The audit state and the general status below are separate Integer codes, and this class
     * defines no values for either.
     */
    private Integer auditStatus;
    /**
     * Channel code as a plain String. SocialConstants.MJK_CHANNEL_CODES lists one group of such
     * codes, but nothing here checks against it.
     */
    private String channelCode;
    private Integer extendType;
    private Integer status;
    private Long userId;
    /**
     * Show style is a free String, unchecked here.
     */
    private String showStyle;
    private String title;
    private Integer type;
    /**
     * An Integer, not a boolean, so null, 0, 1 or any other code can be held.
     */
    private Integer isTop;
    private String userIcon;
    private String userNickname;
    /**
     * Author contact data. This class does no masking, so the object carries whatever string is
     * set.
     */
    private String userPhone;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<PostTopicVO> getPostTopicList() {
        return postTopicList;
    }

    public void setPostTopicList(List<PostTopicVO> postTopicList) {
        this.postTopicList = postTopicList;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<PostAttachResponseVO> getAttachDTOList() {
        return attachDTOList;
    }

    public void setAttachDTOList(List<PostAttachResponseVO> attachDTOList) {
        this.attachDTOList = attachDTOList;
    }

    public Integer getSelfLike() {
        return selfLike;
    }

    public void setSelfLike(Integer selfLike) {
        this.selfLike = selfLike;
    }

    public Integer getSelfCollection() {
        return selfCollection;
    }

    public void setSelfCollection(Integer selfCollection) {
        this.selfCollection = selfCollection;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public Integer getShareCount() {
        return shareCount;
    }

    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Integer getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(Integer collectionCount) {
        this.collectionCount = collectionCount;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getExtendType() {
        return extendType;
    }

    public void setExtendType(Integer extendType) {
        this.extendType = extendType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getShowStyle() {
        return showStyle;
    }

    public void setShowStyle(String showStyle) {
        this.showStyle = showStyle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getIsTop() {
        return isTop;
    }

    public void setIsTop(Integer isTop) {
        this.isTop = isTop;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}

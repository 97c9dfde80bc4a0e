/*
 * Serializable shape for posts: content, title, type and show style, author details, audit and
 * top-flag state, attached media and linked topic ids. It also carries page, limit and an ordering
 * selector, so the same class can carry query parameters as well as post data. Attachments nest as
 * PostAttachDTO objects in a list. Every field is nullable, and the accessors store and return
 * references without copying.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;
import java.util.List;

public class PostDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer auditStatus;
    private String channelCode;
    private Long companyId;
    /**
     * Distinct from userId below; the two have separate accessors, and nothing in this class keeps
     * them in step.
     */
    private Long createUserid;
    private Integer extendType;
    private Long id;
    /**
     * An Integer flag rather than a boolean, so any numeric code fits here and null remains
     * possible.
     */
    private Integer isTop;
    /**
     * page and limit are plain Integers with no default or bounds check; unboxing a null one into
     * an int throws NullPointerException.
     */
    private Integer limit;
    /**
     * A numeric selector; no mapping from number to sort order is defined in this class.
     */
    private Integer listOrderBy;
    private Integer page;
    private Integer status;
    private String userIcon;
    private Long userId;
    /**
     * The list form of the user filter, kept apart from the single userId; null, empty and
     * duplicate entries all pass through.
     */
    private List<Long> userIds;
    private String userNickname;
    private String userPhone;
    /**
     * getAttachs returns the stored list itself, so adding or removing through it changes this
     * DTO's attachments.
     */
    private List<PostAttachDTO> attachs;
    private String content;
    private String showStyle;
    private String title;
    /**
     * Topics appear by id only; no topic names or details are embedded in a post here.
     */
    private List<Long> topicIds;
    private Integer type;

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

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
    }

    public Integer getExtendType() {
        return extendType;
    }

    public void setExtendType(Integer extendType) {
        this.extendType = extendType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIsTop() {
        return isTop;
    }

    public void setIsTop(Integer isTop) {
        this.isTop = isTop;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Integer getListOrderBy() {
        return listOrderBy;
    }

    public void setListOrderBy(Integer listOrderBy) {
        this.listOrderBy = listOrderBy;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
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

    public List<PostAttachDTO> getAttachs() {
        return attachs;
    }

    public void setAttachs(List<PostAttachDTO> attachs) {
        this.attachs = attachs;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public List<Long> getTopicIds() {
        return topicIds;
    }

    public void setTopicIds(List<Long> topicIds) {
        this.topicIds = topicIds;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}

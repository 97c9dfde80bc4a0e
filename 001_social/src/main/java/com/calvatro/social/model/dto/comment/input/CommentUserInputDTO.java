/*
 * Serializable query input for comments: paging through pageNum and pageSize, scoping by company,
 * channel, mpId and user, and a flag that restricts the query to good comments. The boxed fields
 * default to null, while the flag is a primitive and defaults to false.
 */
package com.calvatro.social.model.dto.comment.input;

import java.io.Serializable;

public class CommentUserInputDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer pageSize;
    private String channelCode;
    private Long companyId;
    /**
     * Unlike the boxed fields, this primitive boolean cannot be null, so an unset flag reads as
     * false.
     */
    private boolean goodCommentOnly;
    private Long mpId;
    /**
     * pageNum and pageSize have no defaults or bounds here; unboxing a null one into an int throws
     * NullPointerException.
     */
    private Integer pageNum;
    private Long userId;

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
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

    /**
     * Named with get rather than is; bean introspection accepts a get accessor for a boolean, so
     * the property is still goodCommentOnly.
     */
    public boolean getGoodCommentOnly() {
        return goodCommentOnly;
    }

    public void setGoodCommentOnly(boolean goodCommentOnly) {
        this.goodCommentOnly = goodCommentOnly;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

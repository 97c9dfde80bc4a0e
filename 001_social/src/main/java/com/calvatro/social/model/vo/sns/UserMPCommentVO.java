/*
 * Serializable bean of a comment's fields: ids for the item, order, shop and platform, a
 * commentType, a rate, text content and a list of picture strings. Only parentId has a default;
 * every other field is null until set, and no field is checked for range, length or consistency
 * with another.
 */
package com.calvatro.social.model.vo.sns;

import java.io.Serializable;
import java.util.List;

public class UserMPCommentVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long mpId;
    private String orderCode;
    private Long soItemId;
    private Integer commentType;
    /**
     * The picture list is held by reference, and null and an empty list are both possible and kept
     * apart.
     */
    private List<String> mpcPicList;
    private Long id;
    private String mpCode;
    /**
     * Boxed Integer with no bounds here, so any value, or null, passes through.
     */
    private Integer rate;
    private Long platformId;
    /**
     * orderId and orderCode are stored separately and never compared.
     */
    private Long orderId;
    private Long shopId;
    /**
     * content gets no length limit or trimming here.
     */
    private String content;
    /** A comment saved from this input is a main comment, parent 0. */
    private Long parentId = 0L;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public Integer getCommentType() {
        return commentType;
    }

    public void setCommentType(Integer commentType) {
        this.commentType = commentType;
    }

    public List<String> getMpcPicList() {
        return mpcPicList;
    }

    public void setMpcPicList(List<String> mpcPicList) {
        this.mpcPicList = mpcPicList;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMpCode() {
        return mpCode;
    }

    public void setMpCode(String mpCode) {
        this.mpCode = mpCode;
    }

    public Integer getRate() {
        return rate;
    }

    public void setRate(Integer rate) {
        this.rate = rate;
    }

    public Long getPlatformId() {
        return platformId;
    }

    public void setPlatformId(Long platformId) {
        this.platformId = platformId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Reads 0 until setParentId is called; setParentId(null) makes it null rather than restoring
     * 0.
     */
    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}

/*
 * Describes one follow-up review or reply submitted by a user. It identifies the original review
 * and the order item it concerns, and carries the new text, any picture URLs and the merchant and
 * shop ids. Every accessor passes values through unchanged, so required fields and ownership
 * checks are left to the caller.
 */
package com.calvatro.social.model.vo.sns;

import java.util.List;

/**
 * 用户追评&回复
 */
public class UserAddMPCommentVO {

    /**
     * Id of the existing review that this follow-up attaches to.
     */
    private Long mpCommentId;

    private Long orderItemId;

    private String addContent;

    /**
     * Stored by reference, so a caller that changes the list after setting it also changes this
     * object.
     */
    private List<String> addShinePicList;

    private Long merchantId;

    private Long shopId;

    public Long getMpCommentId() {
        return mpCommentId;
    }

    public void setMpCommentId(Long mpCommentId) {
        this.mpCommentId = mpCommentId;
    }

    public Long getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(Long orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getAddContent() {
        return addContent;
    }

    public void setAddContent(String addContent) {
        this.addContent = addContent;
    }

    public List<String> getAddShinePicList() {
        return addShinePicList;
    }

    public void setAddShinePicList(List<String> addShinePicList) {
        this.addShinePicList = addShinePicList;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }
}

/*
 * Key object that holds its own id and the id of the product comment it refers to, on top of
 * SnsBasePO. Both are Long and read null until set.
 */
package com.calvatro.social.model.po;

public class SnsMerchantProductCommentShineKey extends SnsBasePO {
    /**
     * 主键
     */
    private Long id;

    /**
     * SnsMerchantProductComment id
     */
    private Long mpCommentId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMpCommentId() {
        return mpCommentId;
    }

    public void setMpCommentId(Long mpCommentId) {
        this.mpCommentId = mpCommentId;
    }
}

/*
 * Paged query input for a link between a video live and a product: the paging fields inherited
 * from PaginationInVO plus the link's id, live id, product id, anchor user id and status, each
 * stored and returned unchanged.
 */
package com.calvatro.social.model.vo.sns;

import com.calvatro.social.model.vo.PaginationInVO;

public class VlProductsInVO extends PaginationInVO {

    private static final long serialVersionUID = 1L;

    /**
     * id 主键
     */
    private Long id;

    /**
     * vl_id 视频直播id
     */
    private Long vlId;

    /**
     * mp_id 商品id
     */
    private Long mpId;

    /**
     * anchor_user_id 主播id
     */
    private Long anchorUserId;

    /**
     * status 状态
     */
    private Byte status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getVlId() {
        return vlId;
    }

    public void setVlId(Long vlId) {
        this.vlId = vlId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getAnchorUserId() {
        return anchorUserId;
    }

    public void setAnchorUserId(Long anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    /**
     * status is a boxed Byte, so it is null until set, and any value given must fit in the range
     * -128 to 127.
     */
    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}

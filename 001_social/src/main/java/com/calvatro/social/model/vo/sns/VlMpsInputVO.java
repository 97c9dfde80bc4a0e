/*
 * Input holding one video live id, its anchor user id and the product ids as a single string
 * stored exactly as given, on top of the basic input fields.
 */
package com.calvatro.social.model.vo.sns;

import com.calvatro.social.model.vo.BasicInputVO;

public class VlMpsInputVO extends BasicInputVO {

    /**视频直播id*/
    private Long vlId;

    /**商品ids*/
    private String mpIds;

    /**主播id*/
    private Long anchorUserId;

    public Long getVlId() {
        return vlId;
    }

    public void setVlId(Long vlId) {
        this.vlId = vlId;
    }

    public String getMpIds() {
        return mpIds;
    }

    public void setMpIds(String mpIds) {
        this.mpIds = mpIds;
    }

    public Long getAnchorUserId() {
        return anchorUserId;
    }

    public void setAnchorUserId(Long anchorUserId) {
        this.anchorUserId = anchorUserId;
    }
}

/*
 * Paged query input for fan or follow lists. The paging fields come from PaginationInVO, and this
 * class adds the viewer, the anchor user and a follow status filter.
 */
package com.calvatro.social.model.vo.sns;

import com.calvatro.social.model.vo.PaginationInVO;

public class FanFollowListInputVO extends PaginationInVO{
    private static final long serialVersionUID = 1L;
    /**
     * 当前登陆用户id
     */
    private Long loginUserId;
    /**
     * 主播id
     */
    private Long anchorUserId;
    /**
     * 关注状态，0关注，1未关注
     */
    private Byte status;

    public Long getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(Long loginUserId) {
        this.loginUserId = loginUserId;
    }

    public Long getAnchorUserId() {
        return anchorUserId;
    }

    public void setAnchorUserId(Long anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    /**
     * Uses the same codes as FanFollowVO.FOLLOW_STATUS_IS (0, following) and FOLLOW_STATUS_ISNOT
     * (1, not following); null applies no status value.
     */
    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}

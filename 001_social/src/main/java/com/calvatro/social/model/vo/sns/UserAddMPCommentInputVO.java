/*
 * Request wrapper for a batch of follow-up reviews or replies, so one call can submit several
 * UserAddMPCommentVO entries at once.
 */
package com.calvatro.social.model.vo.sns;

import java.util.List;

/**
 * 追评&回复列表
 */
public class UserAddMPCommentInputVO {

    /**
     * Stored by reference and not checked; a null or empty list reaches the handler unchanged.
     */
    private List<UserAddMPCommentVO> userAddMPCommentVOList;

    public List<UserAddMPCommentVO> getUserAddMPCommentVOList() {
        return userAddMPCommentVOList;
    }

    public void setUserAddMPCommentVOList(List<UserAddMPCommentVO> userAddMPCommentVOList) {
        this.userAddMPCommentVOList = userAddMPCommentVOList;
    }
}

/*
 * Request body for submitting several product reviews at once. The single isHideUserName value
 * applies to the whole batch, and each UserMPCommentVO in the list carries one review.
 */
package com.calvatro.social.model.vo.sns;

import java.util.List;

/**
 * 用户商品评论以及属性列表
 */
public class UserMPCommentInputVO {

    private Integer isHideUserName;

    public List<UserMPCommentVO> getUserMPCommentVOList() {
        return userMPCommentVOList;
    }

    public void setUserMPCommentVOList(List<UserMPCommentVO> userMPCommentVOList) {
        this.userMPCommentVOList = userMPCommentVOList;
    }

    /**
     * Declared after its accessors; Java field order does not affect behaviour here.
     */
    private List<UserMPCommentVO> userMPCommentVOList;

    public Integer getIsHideUserName() {
        return isHideUserName;
    }

    public void setIsHideUserName(Integer isHideUserName) {
        this.isHideUserName = isHideUserName;
    }

    @Override
    public String toString() {
        return "UserMPCommentInputVO{" +
                "isHideUserName=" + isHideUserName +
                ", userMPCommentVOList=" + userMPCommentVOList +
                '}';
    }
}

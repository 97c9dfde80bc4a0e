/*
 * Comment sources with codes 1–3, each saying whether a logged-in user is required.
 * checkSourceParam checks that an input carries the identifier its source needs, and convertSource
 * maps a code back to its constant.
 */
package com.calvatro.social.model.enums;

import com.calvatro.social.model.vo.sns.MpCommentInputVO;

import org.apache.commons.lang.StringUtils;
import org.springframework.util.Assert;

public enum CommentSourceEnum {
    ITEM_COMMENT(1, false,""), MY_ORDER_AND_MP(2, true,"个人中心订单与商品的评价"),MY_MP(3, true,"个人中心商品评价");

    private Integer commentSourceType;

    /**
     * False only for ITEM_COMMENT; the two personal-center sources are flagged as needing a user.
     */
    private Boolean isNeedUser;

    private String desc;

    CommentSourceEnum(Integer commentSourceType, Boolean isNeedUser, String desc) {
        this.commentSourceType = commentSourceType;
        this.isNeedUser = isNeedUser;
        this.desc = desc;
    }

    public Integer getCommentSourceType() {
        return commentSourceType;
    }

    public void setCommentSourceType(Integer commentSourceType) {
        this.commentSourceType = commentSourceType;
    }

    public Boolean getNeedUser() {
        return isNeedUser;
    }

    public void setNeedUser(Boolean needUser) {
        isNeedUser = needUser;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Source 1 needs an mpId. Source 2 needs a non-blank orderCode. Source 3 accepts either one.
     * Example: source 3 with orderCode "A1" and a null mpId returns TRUE, while source 2 with only
     * an mpId returns FALSE. A null inputVO throws NullPointerException.
     */
    public static Boolean checkSourceParam(MpCommentInputVO inputVO) {
        if (ITEM_COMMENT.getCommentSourceType().equals(inputVO.getCommentSource()) && inputVO.getMpId() != null) {
            return Boolean.TRUE;
        } else if (MY_ORDER_AND_MP.getCommentSourceType().equals(inputVO.getCommentSource()) && StringUtils.isNotBlank(inputVO.getOrderCode())) {
            return Boolean.TRUE;
        } else if (MY_MP.getCommentSourceType().equals(inputVO.getCommentSource()) && (StringUtils.isNotBlank(inputVO.getOrderCode())|| inputVO.getMpId() != null)) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * Spring's Assert.notNull throws IllegalArgumentException for null; an unknown code returns
     * null.
     */
    public static CommentSourceEnum convertSource(Integer source) {
        Assert.notNull(source, "source is null");
        if (ITEM_COMMENT.getCommentSourceType().equals(source)) {
            return ITEM_COMMENT;
        } else if (MY_MP.getCommentSourceType().equals(source)) {
            return MY_MP;
        } else if (MY_ORDER_AND_MP.getCommentSourceType().equals(source)) {
            return MY_ORDER_AND_MP;
        }
        return null;
    }
}

/*
 * Serializable pair of an mpId and its commentNum, plus a rating-flag constant.
 */
package com.calvatro.social.model;

import java.io.Serializable;

public class SnsMerchantProductComment implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long mpId;

    /**
     * Integer, so it may be null when no count was set.
     */
    private Integer commentNum;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Integer getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(Integer commentNum) {
        this.commentNum = commentNum;
    }

    /** 评分标识：1 好评 */
    public static final Integer RATE_FLAG_GOOD = 1;
}

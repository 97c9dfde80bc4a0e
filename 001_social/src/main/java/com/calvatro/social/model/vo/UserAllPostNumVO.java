/*
 * Pairs a user id with an Integer post count for serialization; both start null, and each setter
 * stores whatever it gets, null included.
 */
package com.calvatro.social.model.vo;

import java.io.Serializable;

public class UserAllPostNumVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;

    private Integer postNum;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getPostNum() {
        return postNum;
    }

    public void setPostNum(Integer postNum) {
        this.postNum = postNum;
    }
}

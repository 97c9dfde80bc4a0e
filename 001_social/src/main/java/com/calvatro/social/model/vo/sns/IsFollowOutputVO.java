/*
 * Holds a single follow flag for the current user and a target user; this class does not fix which
 * number means following.
 */
package com.calvatro.social.model.vo.sns;

public class IsFollowOutputVO {
    /**
     * 是否关注标识
     */
    private  Integer isFollow;

    public Integer getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(Integer isFollow) {
        this.isFollow = isFollow;
    }
}

/*
 * Output row for a fan in a points list: avatar URL, fan user id, and a flag that marks whether
 * this fan is the logged-in user.
 */
package com.calvatro.social.model.vo.sns;

public class FanPointListOutputVO {
    private String  headPicUrl;

    private Long fanUserId;

    /**
     * Integer flag with no default here, so it is null unless set; FanPointVO uses the same field
     * with a default of 0.
     */
    private Integer isLoginUser ;

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public Long getFanUserId() {
        return fanUserId;
    }

    public void setFanUserId(Long fanUserId) {
        this.fanUserId = fanUserId;
    }

    public Integer getIsLoginUser() {
        return isLoginUser;
    }

    public void setIsLoginUser(Integer isLoginUser) {
        this.isLoginUser = isLoginUser;
    }
}

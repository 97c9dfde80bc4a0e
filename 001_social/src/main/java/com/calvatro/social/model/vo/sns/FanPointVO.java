/*
 * A fan's points record for one live id and anchor, with the nickname, sex and avatar used for
 * display. Its natural ordering sorts by points from highest to lowest and breaks ties by
 * nickname, so a list sorted with Collections.sort gives a ranking. pageSize and isLoginUser start
 * at 10 and 0.
 */
package com.calvatro.social.model.vo.sns;

import com.calvatro.social.model.vo.BasicInputVO;

import java.io.Serializable;

public class FanPointVO extends BasicInputVO implements Serializable,Comparable<FanPointVO>{

    private static final long serialVersionUID=1L;

    private Long id;

    private Long fanUserId;

    private Long vlId;

    private Long anchorUserId;

    private Integer point;

    private Byte status;

    private String nickname;

    private Integer sex;

    private String headPicUrl;

    /**
     * Defaults to 10 rows when not set; a setter call with null replaces that default with null.
     */
    private Integer pageSize=10;

    /**
     * 0 by default, so rows read as not the logged-in user until set otherwise.
     */
    private Integer isLoginUser=0;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFanUserId() {
        return fanUserId;
    }

    public void setFanUserId(Long fanUserId) {
        this.fanUserId = fanUserId;
    }

    public Long getVlId() {
        return vlId;
    }

    public void setVlId(Long vlId) {
        this.vlId = vlId;
    }

    public Long getAnchorUserId() {
        return anchorUserId;
    }

    public void setAnchorUserId(Long anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }


    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getIsLoginUser() {
        return isLoginUser;
    }

    public void setIsLoginUser(Integer isLoginUser) {
        this.isLoginUser = isLoginUser;
    }

    /**
     * Orders by points from highest to lowest, then by nickname from A to Z; both points must be
     * non-null, or unboxing throws NullPointerException.
     */
    @Override
    public int compareTo(FanPointVO o){
        // Subtracting this from o puts higher points first, for example this=30, o=50 gives 20, so
        // this sorts after o.
        int ret = o.getPoint() - this.getPoint();
        // On equal points a null nickname sorts before a non-null one, and two null nicknames
        // count as equal.
        if(ret==0){
            if(this.getNickname()==null&&o.getNickname()==null){
                return 0;
            } else if(this.getNickname()!=null&&o.getNickname()==null){
                return 1;
            } else if (this.getNickname()==null&&o.getNickname()!=null){
                return -1;
            } else {
                // String.compareTo compares UTF-16 code units, so "Amy" comes before "Bob" and
                // uppercase letters come before lowercase.
                return this.getNickname().compareTo(o.getNickname());
            }
        }
        return ret;
    }
}

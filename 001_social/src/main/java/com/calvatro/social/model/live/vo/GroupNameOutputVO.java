/*
 * Returns a discussion group's name, cover URL and brief intro alongside an existence flag and a
 * count, each held in its own field with a plain getter and setter. isExist is a boxed Integer and
 * reads null until set, while count is an int and reads 0, so only isExist can show that no value
 * was filled in.
 */
package com.calvatro.social.model.live.vo;

/**
 * 校验 组名在 数据库是否有存放
 */
public class GroupNameOutputVO {

    /**
     * 讨论组名称
     */
    private  String groupName;

    /**
     * 判断是否为0 id 不存在
     */
    private Integer isExist;

    /**
     * 组封面地址
     */
    private String groupCoverUrl;

    /**
     * 组简介
     */
    private String briefIntro;




    /**
     * 组织申请个数 只能 对内容为actionname
     */
    private int count;


    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Integer getIsExist() {
        return isExist;
    }

    public void setIsExist(Integer isExist) {
        this.isExist = isExist;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGroupCoverUrl() {
        return groupCoverUrl;
    }

    public void setGroupCoverUrl(String groupCoverUrl) {
        this.groupCoverUrl = groupCoverUrl;
    }

    public String getBriefIntro() {
        return briefIntro;
    }

    public void setBriefIntro(String briefIntro) {
        this.briefIntro = briefIntro;
    }
}

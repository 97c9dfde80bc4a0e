/*
 * Carries one activity row for output. It inherits the activity fields from ActivityVO and adds
 * per-request figures: the organizer's name and avatar, the member, activity and applicant counts,
 * and the caller's apply state. Every member is a plain getter or setter, so values come only from
 * whoever fills the object, and nothing here computes or cross-checks them.
 */
package com.calvatro.social.model.live.vo;

/**
 * 活动公共实体
 */
public class ActivityOutPutVO extends ActivityVO {
    /**
     * 查询列看是否 添加表头
     */
    private int count;
    /**
     * 用户名称
     */
    private String userName;
    /**
     * 用户头像
     */
    private String headPicUrl;
    /**
     * 成员个数
     */
    private int memberCount;
    /**
     * 组织参加的活动
     */
    private int activityCount;
    /**
     * 组织申请个数 只能 对内容为actionname
     */
    private int applicantsCount;

    /**
     * 报名状态 0:未报名 1:等待审核 2:审核通过
     */
    private int applyStatus;

    /**
     * 人数是否已满
     */
    private int isPersonFull;

    /**
     * 清空页面已申请/未申请所用
     */
    private int isApply;

    /**
     * 查询是否过滤
     */
    private Integer isExist;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * isExist is the only boxed Integer among the added fields, so it alone returns null until
     * set. The int fields such as count read 0 on a fresh instance.
     */
    public Integer getIsExist() {
        return isExist;
    }

    public void setIsExist(Integer isExist) {
        this.isExist = isExist;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Overrides ActivityVO's accessor, so reads and writes through this type use the headPicUrl
     * field declared here and leave whatever ActivityVO holds for it unchanged.
     */
    @Override
    public String getHeadPicUrl() {
        return headPicUrl;
    }

    @Override
    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    public int getApplicantsCount() {
        return applicantsCount;
    }

    public void setApplicantsCount(int applicantsCount) {
        this.applicantsCount = applicantsCount;
    }

    /**
     * Defaults to 0, so an instance whose status was never set reads as the first code in the
     * field's list rather than as unknown.
     */
    public int getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public int getIsPersonFull() {
        return isPersonFull;
    }

    public void setIsPersonFull(int isPersonFull) {
        this.isPersonFull = isPersonFull;
    }

    public int getIsApply() {
        return isApply;
    }

    public void setIsApply(int isApply) {
        this.isApply = isApply;
    }
}

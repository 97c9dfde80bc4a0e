/*
 * Serializable output bean that joins activity fields with counters and a creator's nickname and
 * head picture URL. The counters hearts, participations and viewers are Integers that start as
 * null, so a missing count is distinct from zero. It does not extend ActivityInputVO or
 * ActivityQueryVO, so shared fields such as activityName, groupId and regApproval must be copied
 * over one by one. Setters store values unchecked, and the Date getters return the stored objects
 * themselves.
 */
package com.calvatro.social.model.live.vo;

import java.io.Serializable;
import java.util.Date;

public class ActivityVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Date getters and setters here pass references through, so mutating a returned Date changes
     * this bean.
     */
    private Date createTime;
    private String headPicUrl;
    /**
     * Integer counter; unboxing a null value in arithmetic throws NullPointerException, and int
     * addition wraps past 2147483647.
     */
    private Integer hearts;
    private Long id;
    /**
     * Plain text set independently of createBy; nothing here links the nickname to that id.
     */
    private String nickname;
    /**
     * May be null, and nothing here compares it with maxApplicants.
     */
    private Integer participations;
    private String sourceName;
    private Date updateTime;
    /**
     * Integer, null until set, like the other counters in this class.
     */
    private Integer viewers;
    private String activityName;
    private Long companyId;
    private Long createBy;
    private Date endTime;
    private String location;
    /**
     * Integer, so null means no value was given, not zero.
     */
    private Integer maxApplicants;
    /**
     * A Byte, matching the type of the same field in ActivityInputVO, so it copies across without
     * conversion.
     */
    private Byte regApproval;
    /**
     * No ordering against startTime or endTime is enforced in this bean.
     */
    private Date regDeadline;
    private Date startTime;
    private Long groupId;
    private String contactPhone;

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public Integer getHearts() {
        return hearts;
    }

    public void setHearts(Integer hearts) {
        this.hearts = hearts;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getParticipations() {
        return participations;
    }

    public void setParticipations(Integer participations) {
        this.participations = participations;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getViewers() {
        return viewers;
    }

    public void setViewers(Integer viewers) {
        this.viewers = viewers;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Integer getMaxApplicants() {
        return maxApplicants;
    }

    public void setMaxApplicants(Integer maxApplicants) {
        this.maxApplicants = maxApplicants;
    }

    public Byte getRegApproval() {
        return regApproval;
    }

    public void setRegApproval(Byte regApproval) {
        this.regApproval = regApproval;
    }

    public Date getRegDeadline() {
        return regDeadline;
    }

    public void setRegDeadline(Date regDeadline) {
        this.regDeadline = regDeadline;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }
}

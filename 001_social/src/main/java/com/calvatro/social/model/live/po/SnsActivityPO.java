/*
 * Holds one activity row: its name, type, source, timing, registration rules, counters, group and
 * display fields, plus creator and updater ids. Every field is a nullable boxed value, string or
 * Date behind plain accessors that do no checking, so it falls to callers to keep start before end
 * or the deadline in place. The hearts field carries the same column name that
 * ActivityModifityPO's HEARTS constant steps.
 */
package com.calvatro.social.model.live.po;

import com.calvatro.social.model.po.SnsBasePO;
import java.io.Serializable;
import java.util.Date;

public class SnsActivityPO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * Status is a Byte code and is not interpreted here.
     */
    private Byte status;
    private Long updateBy;
    /**
     * Hearts counter. ActivityModifityPO names the hearts column when it adds a step to this
     * count.
     */
    private Integer hearts;
    /**
     * Participation and viewer counters are Integer values with no bounds check here.
     */
    private Integer participations;
    private Integer viewers;
    private String activityName;
    private Long createBy;
    private Date endTime;
    private String location;
    /**
     * Applicant cap, stored as given. Nothing in this class compares it with any applicant count.
     */
    private Integer maxApplicants;
    /**
     * Byte flag or code for whether registrations need approval. Its values are not interpreted
     * here.
     */
    private Byte regApproval;
    /**
     * Registration deadline as a Date. Nothing here orders it against startTime or endTime.
     */
    private Date regDeadline;
    /**
     * Start and end times are independent Dates, and no ordering between them is kept here.
     */
    private Date startTime;
    private Integer activityType;
    private String contactPhone;
    private String sourceName;
    /**
     * Source type is an Integer code, and sourceName is the text that goes with it.
     */
    private Integer sourceType;
    /**
     * Id of the group the activity is linked to, which may be null.
     */
    private Long groupId;
    /**
     * Head picture URL and nickname are display values held as plain strings.
     */
    private String headPicUrl;
    private String nickname;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }

    public Integer getHearts() {
        return hearts;
    }

    public void setHearts(Integer hearts) {
        this.hearts = hearts;
    }

    public Integer getParticipations() {
        return participations;
    }

    public void setParticipations(Integer participations) {
        this.participations = participations;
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

    public Integer getActivityType() {
        return activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}

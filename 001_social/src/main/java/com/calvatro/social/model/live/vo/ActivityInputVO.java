/*
 * Serializable input bean that holds every field of an activity. It covers the name, detail, cover
 * URL, type, schedule dates, registration settings, comment and recommend flags, location,
 * province code, average consumption, contact phone, owning group and company, and audit ids.
 * Unlike ActivityQueryVO it implements Serializable directly and carries no paging input. All
 * fields are wrapper types, Strings, Dates or a BigDecimal, so each starts as null, and the
 * setters store values as given with no cross-field checks.
 */
package com.calvatro.social.model.live.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ActivityInputVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A String here, while ActivityQueryVO declares activityType as an Integer, so values moving
     * between them need converting.
     */
    private String activityType;
    /**
     * A Byte flag; only -128 to 127 fit, and an unset flag stays null.
     */
    private Byte allowComment;
    /**
     * Like the other Byte flags in this class, a value above 127 wraps when cast from an int, and
     * null stays distinct from zero.
     */
    private Byte commentUser;
    /**
     * Integer, so null when unset, and nothing here checks it against the number of applicants
     * already registered.
     */
    private Integer maxApplicants;
    private Byte recommend;
    private Byte regApproval;
    /**
     * Another Byte flag, set independently of maxApplicants; nothing here ties the two together.
     */
    private Byte regLimitation;
    private Long updateBy;
    private String activityCoverUrl;
    private String activityDetail;
    private String activityName;
    /**
     * BigDecimal keeps exact decimal values, but equals also compares scale, so 2.0 and 2.00 are
     * unequal; use compareTo to test numeric equality.
     */
    private BigDecimal avgConsumption;
    private Long companyId;
    private String contactPhone;
    private Long createBy;
    /**
     * Nothing here checks that endTime follows startTime or that regDeadline falls before either
     * of them.
     */
    private Date endTime;
    private Long groupId;
    /**
     * Nullable Long stored as given; this class does not check whether it is set.
     */
    private Long id;
    private String location;
    /**
     * Stored as a plain String with no check against any list of codes.
     */
    private String provinceCode;
    /**
     * The getter returns the stored Date itself, so a caller that mutates it alters this bean as
     * well.
     */
    private Date regDeadline;
    private Date startTime;

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public Byte getAllowComment() {
        return allowComment;
    }

    public void setAllowComment(Byte allowComment) {
        this.allowComment = allowComment;
    }

    public Byte getCommentUser() {
        return commentUser;
    }

    public void setCommentUser(Byte commentUser) {
        this.commentUser = commentUser;
    }

    public Integer getMaxApplicants() {
        return maxApplicants;
    }

    public void setMaxApplicants(Integer maxApplicants) {
        this.maxApplicants = maxApplicants;
    }

    public Byte getRecommend() {
        return recommend;
    }

    public void setRecommend(Byte recommend) {
        this.recommend = recommend;
    }

    public Byte getRegApproval() {
        return regApproval;
    }

    public void setRegApproval(Byte regApproval) {
        this.regApproval = regApproval;
    }

    public Byte getRegLimitation() {
        return regLimitation;
    }

    public void setRegLimitation(Byte regLimitation) {
        this.regLimitation = regLimitation;
    }

    public Long getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }

    public String getActivityCoverUrl() {
        return activityCoverUrl;
    }

    public void setActivityCoverUrl(String activityCoverUrl) {
        this.activityCoverUrl = activityCoverUrl;
    }

    public String getActivityDetail() {
        return activityDetail;
    }

    public void setActivityDetail(String activityDetail) {
        this.activityDetail = activityDetail;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public BigDecimal getAvgConsumption() {
        return avgConsumption;
    }

    public void setAvgConsumption(BigDecimal avgConsumption) {
        this.avgConsumption = avgConsumption;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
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

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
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
}

/*
 * Carries an applicant's entry for an activity, with contact details, an approval status byte and
 * audit fields. It extends PaginationInVO, so the same object also carries that class's paging
 * input alongside these fields. Every field is a wrapper type, a String or a Date, so a fresh
 * instance has all of them null, and the setters store values without checking them.
 * ActivityApplicantsIdsVO extends this class with an id list.
 */
package com.calvatro.social.model.live.vo;

import com.calvatro.social.model.vo.PaginationInVO;
import java.util.Date;

public class ActivityApplicantsVO extends PaginationInVO {

    private static final long serialVersionUID = 1L;

    /**
     * A Byte, so values above 127 wrap when cast in from an int; null means not set.
     */
    private Byte approvalStatus;
    /**
     * Kept next to updateBy; the two are set independently, so nothing here fills one from the
     * other.
     */
    private Long createBy;
    /**
     * The Date reference is shared with whoever set or read it, not copied.
     */
    private Date createTime;
    private Long id;
    private Date updateTime;
    private Long activityId;
    private Long applicantId;
    private Long companyId;
    /**
     * Stored as free text with no format check.
     */
    private String email;
    private String name;
    private String orgName;
    /**
     * Accepted as any String, including empty or null.
     */
    private String phone;
    private String title;
    private Long updateBy;

    public Byte getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(Byte approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public Long getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Long getApplicantId() {
        return applicantId;
    }

    public void setApplicantId(Long applicantId) {
        this.applicantId = applicantId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }
}

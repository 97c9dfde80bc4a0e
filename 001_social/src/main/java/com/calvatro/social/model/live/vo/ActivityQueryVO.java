/*
 * Serializable filter bean for activity queries that extends PaginationInVO, so paging input
 * travels with these criteria. Fields are independent and may each be null; the pair
 * startCreateTime and endCreateTime can bound a creation-time range, but nothing here checks that
 * the start comes before the end. ActivityIdsVO extends this class with an id list and updateBy.
 */
package com.calvatro.social.model.live.vo;

import com.calvatro.social.model.vo.PaginationInVO;
import java.util.Date;

public class ActivityQueryVO extends PaginationInVO {

    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * A plain String; nothing here adds or escapes any pattern characters.
     */
    private String nameLike;
    private String sourceLike;
    private String sourceType;
    private Long userId;
    private String activityName;
    /**
     * Held as an Integer here, while ActivityInputVO holds activityType as a String, so values
     * moving between the two need converting.
     */
    private Integer activityType;
    private Long companyId;
    private String contactPhone;
    private Long createBy;
    /**
     * Paired with startCreateTime; either one may be set alone, and their order is not checked.
     */
    private Date endCreateTime;
    private Long groupId;
    private String location;
    private String sourceName;
    private Date startCreateTime;
    /**
     * A Byte, so -128 to 127, and null when the filter is not set.
     */
    private Byte status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNameLike() {
        return nameLike;
    }

    public void setNameLike(String nameLike) {
        this.nameLike = nameLike;
    }

    public String getSourceLike() {
        return sourceLike;
    }

    public void setSourceLike(String sourceLike) {
        this.sourceLike = sourceLike;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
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

    public Date getEndCreateTime() {
        return endCreateTime;
    }

    public void setEndCreateTime(Date endCreateTime) {
        this.endCreateTime = endCreateTime;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public Date getStartCreateTime() {
        return startCreateTime;
    }

    public void setStartCreateTime(Date startCreateTime) {
        this.startCreateTime = startCreateTime;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}

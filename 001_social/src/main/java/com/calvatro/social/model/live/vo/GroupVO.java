/*
 * Carries a group's id, name, cover URL, company, creator and creation and update times, a
 * narrower set than GroupQueryVO holds. It is a plain serializable bean with no logic.
 */
package com.calvatro.social.model.live.vo;

import java.io.Serializable;
import java.util.Date;

public class GroupVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * createTime and updateTime are mutable Date objects returned as stored, so a caller that
     * changes one changes this object.
     */
    private Date createTime;
    private Long id;
    private Date updateTime;
    private Long companyId;
    /**
     * createBy shares its name and Long type with the GroupQueryVO field, so property copying by
     * name carries it across.
     */
    private Long createBy;
    private String groupCoverUrl;
    private String groupName;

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

    public String getGroupCoverUrl() {
        return groupCoverUrl;
    }

    public void setGroupCoverUrl(String groupCoverUrl) {
        this.groupCoverUrl = groupCoverUrl;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}

/*
 * Collects optional filter and setting values for groups, alongside paging fields from
 * PaginationInVO: id, name, cover, intro, type, owner, company, creator, updater and several Byte
 * switches. groupName and groupOwnerName each come in two forms, a plain value and a separate
 * ...Query string, and the class leaves how each is used to its callers. Every field is a
 * reference type, so each starts null, and GroupIdsVO inherits them all.
 */
package com.calvatro.social.model.live.vo;

import com.calvatro.social.model.vo.PaginationInVO;

public class GroupQueryVO extends PaginationInVO {

    private static final long serialVersionUID = 1L;

    /**
     * commentPermission, open, regApproval and status are boxed Byte, so each can be null to mean
     * unset; unboxing a null one throws NullPointerException.
     */
    private Byte commentPermission;
    private String groupOwnerName;
    private Long id;
    private Byte open;
    private Byte regApproval;
    private Byte status;
    /**
     * The creator and updater fields are called createBy and updateBy here, not createUserid and
     * updateUserid as in the article and dictionary objects, so copying properties by name does
     * not pair them.
     */
    private Long updateBy;
    private String briefIntro;
    private Long companyId;
    private Long createBy;
    private String groupCoverUrl;
    private String groupName;
    private String groupNameQuery;
    private Long groupOwnerId;
    private String groupOwnerNameQuery;
    /**
     * groupType is an Integer while the other switches are Byte, so comparisons against it use int
     * values.
     */
    private Integer groupType;

    public Byte getCommentPermission() {
        return commentPermission;
    }

    public void setCommentPermission(Byte commentPermission) {
        this.commentPermission = commentPermission;
    }

    public String getGroupOwnerName() {
        return groupOwnerName;
    }

    public void setGroupOwnerName(String groupOwnerName) {
        this.groupOwnerName = groupOwnerName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getOpen() {
        return open;
    }

    public void setOpen(Byte open) {
        this.open = open;
    }

    public Byte getRegApproval() {
        return regApproval;
    }

    public void setRegApproval(Byte regApproval) {
        this.regApproval = regApproval;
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

    public String getBriefIntro() {
        return briefIntro;
    }

    public void setBriefIntro(String briefIntro) {
        this.briefIntro = briefIntro;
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

    public String getGroupNameQuery() {
        return groupNameQuery;
    }

    public void setGroupNameQuery(String groupNameQuery) {
        this.groupNameQuery = groupNameQuery;
    }

    public Long getGroupOwnerId() {
        return groupOwnerId;
    }

    public void setGroupOwnerId(Long groupOwnerId) {
        this.groupOwnerId = groupOwnerId;
    }

    public String getGroupOwnerNameQuery() {
        return groupOwnerNameQuery;
    }

    public void setGroupOwnerNameQuery(String groupOwnerNameQuery) {
        this.groupOwnerNameQuery = groupOwnerNameQuery;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }
}

/*
 * Holds the columns that persistent rows share: a key, an owning company id, a deletion flag, a
 * version number, and who created and last updated the row, from which address and when, plus a
 * server address. It is plain serializable data with pass-through accessors. Nothing in the class
 * fills the audit fields, stamps the times or advances the version, so whatever saves a row must
 * set them.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field is boxed, so an unset value is null rather than 0, which lets callers tell a value
 * never given from a zero.
 */
public class BasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long companyId;
    /**
     * An Integer rather than a boolean; the class attaches no meaning to its values and accepts
     * any number or null.
     */
    private Integer isDeleted;
    /**
     * Stays null until a caller sets it; no accessor here increments it on update.
     */
    private Integer versionNo;
    private Long createUserid;
    private String createUsername;
    /**
     * A free-form String with no format check; the update address below is the same.
     */
    private String createUserip;
    private Date createTime;
    private Long updateUserid;
    private String updateUsername;
    private String updateUserip;
    private Date updateTime;
    /**
     * Recorded apart from the create and update user addresses, and like them stored as unchecked
     * text.
     */
    private String serverIp;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public Long getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public String getCreateUserip() {
        return createUserip;
    }

    public void setCreateUserip(String createUserip) {
        this.createUserip = createUserip;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateUserid() {
        return updateUserid;
    }

    public void setUpdateUserid(Long updateUserid) {
        this.updateUserid = updateUserid;
    }

    public String getUpdateUsername() {
        return updateUsername;
    }

    public void setUpdateUsername(String updateUsername) {
        this.updateUsername = updateUsername;
    }

    public String getUpdateUserip() {
        return updateUserip;
    }

    public void setUpdateUserip(String updateUserip) {
        this.updateUserip = updateUserip;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }
}

/*
 * Records an authorization for a user: the user's id, name, mobile and type, the auth type, and
 * who acted on it and when. Fields are set and read one by one with no logic.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;
import java.util.Date;

public class SnsVideoAuthPO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * The setter keeps the Date reference passed in and the getter returns it, so changing that
     * Date later changes this row's authOptTime.
     */
    private Date authOptTime;
    private String authOptUserName;
    /**
     * createBy and updateBy are declared here as Longs on top of what SnsBasePO supplies; they
     * change only through these setters, and init() does not fill them.
     */
    private Long createBy;
    private Long updateBy;
    private Integer authType;
    private Integer userType;
    private Long userId;
    private String userName;
    private String userMobile;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getAuthOptTime() {
        return authOptTime;
    }

    public void setAuthOptTime(Date authOptTime) {
        this.authOptTime = authOptTime;
    }

    public String getAuthOptUserName() {
        return authOptUserName;
    }

    public void setAuthOptUserName(String authOptUserName) {
        this.authOptUserName = authOptUserName;
    }

    public Long getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }

    public Long getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }

    public Integer getAuthType() {
        return authType;
    }

    public void setAuthType(Integer authType) {
        this.authType = authType;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}

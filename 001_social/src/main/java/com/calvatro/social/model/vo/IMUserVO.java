/*
 * Serializable chat user record that holds user, session and company ids, a forceInit flag, chat
 * account name and password, a nickname and a separate id, all passed through plain accessors with
 * no checks.
 */
package com.calvatro.social.model.vo;

import java.io.Serializable;

public class IMUserVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;
    private String sessionId;
    private Long companyId;
    /**
     * A boxed Boolean, so null is possible and unboxing it in a condition throws
     * NullPointerException.
     */
    private Boolean forceInit;
    private String easemobUsername;
    private String nickname;
    private String easemobPassword;
    /**
     * id and userId are separate fields, and nothing here keeps them equal or related.
     */
    private Long id;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Boolean getForceInit() {
        return forceInit;
    }

    public void setForceInit(Boolean forceInit) {
        this.forceInit = forceInit;
    }

    public String getEasemobUsername() {
        return easemobUsername;
    }

    public void setEasemobUsername(String easemobUsername) {
        this.easemobUsername = easemobUsername;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEasemobPassword() {
        return easemobPassword;
    }

    public void setEasemobPassword(String easemobPassword) {
        this.easemobPassword = easemobPassword;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}

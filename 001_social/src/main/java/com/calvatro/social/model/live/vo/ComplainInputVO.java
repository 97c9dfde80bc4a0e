/*
 * Holds the incoming fields of a complaint: creator and updater ids, company id, text content,
 * creator name and pictures. Pictures are held both as a list and as a single string. The class
 * has no behaviour; each setter stores its argument unchanged.
 */
package com.calvatro.social.model.live.vo;

import java.io.Serializable;
import java.util.List;

public class ComplainInputVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long createUserid;
    private Long id;
    /**
     * Declared as a raw List, so the compiler accepts elements of any type and readers must cast;
     * ComplainVO declares its picture list as List<String>.
     */
    private List picList;
    private Long updateUserid;
    private Long companyId;
    private String content;
    private String createUsername;
    /**
     * Kept apart from picList; this class does not derive one from the other, so the two agree
     * only if the caller fills both consistently.
     */
    private String picStr;

    public Long getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List getPicList() {
        return picList;
    }

    public void setPicList(List picList) {
        this.picList = picList;
    }

    public Long getUpdateUserid() {
        return updateUserid;
    }

    public void setUpdateUserid(Long updateUserid) {
        this.updateUserid = updateUserid;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public String getPicStr() {
        return picStr;
    }

    public void setPicStr(String picStr) {
        this.picStr = picStr;
    }
}

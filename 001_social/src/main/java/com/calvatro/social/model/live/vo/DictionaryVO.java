/*
 * Carries a stored dictionary entry: its code, category code, description, company, creator and
 * updater ids, and creation and update times. It is a plain serializable bean whose setters store
 * values unchanged and whose getters return them as held.
 */
package com.calvatro.social.model.live.vo;

import java.io.Serializable;
import java.util.Date;

public class DictionaryVO implements Serializable {

    /**
     * Fixed serial version, so serialized forms stay compatible across compatible class changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Date is mutable and returned as stored, so changing the returned value changes this object's
     * createTime; updateTime behaves the same way.
     */
    private Date createTime;
    private Long id;
    private Date updateTime;
    private Long companyId;
    private Long createUserid;
    private String dictDesc;
    /**
     * DictionaryInputVO has no matching updateUserid, so this value stays null until a caller sets
     * it directly.
     */
    private Long updateUserid;
    private String categoryCode;
    private String dictCode;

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

    public Long getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
    }

    public String getDictDesc() {
        return dictDesc;
    }

    public void setDictDesc(String dictDesc) {
        this.dictDesc = dictDesc;
    }

    public Long getUpdateUserid() {
        return updateUserid;
    }

    public void setUpdateUserid(Long updateUserid) {
        this.updateUserid = updateUserid;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getDictCode() {
        return dictCode;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }
}

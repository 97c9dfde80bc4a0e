/*
 * Holds the writable fields of a dictionary entry: category code and description, entry
 * description, company, creator and id. Unlike DictionaryQueryVO and DictionaryVO it has no
 * dictCode field, so a dictionary code cannot be carried through this object.
 */
package com.calvatro.social.model.live.vo;

import java.io.Serializable;

public class DictionaryInputVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String categoryCode;
    private String categoryDesc;
    private Long companyId;
    private Long createUserid;
    private String dictDesc;
    /**
     * Boxed id, null until set, so the same class can hold an entry without an id and one with an
     * id.
     */
    private Long id;

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public void setCategoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}

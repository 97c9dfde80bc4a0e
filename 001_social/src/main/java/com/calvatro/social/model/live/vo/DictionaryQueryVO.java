/*
 * Collects optional filters for dictionary lookups by id, dictionary code, category code,
 * description, company and creator, alongside paging fields inherited from PaginationInVO. Every
 * field is a reference type and starts as null. DictionaryIdsVO extends this class and inherits
 * all of them.
 */
package com.calvatro.social.model.live.vo;

import com.calvatro.social.model.vo.PaginationInVO;

public class DictionaryQueryVO extends PaginationInVO {

    private static final long serialVersionUID = 1L;

    private Long createUserid;
    /**
     * Strings here are stored exactly as set; any trimming, case handling or partial matching is
     * left to the code that reads them.
     */
    private String dictDesc;
    private String categoryCode;
    private Long companyId;
    private String dictCode;
    private Long id;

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

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getDictCode() {
        return dictCode;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}

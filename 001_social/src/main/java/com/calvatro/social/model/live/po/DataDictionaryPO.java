/*
 * Holds one data-dictionary row with an id, a category code, an entry code and a description. All
 * fields are nullable boxed or string values behind plain accessors.
 */
package com.calvatro.social.model.live.po;

import com.calvatro.social.model.po.SnsBasePO;
import java.io.Serializable;

public class DataDictionaryPO extends SnsBasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String dictDesc;
    /**
     * The category code groups entries, and dictCode identifies an entry within it.
     */
    private String categoryCode;
    private String dictCode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getDictCode() {
        return dictCode;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }
}

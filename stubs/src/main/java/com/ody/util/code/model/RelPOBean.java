// Stand-in for the code generator's related-table model: a table joined to a main table by a field pair.
package com.ody.util.code.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

public class RelPOBean extends POBean {
    private static final long serialVersionUID = 1L;

    private POBean mainBean;
    private FieldBean mainField;
    private FieldBean relField;

    /** Back reference to the main table; left out of JSON (it would loop). */
    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    public POBean getMainBean() {
        return mainBean;
    }

    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    public void setMainBean(POBean mainBean) {
        this.mainBean = mainBean;
    }

    public FieldBean getMainField() {
        return mainField;
    }

    public void setMainField(FieldBean mainField) {
        this.mainField = mainField;
    }

    public FieldBean getRelField() {
        return relField;
    }

    public void setRelField(FieldBean relField) {
        this.relField = relField;
    }
}

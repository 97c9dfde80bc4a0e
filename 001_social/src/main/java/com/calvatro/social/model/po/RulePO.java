/*
 * Holds a rule with a name, a status, a type, subType and entityType classification and a String
 * param. The class neither parses param nor checks that the three type codes fit together.
 */
package com.calvatro.social.model.po;

import java.io.Serializable;

public class RulePO extends com.calvatro.project.support.base.model.BasePO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer type;
    private Integer subType;
    private Integer entityType;
    /**
     * param is kept as raw text; any format it carries must be parsed by the code that reads it,
     * and null or empty is not rejected here.
     */
    private String param;
    private Integer status;
    private String name;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getSubType() {
        return subType;
    }

    public void setSubType(Integer subType) {
        this.subType = subType;
    }

    public Integer getEntityType() {
        return entityType;
    }

    public void setEntityType(Integer entityType) {
        this.entityType = entityType;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Carries one rule-matching request and its outcome: a fastjson input object, rule type, sub-type,
 * entity type, a point amount and a success flag, all nullable.
 */
package com.calvatro.social.model.dto;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.math.BigDecimal;

public class MatchRuleDTO implements Serializable {
    /**
     * 入参
     */
    private JSONObject param;
    /**
     * 对应的规则类型
     */
    private Integer type;

    private Integer subType;

    private BigDecimal point;

    private Integer entityType;

    /**
     * A Boolean wrapper, so it can be null as well as true or false; unboxing it in a condition
     * while null throws NullPointerException.
     */
    private Boolean matchSuccess;

    /**
     * Leaves every field null.
     */
    public MatchRuleDTO() {
    }

    /**
     * Sets only the three type fields; param, point and matchSuccess stay null until their setters
     * run.
     */
    public MatchRuleDTO(Integer type, Integer subType, Integer entityType) {
        this.type = type;
        this.subType = subType;
        this.entityType = entityType;
    }

    public JSONObject getParam() {
        return param;
    }

    public void setParam(JSONObject param) {
        this.param = param;
    }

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

    public BigDecimal getPoint() {
        return point;
    }

    public void setPoint(BigDecimal point) {
        this.point = point;
    }

    public Integer getEntityType() {
        return entityType;
    }

    public void setEntityType(Integer entityType) {
        this.entityType = entityType;
    }

    public Boolean getMatchSuccess() {
        return matchSuccess;
    }

    public void setMatchSuccess(Boolean matchSuccess) {
        this.matchSuccess = matchSuccess;
    }
}

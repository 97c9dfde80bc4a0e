/*
 * Bundles a user id, a company id and a rule type as serializable input; every field is a boxed
 * type that stays null until its setter is called, and no setter checks its argument.
 */
package com.calvatro.social.model.vo.remote;

import java.io.Serializable;

public class PointMainInputVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;
    private Long companyId;
    private Integer ruleType;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getRuleType() {
        return ruleType;
    }

    public void setRuleType(Integer ruleType) {
        this.ruleType = ruleType;
    }
}

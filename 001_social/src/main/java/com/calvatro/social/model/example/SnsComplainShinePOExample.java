/*
 * Filters complaint-shine rows by complaint id alone. The one method appends an equality condition
 * on complain_id and returns the same Criteria so calls can chain.
 */
package com.calvatro.social.model.example;

/**
 * Query-by-example criteria for SnsComplainShinePO (MyBatis Generator style).
 */
public class SnsComplainShinePOExample extends BaseExample<SnsComplainShinePOExample.Criteria> {
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    protected abstract static class GeneratedCriteria extends BaseCriteria<Criteria> {
        public Criteria andComplainIdEqualTo(Long value) {
            addCriterion("complain_id =", value, "complainId");
            return (Criteria) this;
        }
    }

    public static class Criteria extends GeneratedCriteria {
        protected Criteria() {
            super();
        }
    }
}

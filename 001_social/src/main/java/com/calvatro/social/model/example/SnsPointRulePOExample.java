/*
 * Filters point rule rows by id, id set, mode, reference id or reference type. Each method appends
 * one equality or in condition and returns the same Criteria so calls chain.
 */
package com.calvatro.social.model.example;

import java.util.List;

/**
 * Query-by-example criteria for SnsPointRulePO (MyBatis Generator style).
 */
public class SnsPointRulePOExample extends BaseExample<SnsPointRulePOExample.Criteria> {
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    protected abstract static class GeneratedCriteria extends BaseCriteria<Criteria> {
        public Criteria andIdEqualTo(Long value) {
            addCriterion("id =", value, "id");
            return (Criteria) this;
        }

        public Criteria andIdIn(List<Long> value) {
            addCriterion("id in", value, "id");
            return (Criteria) this;
        }

        public Criteria andModeEqualTo(Long value) {
            // The mode value is bound as a Long.
            addCriterion("mode =", value, "mode");
            return (Criteria) this;
        }

        public Criteria andReferenceIdEqualTo(Byte value) {
            // reference_id is bound as a Byte here, so callers must box to that type.
            addCriterion("reference_id =", value, "referenceId");
            return (Criteria) this;
        }

        public Criteria andReferenceTypeEqualTo(Integer value) {
            addCriterion("reference_type =", value, "referenceType");
            return (Criteria) this;
        }
    }

    public static class Criteria extends GeneratedCriteria {
        protected Criteria() {
            super();
        }
    }
}

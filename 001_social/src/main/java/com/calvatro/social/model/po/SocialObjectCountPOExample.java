/*
 * Builds query criteria for SocialObjectCountPO rows, limited to refId equality, refId membership
 * in a list, and refType equality. createCriteriaInternal overrides the BaseExample hook to supply
 * a fresh Criteria. Each and-method adds one condition and returns the same Criteria, so calls can
 * be chained.
 */
package com.calvatro.social.model.po;

import com.calvatro.social.model.example.BaseExample;

import java.util.List;

/**
 * Query-by-example criteria for SocialObjectCountPO (MyBatis Generator style).
 */
public class SocialObjectCountPOExample extends BaseExample<SocialObjectCountPOExample.Criteria> {
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    protected abstract static class GeneratedCriteria extends BaseCriteria<Criteria> {
        public Criteria andRefIdEqualTo(Long value) {
            // Passes the SQL fragment, the value and the property name to addCriterion. The cast
            // back to Criteria holds when the object was built as a Criteria, as
            // createCriteriaInternal does.
            addCriterion("ref_id =", value, "refId");
            return (Criteria) this;
        }

        public Criteria andRefIdIn(List<Long> values) {
            // values is not checked here, so an empty or null list goes to addCriterion as given.
            addCriterion("ref_id in", values, "refId");
            return (Criteria) this;
        }

        public Criteria andRefTypeEqualTo(Integer value) {
            addCriterion("ref_type =", value, "refType");
            return (Criteria) this;
        }
    }

    public static class Criteria extends GeneratedCriteria {
        /**
         * The constructor is protected, so code outside this package and its subclasses gets a
         * Criteria through the example.
         */
        protected Criteria() {
            super();
        }
    }
}

/*
 * Looks up share codes by availability, reference type, the code itself and owning user. Each
 * method appends one equality condition, and the inherited company and is_deleted filters also
 * apply when called.
 */
package com.calvatro.social.model.example;

/**
 * Query-by-example criteria for ShareCodePO (MyBatis Generator style).
 */
public class ShareCodePOExample extends BaseExample<ShareCodePOExample.Criteria> {
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    protected abstract static class GeneratedCriteria extends BaseCriteria<Criteria> {
        public Criteria andIsAvailableEqualTo(Integer value) {
            addCriterion("is_available =", value, "isAvailable");
            return (Criteria) this;
        }

        public Criteria andRefTypeEqualTo(Integer value) {
            addCriterion("ref_type =", value, "refType");
            return (Criteria) this;
        }

        /**
         * Compares the whole code for equality; a null code throws in addCriterion instead of
         * adding any condition.
         */
        public Criteria andShareCodeEqualTo(String value) {
            addCriterion("share_code =", value, "shareCode");
            return (Criteria) this;
        }

        public Criteria andUserIdEqualTo(Long value) {
            addCriterion("user_id =", value, "userId");
            return (Criteria) this;
        }
    }

    public static class Criteria extends GeneratedCriteria {
        protected Criteria() {
            super();
        }
    }
}

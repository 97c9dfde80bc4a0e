/*
 * Filters IM user rows by login name, password, id, nickname or user id. Each method appends one
 * equality condition and returns the same Criteria for chaining.
 */
package com.calvatro.social.model.example;

/**
 * Query-by-example criteria for SnsImUserPO (MyBatis Generator style).
 */
public class SnsImUserPOExample extends BaseExample<SnsImUserPOExample.Criteria> {
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    protected abstract static class GeneratedCriteria extends BaseCriteria<Criteria> {
        public Criteria andEasemobPasswordEqualTo(String value) {
            // The password column is compared by exact equality with the string passed. Nothing is
            // transformed here, so the value must already be in the stored form.
            addCriterion("easemob_password =", value, "easemobPassword");
            return (Criteria) this;
        }

        public Criteria andEasemobUsernameEqualTo(String value) {
            addCriterion("easemob_username =", value, "easemobUsername");
            return (Criteria) this;
        }

        public Criteria andIdEqualTo(Long value) {
            addCriterion("id =", value, "id");
            return (Criteria) this;
        }

        public Criteria andNicknameEqualTo(String value) {
            addCriterion("nickname =", value, "nickname");
            return (Criteria) this;
        }

        /**
         * Equality on user_id, which is a separate column from id.
         */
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

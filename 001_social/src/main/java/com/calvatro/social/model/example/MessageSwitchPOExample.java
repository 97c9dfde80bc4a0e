/*
 * Filters message switch rows by availability flag, message category and receiving user. Each
 * method adds one equality criterion, and the inherited company and is_deleted tests remain
 * available.
 */
package com.calvatro.social.model.example;

/**
 * Query-by-example criteria for MessageSwitchPO (MyBatis Generator style).
 */
public class MessageSwitchPOExample extends BaseExample<MessageSwitchPOExample.Criteria> {
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    protected abstract static class GeneratedCriteria extends BaseCriteria<Criteria> {
        /**
         * Each call appends one single-value criterion to this same Criteria, so chaining user,
         * category and availability narrows one group instead of starting another.
         */
        public Criteria andIsAvailableEqualTo(Integer value) {
            addCriterion("is_available =", value, "isAvailable");
            return (Criteria) this;
        }

        public Criteria andMsgCategoryIdEqualTo(Long value) {
            addCriterion("msg_category_id =", value, "msgCategoryId");
            return (Criteria) this;
        }

        public Criteria andToUserIdEqualTo(Long value) {
            addCriterion("to_user_id =", value, "toUserId");
            return (Criteria) this;
        }
    }

    public static class Criteria extends GeneratedCriteria {
        protected Criteria() {
            super();
        }
    }
}

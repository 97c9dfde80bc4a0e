/*
 * Filters product comment rows by product, order code, order item or user. Each method appends one
 * equality condition and returns the same Criteria. For example,
 * andOrderCodeEqualTo(c).andUserIdEqualTo(u) adds two conditions.
 */
package com.calvatro.social.model.example;

/**
 * Query-by-example criteria for SnsMerchantProductCommentPO (MyBatis Generator style).
 */
public class SnsMerchantProductCommentPOExample extends BaseExample<SnsMerchantProductCommentPOExample.Criteria> {
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    protected abstract static class GeneratedCriteria extends BaseCriteria<Criteria> {
        public Criteria andMpIdEqualTo(Long value) {
            addCriterion("mp_id =", value, "mpId");
            return (Criteria) this;
        }

        public Criteria andOrderCodeEqualTo(String value) {
            addCriterion("order_code =", value, "orderCode");
            return (Criteria) this;
        }

        public Criteria andSoItemIdEqualTo(Long value) {
            // Matches so_item_id with a Long, which is a narrower key than order_code.
            addCriterion("so_item_id =", value, "soItemId");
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

/*
 * Filters product comment shine rows by the comment they belong to. The one method appends an
 * equality on mp_comment_id and returns the same Criteria.
 */
package com.calvatro.social.model.example;

/**
 * Query-by-example criteria for SnsMerchantProductCommentShinePO (MyBatis Generator style).
 */
public class SnsMerchantProductCommentShinePOExample extends BaseExample<SnsMerchantProductCommentShinePOExample.Criteria> {
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    protected abstract static class GeneratedCriteria extends BaseCriteria<Criteria> {
        public Criteria andMpCommentIdEqualTo(Long value) {
            addCriterion("mp_comment_id =", value, "mpCommentId");
            return (Criteria) this;
        }
    }

    public static class Criteria extends GeneratedCriteria {
        protected Criteria() {
            super();
        }
    }
}

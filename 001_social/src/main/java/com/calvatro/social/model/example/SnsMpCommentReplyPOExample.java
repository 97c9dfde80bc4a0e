/*
 * Filters comment reply rows by their parent comment and carries offset and limit for paging. The
 * single method appends an equality condition and returns the same Criteria.
 */
package com.calvatro.social.model.example;

/**
 * Query-by-example criteria for SnsMpCommentReplyPO (MyBatis Generator style).
 */
public class SnsMpCommentReplyPOExample extends BaseExample<SnsMpCommentReplyPOExample.Criteria> {
    /**
     * Paging start, nullable and stored with no checks.
     */
    protected Long offset;

    /**
     * Paging size, nullable and stored with no checks.
     */
    protected Integer limit;

    public Long getOffset() {
        return offset;
    }

    public void setOffset(Long offset) {
        this.offset = offset;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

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

/*
 * Filters product rows by anchor user, id, product, status or vl_id, and carries offset and limit
 * for paging. Both id and product id have single-value and list forms. Each method appends one
 * condition and returns the same Criteria.
 */
package com.calvatro.social.model.example;

import java.util.List;

/**
 * Query-by-example criteria for SnsVlProductsPO (MyBatis Generator style).
 */
public class SnsVlProductsPOExample extends BaseExample<SnsVlProductsPOExample.Criteria> {
    /**
     * Paging start, nullable and stored unchecked.
     */
    protected Long offset;

    /**
     * Paging size, nullable and stored unchecked.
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
        public Criteria andAnchorUserIdEqualTo(Long value) {
            addCriterion("anchor_user_id =", value, "anchorUserId");
            return (Criteria) this;
        }

        public Criteria andIdEqualTo(Long value) {
            addCriterion("id =", value, "id");
            return (Criteria) this;
        }

        public Criteria andIdIn(List<Long> value) {
            addCriterion("id in", value, "id");
            return (Criteria) this;
        }

        public Criteria andMpIdEqualTo(Long value) {
            addCriterion("mp_id =", value, "mpId");
            return (Criteria) this;
        }

        public Criteria andMpIdIn(List<Long> value) {
            // The list of product ids is bound as given as an in-set.
            addCriterion("mp_id in", value, "mpId");
            return (Criteria) this;
        }

        public Criteria andStatusEqualTo(Byte value) {
            // Status is bound as a Byte here.
            addCriterion("status =", value, "status");
            return (Criteria) this;
        }

        public Criteria andVlIdEqualTo(Long value) {
            addCriterion("vl_id =", value, "vlId");
            return (Criteria) this;
        }
    }

    public static class Criteria extends GeneratedCriteria {
        protected Criteria() {
            super();
        }
    }
}

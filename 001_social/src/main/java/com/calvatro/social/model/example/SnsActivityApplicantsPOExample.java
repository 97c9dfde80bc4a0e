/*
 * Builds activity applicant queries that match on activity, applicant or id, the last also as a
 * list. The example also carries an offset and a limit alongside the inherited order and distinct
 * settings.
 */
package com.calvatro.social.model.example;

import java.util.List;

/**
 * Query-by-example criteria for SnsActivityApplicantsPO (MyBatis Generator style).
 */
public class SnsActivityApplicantsPOExample extends BaseExample<SnsActivityApplicantsPOExample.Criteria> {
    /**
     * Kept as plain fields that this class never reads; BaseExample.clear() does not reset them,
     * so a reused example keeps its old offset and limit.
     */
    protected Long offset;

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
        public Criteria andActivityIdEqualTo(Long value) {
            addCriterion("activity_id =", value, "activityId");
            return (Criteria) this;
        }

        public Criteria andApplicantIdEqualTo(Long value) {
            addCriterion("applicant_id =", value, "applicantId");
            return (Criteria) this;
        }

        public Criteria andIdEqualTo(Long value) {
            addCriterion("id =", value, "id");
            return (Criteria) this;
        }

        /**
         * A null list throws in addCriterion; any non-null List, even an empty one, is stored as
         * one list-value criterion.
         */
        public Criteria andIdIn(List<Long> value) {
            addCriterion("id in", value, "id");
            return (Criteria) this;
        }
    }

    public static class Criteria extends GeneratedCriteria {
        protected Criteria() {
            super();
        }
    }
}

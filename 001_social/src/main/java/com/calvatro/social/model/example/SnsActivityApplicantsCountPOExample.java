/*
 * Queries activity applicant counts by applicant or row id, each either as a single value or as a
 * list. The inherited company and is_deleted tests can be added to the same group.
 */
package com.calvatro.social.model.example;

import java.util.List;

/**
 * Query-by-example criteria for SnsActivityApplicantsCountPO (MyBatis Generator style).
 */
public class SnsActivityApplicantsCountPOExample extends BaseExample<SnsActivityApplicantsCountPOExample.Criteria> {
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    protected abstract static class GeneratedCriteria extends BaseCriteria<Criteria> {
        public Criteria andApplicantIdEqualTo(Long value) {
            addCriterion("applicant_id =", value, "applicantId");
            return (Criteria) this;
        }

        /**
         * The whole list becomes one list-value criterion; a null list throws, but an empty one is
         * accepted without complaint.
         */
        public Criteria andApplicantIdIn(List<Long> value) {
            addCriterion("applicant_id in", value, "applicantId");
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
    }

    public static class Criteria extends GeneratedCriteria {
        protected Criteria() {
            super();
        }
    }
}

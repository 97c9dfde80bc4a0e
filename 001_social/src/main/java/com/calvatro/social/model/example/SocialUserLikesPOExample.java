/*
 * Filters like rows by referenced id or id set, reference type, status or user. Each method
 * appends one condition and returns the same Criteria. For example,
 * andUserIdEqualTo(u).andRefTypeEqualTo(t).andRefIdIn(ids) adds three conditions.
 */
package com.calvatro.social.model.example;

import java.util.List;

/**
 * Query-by-example criteria for SocialUserLikesPO (MyBatis Generator style).
 */
public class SocialUserLikesPOExample extends BaseExample<SocialUserLikesPOExample.Criteria> {
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    protected abstract static class GeneratedCriteria extends BaseCriteria<Criteria> {
        public Criteria andRefIdEqualTo(Long value) {
            addCriterion("ref_id =", value, "refId");
            return (Criteria) this;
        }

        public Criteria andRefIdIn(List<Long> value) {
            // The list is passed unchanged as the set for ref_id in.
            addCriterion("ref_id in", value, "refId");
            return (Criteria) this;
        }

        public Criteria andRefTypeEqualTo(Integer value) {
            // ref_type and ref_id are separate columns, so filtering by id alone does not fix the
            // reference type.
            addCriterion("ref_type =", value, "refType");
            return (Criteria) this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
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

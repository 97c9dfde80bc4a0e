/*
 * Filters fan-point rows by anchor user, fan user, id, id set, point, status or vl_id. Each method
 * appends one condition and returns the same Criteria. For example,
 * andAnchorUserIdEqualTo(a).andFanUserIdEqualTo(f) narrows to one anchor and fan pair.
 */
package com.calvatro.social.model.example;

import java.util.List;

/**
 * Query-by-example criteria for SnsFanPointPO (MyBatis Generator style).
 */
public class SnsFanPointPOExample extends BaseExample<SnsFanPointPOExample.Criteria> {
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    protected abstract static class GeneratedCriteria extends BaseCriteria<Criteria> {
        public Criteria andAnchorUserIdEqualTo(Long value) {
            addCriterion("anchor_user_id =", value, "anchorUserId");
            return (Criteria) this;
        }

        public Criteria andFanUserIdEqualTo(Long value) {
            addCriterion("fan_user_id =", value, "fanUserId");
            return (Criteria) this;
        }

        public Criteria andIdEqualTo(Long value) {
            addCriterion("id =", value, "id");
            return (Criteria) this;
        }

        /**
         * The list becomes the in-set as given. Use it in place of repeated andIdEqualTo calls,
         * which would each add a separate condition on the same column.
         */
        public Criteria andIdIn(List<Long> value) {
            addCriterion("id in", value, "id");
            return (Criteria) this;
        }

        /**
         * Exact match on the point value. This example has no range comparisons.
         */
        public Criteria andPointEqualTo(Integer value) {
            addCriterion("point =", value, "point");
            return (Criteria) this;
        }

        public Criteria andStatusEqualTo(Byte value) {
            addCriterion("status =", value, "status");
            return (Criteria) this;
        }

        public Criteria andVlIdEqualTo(Long value) {
            // The vl_id column is matched by exact equality with a Long.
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

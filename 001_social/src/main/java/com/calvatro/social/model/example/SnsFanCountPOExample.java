/*
 * Filters fan-count rows by id, by a set of ids, by status or by user id. Each method adds one
 * condition to the Criteria that the factory override creates and returns that Criteria for
 * chaining.
 */
package com.calvatro.social.model.example;

import java.util.List;

/**
 * Query-by-example criteria for SnsFanCountPO (MyBatis Generator style).
 */
public class SnsFanCountPOExample extends BaseExample<SnsFanCountPOExample.Criteria> {
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    protected abstract static class GeneratedCriteria extends BaseCriteria<Criteria> {
        public Criteria andIdEqualTo(Long value) {
            addCriterion("id =", value, "id");
            return (Criteria) this;
        }

        public Criteria andIdIn(List<Long> value) {
            addCriterion("id in", value, "id");
            return (Criteria) this;
        }

        /**
         * In this example status takes an Integer, not the Byte some sibling examples use.
         */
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

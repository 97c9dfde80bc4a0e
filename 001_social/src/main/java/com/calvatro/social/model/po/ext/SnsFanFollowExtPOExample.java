/*
 * Query-by-example holder for SnsFanFollowExtPO whose Criteria adds no conditions of its own, so
 * only what BaseExample and BaseCriteria offer is available.
 */
package com.calvatro.social.model.po.ext;

import com.calvatro.social.model.example.BaseExample;

/**
 * Query-by-example criteria for SnsFanFollowExtPO (MyBatis Generator style).
 */
public class SnsFanFollowExtPOExample extends BaseExample<SnsFanFollowExtPOExample.Criteria> {
    /**
     * Overrides the BaseExample hook to supply a Criteria; because GeneratedCriteria is empty, any
     * condition comes from BaseCriteria.
     */
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    protected abstract static class GeneratedCriteria extends BaseCriteria<Criteria> {
    }

    public static class Criteria extends GeneratedCriteria {
        protected Criteria() {
            super();
        }
    }
}

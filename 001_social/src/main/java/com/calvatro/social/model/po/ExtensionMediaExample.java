/*
 * Builds query criteria for media rows on top of BaseExample, and its criteria type adds a single
 * condition, on user_id.
 */
package com.calvatro.social.model.po;

import com.calvatro.social.model.example.BaseExample;

/**
 * Query-by-example criteria for ExtensionMedia (MyBatis Generator style).
 */
public class ExtensionMediaExample extends BaseExample<ExtensionMediaExample.Criteria> {
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    protected abstract static class GeneratedCriteria extends BaseCriteria<Criteria> {
        public Criteria andUserIdEqualTo(Long value) {
            // Adds a user_id = value condition; the cast succeeds because Criteria is the only
            // concrete subclass declared, and returning it lets calls chain.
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

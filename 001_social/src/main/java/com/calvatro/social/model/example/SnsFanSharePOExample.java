/*
 * Supplies the example object for fan-share rows. Its Criteria declares no column methods, so any
 * filtering comes only from inherited BaseCriteria members.
 */
package com.calvatro.social.model.example;

/**
 * Query-by-example criteria for SnsFanSharePO (MyBatis Generator style).
 */
public class SnsFanSharePOExample extends BaseExample<SnsFanSharePOExample.Criteria> {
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

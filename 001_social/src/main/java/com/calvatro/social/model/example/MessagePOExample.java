/*
 * Message queries use this example through BaseExample's shared machinery; its Criteria defines no
 * columns beyond the inherited company and is_deleted tests.
 */
package com.calvatro.social.model.example;

/**
 * Query-by-example criteria for MessagePO (MyBatis Generator style).
 */
public class MessagePOExample extends BaseExample<MessagePOExample.Criteria> {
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

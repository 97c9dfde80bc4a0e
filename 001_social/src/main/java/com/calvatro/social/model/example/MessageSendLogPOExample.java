/*
 * Wires a bare Criteria into BaseExample for send log queries, so conditions are limited to the
 * inherited company_id and is_deleted equality filters.
 */
package com.calvatro.social.model.example;

/**
 * Query-by-example criteria for MessageSendLogPO (MyBatis Generator style).
 */
public class MessageSendLogPOExample extends BaseExample<MessageSendLogPOExample.Criteria> {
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

/*
 * Hooks its Criteria into BaseExample through createCriteriaInternal; the only filters it offers
 * are the inherited company_id and is_deleted equality tests.
 */
package com.calvatro.social.model.example;

/**
 * Query-by-example criteria for AppVersionDetailPO (MyBatis Generator style).
 */
public class AppVersionDetailPOExample extends BaseExample<AppVersionDetailPOExample.Criteria> {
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

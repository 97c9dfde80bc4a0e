/*
 * Supplies the criteria type for BaseExample queries on these answer-user rows; the criteria
 * define no conditions of their own, relying on BaseCriteria.
 */
package com.calvatro.social.model.po;

import com.calvatro.social.model.example.BaseExample;

/**
 * Query-by-example criteria for MerchantProductConsultAnswerUserPO (MyBatis Generator style).
 */
public class MerchantProductConsultAnswerUserPOExample extends BaseExample<MerchantProductConsultAnswerUserPOExample.Criteria> {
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

/*
 * Supplies the criteria type for BaseExample queries on consultation headers; the criteria add no
 * conditions of their own, so only what BaseCriteria offers is available.
 */
package com.calvatro.social.model.po;

import com.calvatro.social.model.example.BaseExample;

/**
 * Query-by-example criteria for MechantProdConsultHeaderPO (MyBatis Generator style).
 */
public class MechantProdConsultHeaderPOExample extends BaseExample<MechantProdConsultHeaderPOExample.Criteria> {
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    protected abstract static class GeneratedCriteria extends BaseCriteria<Criteria> {
    }

    public static class Criteria extends GeneratedCriteria {
        /**
         * Protected, so code outside this package and its subclasses gets instances through
         * createCriteriaInternal rather than by direct construction.
         */
        protected Criteria() {
            super();
        }
    }
}

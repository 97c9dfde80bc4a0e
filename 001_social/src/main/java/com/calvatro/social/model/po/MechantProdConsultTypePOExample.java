/*
 * Supplies the criteria type for BaseExample queries on consultation type rows; the criteria
 * define no conditions of their own.
 */
package com.calvatro.social.model.po;

import com.calvatro.social.model.example.BaseExample;

/**
 * Query-by-example criteria for MechantProdConsultTypePO (MyBatis Generator style).
 */
public class MechantProdConsultTypePOExample extends BaseExample<MechantProdConsultTypePOExample.Criteria> {
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    /**
     * Empty: the criteria add no conditions of their own and inherit all they offer from
     * BaseCriteria.
     */
    protected abstract static class GeneratedCriteria extends BaseCriteria<Criteria> {
    }

    public static class Criteria extends GeneratedCriteria {
        protected Criteria() {
            super();
        }
    }
}

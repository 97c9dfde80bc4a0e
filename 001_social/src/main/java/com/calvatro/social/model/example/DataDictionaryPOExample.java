/*
 * Builds dictionary queries on top of BaseExample. Its Criteria adds equality tests on category,
 * creator, code, description and id, plus an id list. The example also carries an offset and a
 * limit next to the inherited order and distinct settings.
 */
package com.calvatro.social.model.example;

import java.util.List;

/**
 * Query-by-example criteria for DataDictionaryPO (MyBatis Generator style).
 */
public class DataDictionaryPOExample extends BaseExample<DataDictionaryPOExample.Criteria> {
    /**
     * Only stored here, not applied by any code in this class; BaseExample.clear() leaves offset
     * and limit unchanged, so reset them by hand when reusing an example.
     */
    protected Long offset;

    protected Integer limit;

    public Long getOffset() {
        return offset;
    }

    public void setOffset(Long offset) {
        this.offset = offset;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    protected abstract static class GeneratedCriteria extends BaseCriteria<Criteria> {
        public Criteria andCategoryCodeEqualTo(String value) {
            addCriterion("category_code =", value, "categoryCode");
            // The cast succeeds because Criteria is the only subclass of this abstract class in
            // the file.
            return (Criteria) this;
        }

        public Criteria andCreateUseridEqualTo(Long value) {
            addCriterion("create_userid =", value, "createUserid");
            return (Criteria) this;
        }

        public Criteria andDictCodeEqualTo(String value) {
            addCriterion("dict_code =", value, "dictCode");
            return (Criteria) this;
        }

        public Criteria andDictDescEqualTo(String value) {
            addCriterion("dict_desc =", value, "dictDesc");
            return (Criteria) this;
        }

        public Criteria andIdEqualTo(Long value) {
            addCriterion("id =", value, "id");
            return (Criteria) this;
        }

        /**
         * A null list throws at once; an empty list is accepted and stored as a list-value
         * criterion.
         */
        public Criteria andIdIn(List<Long> value) {
            addCriterion("id in", value, "id");
            return (Criteria) this;
        }
    }

    public static class Criteria extends GeneratedCriteria {
        protected Criteria() {
            super();
        }
    }
}

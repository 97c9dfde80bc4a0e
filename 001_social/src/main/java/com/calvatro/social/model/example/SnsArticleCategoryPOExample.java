/*
 * Queries article categories by exact id or by a LIKE pattern on name. The example also carries an
 * offset and a limit next to the inherited order and distinct settings.
 */
package com.calvatro.social.model.example;

/**
 * Query-by-example criteria for SnsArticleCategoryPO (MyBatis Generator style).
 */
public class SnsArticleCategoryPOExample extends BaseExample<SnsArticleCategoryPOExample.Criteria> {
    /**
     * Only stored; clear() in BaseExample does not reset offset or limit.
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
        public Criteria andIdEqualTo(Long value) {
            addCriterion("id =", value, "id");
            return (Criteria) this;
        }

        /**
         * The value is bound as given with no % added, so under SQL LIKE a pattern without
         * wildcards matches only the exact name.
         */
        public Criteria andNameLike(String value) {
            addCriterion("name like", value, "name");
            return (Criteria) this;
        }
    }

    public static class Criteria extends GeneratedCriteria {
        protected Criteria() {
            super();
        }
    }
}

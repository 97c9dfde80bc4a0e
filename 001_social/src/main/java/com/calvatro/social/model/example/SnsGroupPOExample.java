/*
 * Filters group rows by creator, name, owner name, id, id set or status, and carries offset and
 * limit for paging. Chained methods each append one condition and return the same Criteria. Name
 * and owner name each come in an exact form and a like form.
 */
package com.calvatro.social.model.example;

import java.util.List;

/**
 * Query-by-example criteria for SnsGroupPO (MyBatis Generator style).
 */
public class SnsGroupPOExample extends BaseExample<SnsGroupPOExample.Criteria> {
    /**
     * Paging start, nullable and stored without checks.
     */
    protected Long offset;

    /**
     * Paging size, nullable and stored without checks.
     */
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
        public Criteria andCreateByEqualTo(Long value) {
            addCriterion("create_by =", value, "createBy");
            return (Criteria) this;
        }

        public Criteria andGroupNameEqualTo(String value) {
            // Exact match. The like variant below passes its value with no % added, so without
            // wildcards it matches the same rows as this one.
            addCriterion("group_name =", value, "groupName");
            return (Criteria) this;
        }

        public Criteria andGroupNameLike(String value) {
            addCriterion("group_name like", value, "groupName");
            return (Criteria) this;
        }

        public Criteria andGroupOwnerNameEqualTo(String value) {
            addCriterion("group_owner_name =", value, "groupOwnerName");
            return (Criteria) this;
        }

        /**
         * The pattern is passed as given, so the caller supplies any % wildcards.
         */
        public Criteria andGroupOwnerNameLike(String value) {
            addCriterion("group_owner_name like", value, "groupOwnerName");
            return (Criteria) this;
        }

        public Criteria andIdEqualTo(Long value) {
            addCriterion("id =", value, "id");
            return (Criteria) this;
        }

        /**
         * The list is bound unchanged as the set for an in condition.
         */
        public Criteria andIdIn(List<Long> value) {
            addCriterion("id in", value, "id");
            return (Criteria) this;
        }

        public Criteria andStatusEqualTo(Byte value) {
            addCriterion("status =", value, "status");
            return (Criteria) this;
        }
    }

    public static class Criteria extends GeneratedCriteria {
        protected Criteria() {
            super();
        }
    }
}

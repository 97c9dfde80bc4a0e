/*
 * Builds filter conditions for complaint rows and carries paging values on the same object. A
 * caller gets a Criteria through the inherited example machinery and chains and-methods on it.
 * Each method appends one column condition by handing addCriterion a SQL fragment, the bound value
 * and the property name, then returns the same Criteria. For example,
 * andAppCodeEqualTo(a).andStatusEqualTo(s) leaves two conditions on one Criteria. Offset and limit
 * are plain fields beside the criteria.
 */
package com.calvatro.social.model.example;

import java.util.Date;
import java.util.List;

/**
 * Query-by-example criteria for SnsComplainPO (MyBatis Generator style).
 */
public class SnsComplainPOExample extends BaseExample<SnsComplainPOExample.Criteria> {
    /**
     * Paging start, null until set. It is stored with no range check, so a negative value is kept
     * as given.
     */
    protected Long offset;

    /**
     * Paging size, also nullable and stored unchecked.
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
        // The override gives the inherited example machinery this file's Criteria subtype, so the
        // criteria it creates expose the and-methods below.
        return new Criteria();
    }

    protected abstract static class GeneratedCriteria extends BaseCriteria<Criteria> {
        public Criteria andAppCodeEqualTo(String value) {
            addCriterion("app_code =", value, "appCode");
            // The cast holds because every instance is a Criteria, which is all the factory above
            // creates. Returning this is what lets calls chain.
            return (Criteria) this;
        }

        public Criteria andContactNameLike(String value) {
            // No % wildcards are added and the value goes through as given, so a substring search
            // must carry its own.
            addCriterion("contact_name like", value, "contactName");
            return (Criteria) this;
        }

        public Criteria andContactPhoneLike(String value) {
            addCriterion("contact_phone like", value, "contactPhone");
            return (Criteria) this;
        }

        public Criteria andCreateUseridEqualTo(Long value) {
            addCriterion("create_userid =", value, "createUserid");
            return (Criteria) this;
        }

        public Criteria andCreateTimeGreaterThanOrEqualTo(Date value) {
            // Inclusive lower bound. Paired with the <= method below it gives a closed range, so a
            // row stamped exactly at either end matches.
            addCriterion("create_time >=", value, "createTime");
            return (Criteria) this;
        }

        public Criteria andCreateTimeLessThanOrEqualTo(Date value) {
            addCriterion("create_time <=", value, "createTime");
            return (Criteria) this;
        }

        public Criteria andCreateUseridIsNotNull() {
            // This condition has no value, so only the SQL fragment is passed.
            addCriterion("create_userid is not null");
            return (Criteria) this;
        }

        public Criteria andCreateUseridIsNull() {
            addCriterion("create_userid is null");
            return (Criteria) this;
        }

        public Criteria andCreateUsernameLike(String value) {
            addCriterion("create_username like", value, "createUsername");
            return (Criteria) this;
        }

        public Criteria andIdEqualTo(Long value) {
            addCriterion("id =", value, "id");
            return (Criteria) this;
        }

        public Criteria andIdIn(List<Long> value) {
            // The whole list is bound as the in-set and is passed on unchanged, including when it
            // is empty.
            addCriterion("id in", value, "id");
            return (Criteria) this;
        }

        public Criteria andPlatformIdEqualTo(Long value) {
            addCriterion("platform_id =", value, "platformId");
            return (Criteria) this;
        }

        public Criteria andReferenceTypeEqualTo(Integer value) {
            addCriterion("reference_type =", value, "referenceType");
            return (Criteria) this;
        }

        public Criteria andStatusEqualTo(Byte value) {
            // Status is compared as a Byte here, while some sibling examples use Integer for their
            // status column, so callers must pass the boxed type this signature names.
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

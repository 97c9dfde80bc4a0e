/*
 * Builds article queries. Equality tests cover category, creator, id, availability, top flag,
 * review, status, title and type. LIKE applies to creator name, title and type name, with
 * inclusive create-time bounds and list matching on id and status. Every call adds one criterion
 * to the current Criteria. The example also stores an offset and a limit.
 */
package com.calvatro.social.model.example;

import java.util.Date;
import java.util.List;

/**
 * Query-by-example criteria for SnsArticlePO (MyBatis Generator style).
 */
public class SnsArticlePOExample extends BaseExample<SnsArticlePOExample.Criteria> {
    /**
     * Stored only, and left unchanged by BaseExample.clear(), so a reused example carries its
     * previous offset and limit forward.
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

    /**
     * Each new Criteria starts with an empty criterion list; createCriteria registers it only when
     * no group exists yet.
     */
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    protected abstract static class GeneratedCriteria extends BaseCriteria<Criteria> {
        public Criteria andCategoryIdEqualTo(Long value) {
            addCriterion("category_id =", value, "categoryId");
            return (Criteria) this;
        }

        /**
         * For example, d1 here and d2 in andCreateTimeLessThanOrEqualTo on one Criteria yield
         * create_time >= d1 and create_time <= d2, so both dates are included.
         */
        public Criteria andCreateTimeGreaterThanOrEqualTo(Date value) {
            addCriterion("create_time >=", value, "createTime");
            return (Criteria) this;
        }

        public Criteria andCreateTimeLessThanOrEqualTo(Date value) {
            addCriterion("create_time <=", value, "createTime");
            return (Criteria) this;
        }

        public Criteria andCreateUseridEqualTo(Long value) {
            addCriterion("create_userid =", value, "createUserid");
            return (Criteria) this;
        }

        /**
         * The name goes to the statement unchanged, so under SQL LIKE any % or _ wildcard must
         * already be in the value.
         */
        public Criteria andCreateUsernameLike(String value) {
            addCriterion("create_username like", value, "createUsername");
            return (Criteria) this;
        }

        public Criteria andIdEqualTo(Long value) {
            addCriterion("id =", value, "id");
            return (Criteria) this;
        }

        public Criteria andIdIn(List<Long> value) {
            addCriterion("id in", value, "id");
            return (Criteria) this;
        }

        public Criteria andIsAvailableEqualTo(Integer value) {
            addCriterion("is_available =", value, "isAvailable");
            return (Criteria) this;
        }

        /**
         * Takes a Byte, so callers pass the flag as a byte value such as (byte) 1, not as an
         * Integer.
         */
        public Criteria andIsTopEqualTo(Byte value) {
            addCriterion("is_top =", value, "isTop");
            return (Criteria) this;
        }

        public Criteria andReviewEqualTo(Integer value) {
            addCriterion("review =", value, "review");
            return (Criteria) this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return (Criteria) this;
        }

        /**
         * Takes a List of String, whereas andStatusEqualTo takes an Integer; the strings are bound
         * as given, and an empty list is accepted while null throws.
         */
        public Criteria andStatusIn(List<String> value) {
            addCriterion("status in", value, "status");
            return (Criteria) this;
        }

        public Criteria andTitleEqualTo(String value) {
            addCriterion("title =", value, "title");
            return (Criteria) this;
        }

        /**
         * Like the other LIKE helpers here, it adds no wildcards of its own to the title pattern.
         */
        public Criteria andTitleLike(String value) {
            addCriterion("title like", value, "title");
            return (Criteria) this;
        }

        public Criteria andTypeEqualTo(String value) {
            addCriterion("type =", value, "type");
            return (Criteria) this;
        }

        public Criteria andTypeNameLike(String value) {
            addCriterion("type_name like", value, "typeName");
            return (Criteria) this;
        }
    }

    public static class Criteria extends GeneratedCriteria {
        protected Criteria() {
            super();
        }
    }
}

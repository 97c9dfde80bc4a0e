/*
 * Builds activity queries from many single-column conditions: equality on names, type, contact,
 * creator, group, location and source; LIKE on name and source; and open or closed bounds on
 * create, start and end times. Id can also be matched by list or excluded with <>. Each call adds
 * one criterion to the current Criteria. The example also carries an offset and a limit that this
 * class only stores.
 */
package com.calvatro.social.model.example;

import java.util.Date;
import java.util.List;

/**
 * Query-by-example criteria for SnsActivityPO (MyBatis Generator style).
 */
public class SnsActivityPOExample extends BaseExample<SnsActivityPOExample.Criteria> {
    /**
     * Not applied anywhere in this class, and BaseExample.clear() leaves it and limit untouched,
     * so they must be reset by hand when an example is reused.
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
        public Criteria andActivityNameEqualTo(String value) {
            addCriterion("activity_name =", value, "activityName");
            return (Criteria) this;
        }

        /**
         * The value is bound unchanged, with no wildcards added, so under SQL LIKE the caller
         * supplies any % or _; "Spring" alone matches only that exact name.
         */
        public Criteria andActivityNameLike(String value) {
            addCriterion("activity_name like", value, "activityName");
            return (Criteria) this;
        }

        public Criteria andActivityTypeEqualTo(Integer value) {
            addCriterion("activity_type =", value, "activityType");
            return (Criteria) this;
        }

        public Criteria andContactPhoneEqualTo(String value) {
            addCriterion("contact_phone =", value, "contactPhone");
            return (Criteria) this;
        }

        public Criteria andCreateByEqualTo(Long value) {
            addCriterion("create_by =", value, "createBy");
            return (Criteria) this;
        }

        /**
         * For example, calling this with d1 and then andCreateTimeLessThanOrEqualTo with d2 on one
         * Criteria adds create_time >= d1 and create_time <= d2, so both ends of the range are
         * inclusive.
         */
        public Criteria andCreateTimeGreaterThanOrEqualTo(Date value) {
            addCriterion("create_time >=", value, "createTime");
            return (Criteria) this;
        }

        public Criteria andCreateTimeLessThanOrEqualTo(Date value) {
            addCriterion("create_time <=", value, "createTime");
            return (Criteria) this;
        }

        /**
         * The inclusive lower bound here pairs with the strict upper bound of andEndTimeLessThan,
         * so a range from d1 to d2 keeps rows ending exactly at d1 but drops those ending exactly
         * at d2.
         */
        public Criteria andEndTimeGreaterThanOrEqualTo(Date value) {
            addCriterion("end_time >=", value, "endTime");
            return (Criteria) this;
        }

        /**
         * Strict comparison: a row whose end_time equals the given date is excluded.
         */
        public Criteria andEndTimeLessThan(Date value) {
            addCriterion("end_time <", value, "endTime");
            return (Criteria) this;
        }

        public Criteria andGroupIdEqualTo(Long value) {
            addCriterion("group_id =", value, "groupId");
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

        /**
         * Adds "id <>" as a single-value criterion; like every single-value helper, it throws on
         * null.
         */
        public Criteria andIdNotEqualTo(Long value) {
            addCriterion("id <>", value, "id");
            return (Criteria) this;
        }

        public Criteria andLocationEqualTo(String value) {
            addCriterion("location =", value, "location");
            return (Criteria) this;
        }

        public Criteria andSourceNameEqualTo(String value) {
            addCriterion("source_name =", value, "sourceName");
            return (Criteria) this;
        }

        /**
         * Passes the pattern through untouched, like andActivityNameLike, so wildcards come from
         * the caller.
         */
        public Criteria andSourceNameLike(String value) {
            addCriterion("source_name like", value, "sourceName");
            return (Criteria) this;
        }

        public Criteria andSourceTypeEqualTo(String value) {
            addCriterion("source_type =", value, "sourceType");
            return (Criteria) this;
        }

        /**
         * Strict, unlike andStartTimeLessThanOrEqualTo: a start_time equal to the given date fails
         * this test but passes the other.
         */
        public Criteria andStartTimeGreaterThan(Date value) {
            addCriterion("start_time >", value, "startTime");
            return (Criteria) this;
        }

        public Criteria andStartTimeLessThanOrEqualTo(Date value) {
            addCriterion("start_time <=", value, "startTime");
            return (Criteria) this;
        }
    }

    public static class Criteria extends GeneratedCriteria {
        protected Criteria() {
            super();
        }
    }
}

/*
 * A subclass supplies its Criteria type through createCriteriaInternal, and callers then build
 * condition groups with createCriteria or or(). Each Criteria collects Criterion objects in call
 * order. Each Criterion stores its SQL fragment and bound values, plus exactly one flag: no value,
 * one value, a collection, or a pair. The four filtered views expose those groups. All lists are
 * plain ArrayLists that the getters return directly.
 */
package com.calvatro.social.model.example;

import java.util.ArrayList;
import java.util.List;

/**
 * What every query-by-example class shares (MyBatis Generator style): the ORed criteria, the order and distinct
 * flags, and the criterion lists that the mapper XML renders. Each example adds its own criteria methods.
 */
public abstract class BaseExample<C extends BaseExample.BaseCriteria<C>> {
    /**
     * Stored exactly as given with no checking; it is null until set and becomes null again after
     * clear().
     */
    protected String orderByClause;

    protected boolean distinct;

    /**
     * Groups registered by or() and createCriteria(), kept in the order added; getOredCriteria
     * hands out this same live list.
     */
    protected List<C> oredCriteria;

    protected BaseExample() {
        oredCriteria = new ArrayList<C>();
    }

    public void setOrderByClause(String orderByClause) {
        this.orderByClause = orderByClause;
    }

    public String getOrderByClause() {
        return orderByClause;
    }

    public void setDistinct(boolean distinct) {
        this.distinct = distinct;
    }

    public boolean isDistinct() {
        return distinct;
    }

    public List<C> getOredCriteria() {
        return oredCriteria;
    }

    public void or(C criteria) {
        oredCriteria.add(criteria);
    }

    /**
     * Always appends a new group, even when the list is empty, so calling or() first has the same
     * effect as createCriteria().
     */
    public C or() {
        C criteria = createCriteriaInternal();
        oredCriteria.add(criteria);
        return criteria;
    }

    /**
     * Registers the new Criteria only when no group exists yet; a second call returns a Criteria
     * that is not in oredCriteria, so its conditions take no effect unless it is passed to or(C).
     */
    public C createCriteria() {
        C criteria = createCriteriaInternal();
        if (oredCriteria.size() == 0) {
            oredCriteria.add(criteria);
        }
        return criteria;
    }

    protected abstract C createCriteriaInternal();

    /**
     * Empties the groups and resets order and distinct; subclass fields such as offset or limit
     * keep their values.
     */
    public void clear() {
        oredCriteria.clear();
        orderByClause = null;
        distinct = false;
    }

    public abstract static class BaseCriteria<C extends BaseCriteria<C>> {
        protected List<Criterion> criteria;

        protected BaseCriteria() {
            super();
            criteria = new ArrayList<Criterion>();
        }

        public boolean isValid() {
            return criteria.size() > 0;
        }

        /**
         * Returns the same live list as getCriteria; neither method copies it.
         */
        public List<Criterion> getAllCriteria() {
            return criteria;
        }

        public List<Criterion> getCriteria() {
            return criteria;
        }

        // The data aspect reads these four views to see which columns are already filtered.
        public List<Criterion> getCriteriaWithoutValue() {
            return select(true, false, false, false);
        }

        public List<Criterion> getCriteriaWithSingleValue() {
            return select(false, true, false, false);
        }

        public List<Criterion> getCriteriaWithListValue() {
            return select(false, false, true, false);
        }

        public List<Criterion> getCriteriaWithBetweenValue() {
            return select(false, false, false, true);
        }

        /**
         * Each Criterion has exactly one of its four flags set by its constructor, so every
         * criterion lands in exactly one view; for example [id =, id in list] yields one
         * single-value entry and one list-value entry.
         */
        private List<Criterion> select(boolean noValue, boolean singleValue, boolean listValue, boolean betweenValue) {
            List<Criterion> list = new ArrayList<Criterion>();
            for (Criterion c : criteria) {
                if ((noValue && c.isNoValue()) || (singleValue && c.isSingleValue())
                        || (listValue && c.isListValue()) || (betweenValue && c.isBetweenValue())) {
                    list.add(c);
                }
            }
            return list;
        }

        protected void addCriterion(String condition) {
            if (condition == null) {
                throw new RuntimeException("Value for condition cannot be null");
            }
            criteria.add(new Criterion(condition));
        }

        /**
         * property only names the field in the error message; for example
         * andCompanyIdEqualTo(null) throws "Value for companyId cannot be null". An empty
         * collection is not null, so it is accepted.
         */
        protected void addCriterion(String condition, Object value, String property) {
            if (value == null) {
                throw new RuntimeException("Value for " + property + " cannot be null");
            }
            criteria.add(new Criterion(condition, value));
        }

        /**
         * Both bounds must be non-null; the pair is stored as one between-value criterion.
         */
        protected void addCriterion(String condition, Object value1, Object value2, String property) {
            if (value1 == null || value2 == null) {
                throw new RuntimeException("Between values for " + property + " cannot be null");
            }
            criteria.add(new Criterion(condition, value1, value2));
        }

        // The data aspects call these two by reflection on every example.
        public C andCompanyIdEqualTo(Long value) {
            addCriterion("company_id =", value, "companyId");
            return self();
        }

        public C andIsDeletedEqualTo(Integer value) {
            addCriterion("is_deleted =", value, "isDeleted");
            return self();
        }

        /**
         * The unchecked cast holds as long as each subclass passes its own type as C, which every
         * example here does with its Criteria.
         */
        @SuppressWarnings("unchecked")
        protected C self() {
            return (C) this;
        }
    }

    /**
     * condition is the SQL text up to and including the operator, such as "company_id ="; the
     * values are kept apart from it, and toString returns only the condition.
     */
    public static class Criterion {
        private String condition;

        private Object value;

        private Object secondValue;

        private boolean noValue;

        private boolean singleValue;

        private boolean betweenValue;

        private boolean listValue;

        /**
         * Null for every criterion that the addCriterion helpers create, because they call only
         * the constructors without a type handler.
         */
        private String typeHandler;

        public String getCondition() {
            return condition;
        }

        public Object getValue() {
            return value;
        }

        public Object getSecondValue() {
            return secondValue;
        }

        public boolean isNoValue() {
            return noValue;
        }

        public boolean isSingleValue() {
            return singleValue;
        }

        public boolean isBetweenValue() {
            return betweenValue;
        }

        public boolean isListValue() {
            return listValue;
        }

        public String getTypeHandler() {
            return typeHandler;
        }

        protected Criterion(String condition) {
            super();
            this.condition = condition;
            this.typeHandler = null;
            this.noValue = true;
        }

        /**
         * Any java.util.Collection, such as the List passed to an in-method, makes a list-value
         * criterion; anything else, arrays included, counts as a single value.
         */
        protected Criterion(String condition, Object value, String typeHandler) {
            super();
            this.condition = condition;
            this.value = value;
            this.typeHandler = typeHandler;
            if (value instanceof java.util.Collection<?>) {
                this.listValue = true;
            } else {
                this.singleValue = true;
            }
        }

        protected Criterion(String condition, Object value) {
            this(condition, value, null);
        }

        /**
         * Marks the criterion as between-valued whatever the values are; the null checks happen
         * earlier, in addCriterion.
         */
        protected Criterion(String condition, Object value, Object secondValue, String typeHandler) {
            super();
            this.condition = condition;
            this.value = value;
            this.secondValue = secondValue;
            this.typeHandler = typeHandler;
            this.betweenValue = true;
        }

        protected Criterion(String condition, Object value, Object secondValue) {
            this(condition, value, secondValue, null);
        }

        @Override
        public String toString() {
            return condition;
        }
    }
}

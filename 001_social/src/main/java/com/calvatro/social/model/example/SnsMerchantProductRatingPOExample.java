/*
 * Filters product rating rows by channel code, availability flag, or one or more product ids. Each
 * method appends one condition and returns the same Criteria for chaining.
 */
package com.calvatro.social.model.example;

import java.util.List;

/**
 * Query-by-example criteria for SnsMerchantProductRatingPO (MyBatis Generator style).
 */
public class SnsMerchantProductRatingPOExample extends BaseExample<SnsMerchantProductRatingPOExample.Criteria> {
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    protected abstract static class GeneratedCriteria extends BaseCriteria<Criteria> {
        public Criteria andChannelCodeEqualTo(String value) {
            addCriterion("channel_code =", value, "channelCode");
            return (Criteria) this;
        }

        public Criteria andIsAvailableEqualTo(Integer value) {
            // is_available is compared as an Integer, by exact equality.
            addCriterion("is_available =", value, "isAvailable");
            return (Criteria) this;
        }

        public Criteria andMpIdEqualTo(Long value) {
            addCriterion("mp_id =", value, "mpId");
            return (Criteria) this;
        }

        public Criteria andMpIdIn(List<Long> value) {
            // This is the set form of the product filter. The list is passed as given to become
            // the in-set.
            addCriterion("mp_id in", value, "mpId");
            return (Criteria) this;
        }
    }

    public static class Criteria extends GeneratedCriteria {
        protected Criteria() {
            super();
        }
    }
}

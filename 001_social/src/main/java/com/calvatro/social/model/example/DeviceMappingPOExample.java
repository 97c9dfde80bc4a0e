/*
 * Lets device mapping queries filter by device number, availability flag and user, either one user
 * id or a list of them, on top of the inherited company and is_deleted filters.
 */
package com.calvatro.social.model.example;

import java.util.List;

/**
 * Query-by-example criteria for DeviceMappingPO (MyBatis Generator style).
 */
public class DeviceMappingPOExample extends BaseExample<DeviceMappingPOExample.Criteria> {
    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    protected abstract static class GeneratedCriteria extends BaseCriteria<Criteria> {
        public Criteria andDeviceNoEqualTo(String value) {
            addCriterion("device_no =", value, "deviceNo");
            return (Criteria) this;
        }

        public Criteria andIsAvailableEqualTo(Integer value) {
            addCriterion("is_available =", value, "isAvailable");
            return (Criteria) this;
        }

        public Criteria andUserIdEqualTo(Long value) {
            addCriterion("user_id =", value, "userId");
            return (Criteria) this;
        }

        /**
         * The List becomes one list-value criterion; null throws in addCriterion, while an empty
         * list is accepted.
         */
        public Criteria andUserIdIn(List<Long> value) {
            addCriterion("user_id in", value, "userId");
            return (Criteria) this;
        }
    }

    public static class Criteria extends GeneratedCriteria {
        protected Criteria() {
            super();
        }
    }
}

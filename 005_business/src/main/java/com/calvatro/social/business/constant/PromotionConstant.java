package com.calvatro.social.business.constant;

/**
 * Promotion constants of the shopping guide.
 */
public final class PromotionConstant {

    private PromotionConstant() {
    }

    /** Sort weight of a promotion tag: the lighter shows first. */
    public enum PromotionTagWeight {
        /**
         * The lighter weight sorts first: reduced price, then discount, then gift.
         */
        REDUCED_PRICE(1),
        DISCOUNT(2),
        GIFT(3);

        private final Integer weight;

        PromotionTagWeight(Integer weight) {
            this.weight = weight;
        }

        public Integer getWeight() {
            return weight;
        }
    }
}

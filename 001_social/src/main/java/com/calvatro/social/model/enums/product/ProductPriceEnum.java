/*
 * Lists the pricing methods by integer code and resolves a code to its constant.
 */
package com.calvatro.social.model.enums.product;

public enum ProductPriceEnum {

    // 普通计价
    COMMON(1),

    // 积分计价
    POINT(2),

    // 组合积分计价
    COMBINE(3);

    private Integer pricingMethod;

    ProductPriceEnum(Integer pricingMethod) {
        this.pricingMethod = pricingMethod;
    }

    public Integer getPricingMethod() {
        return pricingMethod;
    }

    public static ProductPriceEnum of(Integer pricingMethod) {
        for (ProductPriceEnum e : ProductPriceEnum.values()) {
            if (e.getPricingMethod().equals(pricingMethod)) {
                return e;
            }
        }
        // Null or unknown codes fall back to COMMON, so of(3) gives COMBINE but of(7) gives
        // COMMON.
        return COMMON;
    }
}

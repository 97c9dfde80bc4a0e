/*
 * Codes for the kind of product, 0 for normal up to 3 for combined, in declaration order; getValue
 * returns the Integer code and getName the label, with no reverse lookup.
 */
package com.calvatro.social.model.enums.product;

/**
 * 商品类型（typeOfProduct）
 */
public enum MerchantProductTypeEnum {
    NORMAL_PRODUCT(0, "普通商品"),
    SERIES_PRODUCT(1, "系列商品"),
    VIRTUAL_PRODUCT(2, "虚拟商品"),
    COMBINE_PRODUCT(3, "组合商品");

    private final Integer value;
    private final String name;

    MerchantProductTypeEnum(Integer value, String name) {
        this.value = value;
        this.name = name;
    }

    public Integer getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}

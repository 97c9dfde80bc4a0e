/*
 * Listing states as Integer codes, 0 for off the shelf and 1 for on it; getValue gives the code
 * and getName the label.
 */
package com.calvatro.social.model.enums.product;

/**
 * 商品字典值
 */
public enum ProductDictEnum {
    IS_OFFLINE(0, "下架"),
    IS_ONLINE(1, "上架");

    private final Integer value;
    private final String name;

    ProductDictEnum(Integer value, String name) {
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

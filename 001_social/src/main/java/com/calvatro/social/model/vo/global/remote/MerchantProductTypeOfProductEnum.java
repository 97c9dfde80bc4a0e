/*
 * Maps each merchant-product form to a fixed integer code from 0 to 4 with a display name, and
 * offers checks on raw codes.
 */
package com.calvatro.social.model.vo.global.remote;

import java.util.Arrays;

/**
 * 商家商品产品形态
 */
public enum MerchantProductTypeOfProductEnum {
    /**
     * 普通形式
     */
    NORMAL(0,"普通形式"),

    /**
     * 系列主品
     */
    MAIN_SERIES(1,"系列主品"),

    /**
     * 系列子品
     */
    CHILD_SERIES(2,"系列子品"),

    /**
     * 系列虚品
     */
    SERIES(3,"系列虚品"),


    /**
     * 组合商品
     */
    COMBINE(4,"组合商品")

    ;

    private MerchantProductTypeOfProductEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * The result depends only on the argument, not on the constant this is called on; only code 3
     * (SERIES) returns true, and null returns false.
     */
    public boolean isVirtual(Integer type) {
        return type != null && type.equals(SERIES.getType());
    }

    public boolean isSeries(Integer type) {
        if (type == null) {
            return false;
        }
        // Codes 1, 2 and 3 count as series, so isSeries(2) is true while 0 (NORMAL) and 4
        // (COMBINE) give false; contains compares with equals, so boxed values match by value.
        Integer[] t = {MAIN_SERIES.getType(), CHILD_SERIES.getType(), SERIES.getType()};
        return Arrays.asList(t).contains(type);
    }

    public Integer getType() {
        return this.type;
    }

    public String getName() {
        return this.name;
    }

    private Integer type;
    private String name;

}

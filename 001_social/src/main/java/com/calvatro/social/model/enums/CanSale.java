/*
 * Sale states keyed by the integer codes 0, 1 and 2.
 */
package com.calvatro.social.model.enums;

public enum  CanSale {
        VERIFIED(2),
    ON_SHELF(1),
    OFF_SHELF(0)
    ;
    private Integer code;
    CanSale(Integer code) {
        this.code = code;
    }
    public Integer getCode() {
        return code;
    }
}

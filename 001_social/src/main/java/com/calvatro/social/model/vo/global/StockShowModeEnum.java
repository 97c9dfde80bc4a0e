/*
 * Selects how stock is shown: hidden, as a count, or only as in or out of stock.
 */
package com.calvatro.social.model.vo.global;

public enum StockShowModeEnum {
    /**不显示库存*/
    NOTSHOW,

    /**显示库存数值*/
    NUMSHOW,

    /**显示库存为有或无*/
    BLURSHOW
    ;
}

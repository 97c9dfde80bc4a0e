/*
 * Serializable holder of one monthly sale count as a boxed Integer, which stays null until set
 * rather than zero.
 */
package com.calvatro.social.model.vo.input;

import java.io.Serializable;

public class SaleStatisticsVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer monthSaleNum;

    public Integer getMonthSaleNum() {
        return monthSaleNum;
    }

    public void setMonthSaleNum(Integer monthSaleNum) {
        this.monthSaleNum = monthSaleNum;
    }
}

/*
 * Serializable pair linking an mpId to a canSale flag held as an Integer.
 */
package com.calvatro.social.model;

import java.io.Serializable;

public class MerchantProductCanSaleVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Integer rather than boolean, so null can be set as well as any number.
     */
    private Integer canSale;
    private Long mpId;

    public Integer getCanSale() {
        return canSale;
    }

    public void setCanSale(Integer canSale) {
        this.canSale = canSale;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }
}

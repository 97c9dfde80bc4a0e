/*
 * Extends SnsMerchantProductRatingPO with one more nullable Integer, newRate, which is stored and
 * returned unchanged; the class is serializable.
 */
package com.calvatro.social.model.po.ext;

import com.calvatro.social.model.po.SnsMerchantProductRatingPO;
import java.io.Serializable;

public class SnsMerchantProductRatingExt extends SnsMerchantProductRatingPO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer newRate;

    public Integer getNewRate() {
        return newRate;
    }

    public void setNewRate(Integer newRate) {
        this.newRate = newRate;
    }
}

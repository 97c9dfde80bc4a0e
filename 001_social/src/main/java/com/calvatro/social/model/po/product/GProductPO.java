/*
 * Serializable pair of a product mpId and its merchantSeriesId with plain accessors. Unlike the
 * order records it does not extend BasePO, so these two are its only instance fields.
 */
package com.calvatro.social.model.po.product;

import java.io.Serializable;

public class GProductPO implements Serializable {

    private static final long serialVersionUID = -7186764044977370372L;

    private Long mpId;
    private Long merchantSeriesId;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getMerchantSeriesId() {
        return merchantSeriesId;
    }

    public void setMerchantSeriesId(Long merchantSeriesId) {
        this.merchantSeriesId = merchantSeriesId;
    }
}

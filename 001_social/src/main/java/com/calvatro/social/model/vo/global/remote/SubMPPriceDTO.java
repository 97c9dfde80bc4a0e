/*
 * Holds the prices of one product inside a combination: its id and count, six separately stored
 * price kinds and a combinePriceTotal. No method derives one price from another; each value is
 * whatever the caller sets, and each starts null.
 */
package com.calvatro.social.model.vo.global.remote;

import java.io.Serializable;
import java.math.BigDecimal;

public class SubMPPriceDTO implements Serializable {

    /**
     * Java serialization checks this id between writer and reader, so changing it stops earlier
     * serialized instances from loading.
     */
    private static final long serialVersionUID = 8222252974152519751L;

    /**组合促销商品ID*/
    private Long mpId;

    /**
     * Boxed Integer; unboxing it when unset throws NullPointerException, so check for null before
     * using it in arithmetic.
     */
    private Integer count;

    /**实际价格*/
    private BigDecimal realPrice;

    /**售卖价格*/
    private BigDecimal merchantProductPrice;

    /**采购价*/
    private BigDecimal purchasingPrice;

    /** 区域价格 根据区域名称 */
    private BigDecimal marketPrice;

    /** 区域价格 根据区域ID*/
    private BigDecimal outPrice;

    /** 结算价*/
    private BigDecimal settlePrice;

    /**
     * Stored, not computed, so it does not change when count or the other prices change.
     */
    private BigDecimal combinePriceTotal; //组合商品总价


    public BigDecimal getCombinePriceTotal() {
        return combinePriceTotal;
    }

    public void setCombinePriceTotal(BigDecimal combinePriceTotal) {
        this.combinePriceTotal = combinePriceTotal;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    /**
     * Compare these amounts with compareTo: BigDecimal equals also checks scale, so 5.0 and 5.00
     * differ under equals.
     */
    public BigDecimal getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(BigDecimal realPrice) {
        this.realPrice = realPrice;
    }

    public BigDecimal getMerchantProductPrice() {
        return merchantProductPrice;
    }

    public void setMerchantProductPrice(BigDecimal merchantProductPrice) {
        this.merchantProductPrice = merchantProductPrice;
    }

    public BigDecimal getPurchasingPrice() {
        return purchasingPrice;
    }

    public void setPurchasingPrice(BigDecimal purchasingPrice) {
        this.purchasingPrice = purchasingPrice;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public BigDecimal getOutPrice() {
        return outPrice;
    }

    public void setOutPrice(BigDecimal outPrice) {
        this.outPrice = outPrice;
    }

    public BigDecimal getSettlePrice() {
        return settlePrice;
    }

    public void setSettlePrice(BigDecimal settlePrice) {
        this.settlePrice = settlePrice;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}

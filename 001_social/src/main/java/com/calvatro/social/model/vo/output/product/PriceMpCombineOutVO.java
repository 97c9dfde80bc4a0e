/*
 * Serializable price entry for one sub mp: its subMpId, market price, sale price with tax and
 * subAddPrice, plus nested charging groups. Its list of PriceMpChargingGroupOutVO, each holding
 * PriceMpChargingOutVO entries, forms a three-level tree: this entry, its groups, and their
 * charges.
 */
package com.calvatro.social.model.vo.output.product;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PriceMpCombineOutVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long subMpId;
    private BigDecimal marketPrice;
    private BigDecimal salePriceWithTax;
    /**
     * A separate BigDecimal; nothing here derives it from, or checks it against, the two prices
     * above.
     */
    private BigDecimal subAddPrice;
    /**
     * The same list object goes in and comes out, so a caller's later edits show through; it is
     * null until set.
     */
    private List<PriceMpChargingGroupOutVO> priceMpChargingGroupOutVOList;

    public Long getSubMpId() {
        return subMpId;
    }

    public void setSubMpId(Long subMpId) {
        this.subMpId = subMpId;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public BigDecimal getSalePriceWithTax() {
        return salePriceWithTax;
    }

    public void setSalePriceWithTax(BigDecimal salePriceWithTax) {
        this.salePriceWithTax = salePriceWithTax;
    }

    public BigDecimal getSubAddPrice() {
        return subAddPrice;
    }

    public void setSubAddPrice(BigDecimal subAddPrice) {
        this.subAddPrice = subAddPrice;
    }

    public List<PriceMpChargingGroupOutVO> getPriceMpChargingGroupOutVOList() {
        return priceMpChargingGroupOutVOList;
    }

    public void setPriceMpChargingGroupOutVOList(List<PriceMpChargingGroupOutVO> priceMpChargingGroupOutVOList) {
        this.priceMpChargingGroupOutVOList = priceMpChargingGroupOutVOList;
    }
}

/*
 * Serializable price result for one id: a sale price with tax, a market price, and a list of
 * PriceMpCombineGroupOutVO entries.
 */
package com.calvatro.social.model.vo.output.product;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class MpCombinePriceOutVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both prices are BigDecimal with no relation enforced here, so salePriceWithTax may be above,
     * equal to or below marketPrice; compare them with compareTo.
     */
    private BigDecimal salePriceWithTax;
    private Long id;
    private BigDecimal marketPrice;
    /**
     * Stored and returned as the same list, so changes a caller makes after setting show through
     * here.
     */
    private List<PriceMpCombineGroupOutVO> priceMpCombineGroupOutVOList;

    public BigDecimal getSalePriceWithTax() {
        return salePriceWithTax;
    }

    public void setSalePriceWithTax(BigDecimal salePriceWithTax) {
        this.salePriceWithTax = salePriceWithTax;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public List<PriceMpCombineGroupOutVO> getPriceMpCombineGroupOutVOList() {
        return priceMpCombineGroupOutVOList;
    }

    public void setPriceMpCombineGroupOutVOList(List<PriceMpCombineGroupOutVO> priceMpCombineGroupOutVOList) {
        this.priceMpCombineGroupOutVOList = priceMpCombineGroupOutVOList;
    }
}

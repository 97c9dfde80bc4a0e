/*
 * Carries one price sheet's identity (name, id, code and third code) together with a price line id
 * and three amounts: price, lowestPrice and highestPrice. Every field starts null and is only read
 * and written through plain accessors, and no check keeps lowestPrice at or below price or price
 * at or below highestPrice.
 */
package com.calvatro.social.model.vo.global.remote;

import java.io.Serializable;
import java.math.BigDecimal;

public class PriceSheetDTO implements Serializable {

    private String priceSheetName;

    private Long priceSheetId;

    private String priceSheetCode;

    /**
     * Stored apart from priceSheetCode; neither code is derived from the other.
     */
    private String priceSheetThirdCode;

    private Long priceLineId;

    /**
     * BigDecimal keeps scale, so 10.0 and 10.00 are not equal under equals; compare these amounts
     * with compareTo, which returns 0 for that pair.
     */
    private BigDecimal price;

    private BigDecimal lowestPrice;

    private BigDecimal highestPrice;

    public String getPriceSheetName() {
        return priceSheetName;
    }

    public void setPriceSheetName(String priceSheetName) {
        this.priceSheetName = priceSheetName;
    }

    public Long getPriceSheetId() {
        return priceSheetId;
    }

    public void setPriceSheetId(Long priceSheetId) {
        this.priceSheetId = priceSheetId;
    }

    public String getPriceSheetCode() {
        return priceSheetCode;
    }

    public void setPriceSheetCode(String priceSheetCode) {
        this.priceSheetCode = priceSheetCode;
    }

    public String getPriceSheetThirdCode() {
        return priceSheetThirdCode;
    }

    public void setPriceSheetThirdCode(String priceSheetThirdCode) {
        this.priceSheetThirdCode = priceSheetThirdCode;
    }

    public Long getPriceLineId() {
        return priceLineId;
    }

    public void setPriceLineId(Long priceLineId) {
        this.priceLineId = priceLineId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(BigDecimal lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public BigDecimal getHighestPrice() {
        return highestPrice;
    }

    public void setHighestPrice(BigDecimal highestPrice) {
        this.highestPrice = highestPrice;
    }

}

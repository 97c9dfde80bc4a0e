/*
 * Holds one price entry for a merchant product. It has an id, an Integer type code, and BigDecimal
 * sale, market, original, membership, recommended retail and tax-inclusive purchase prices. It
 * also has a point price, order quantity numbers and a list of PriceMpChargingGroupOutVO. All
 * properties are independent and nullable, and no accessor validates or derives anything.
 */
package com.calvatro.social.model.remote.product;

import com.calvatro.social.model.vo.output.product.MerchantProductPricePointVO;
import com.calvatro.social.model.vo.output.product.PriceMpChargingGroupOutVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Inherits equals and hashCode from Object, so two instances with equal fields compare unequal and
 * a Set keeps both.
 */
public class MerchantProductPriceChannelVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal salePriceWithTax;
    private BigDecimal marketPrice;
    private MerchantProductPricePointVO pointPrice;
    /**
     * The type is a raw Integer; this class gives its values no meaning and accepts any integer or
     * null.
     */
    private Integer type;
    /**
     * The list is stored and returned as the same object without copying, so callers share it; it
     * may also be null, so check before iterating.
     */
    private List<PriceMpChargingGroupOutVO> priceMpChargingGroupOutVOList;
    private Integer orderMultipleNum;
    private Integer orderStartNum;
    private Long id;
    private BigDecimal originalPrice;
    private BigDecimal membershipPrice;
    private BigDecimal recommendRetailPrice;
    /**
     * Named purchasePriceWithTax here but purchasePricesWithTax in MerchantProductPromotionDTO, so
     * copy tools that match property names will not transfer this value between the two classes.
     */
    private BigDecimal purchasePriceWithTax;

    public BigDecimal getSalePriceWithTax() {
        return salePriceWithTax;
    }

    public void setSalePriceWithTax(BigDecimal salePriceWithTax) {
        this.salePriceWithTax = salePriceWithTax;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public MerchantProductPricePointVO getPointPrice() {
        return pointPrice;
    }

    public void setPointPrice(MerchantProductPricePointVO pointPrice) {
        this.pointPrice = pointPrice;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public List<PriceMpChargingGroupOutVO> getPriceMpChargingGroupOutVOList() {
        return priceMpChargingGroupOutVOList;
    }

    public void setPriceMpChargingGroupOutVOList(List<PriceMpChargingGroupOutVO> priceMpChargingGroupOutVOList) {
        this.priceMpChargingGroupOutVOList = priceMpChargingGroupOutVOList;
    }

    public Integer getOrderMultipleNum() {
        return orderMultipleNum;
    }

    public void setOrderMultipleNum(Integer orderMultipleNum) {
        this.orderMultipleNum = orderMultipleNum;
    }

    public Integer getOrderStartNum() {
        return orderStartNum;
    }

    public void setOrderStartNum(Integer orderStartNum) {
        this.orderStartNum = orderStartNum;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    public BigDecimal getMembershipPrice() {
        return membershipPrice;
    }

    public void setMembershipPrice(BigDecimal membershipPrice) {
        this.membershipPrice = membershipPrice;
    }

    public BigDecimal getRecommendRetailPrice() {
        return recommendRetailPrice;
    }

    public void setRecommendRetailPrice(BigDecimal recommendRetailPrice) {
        this.recommendRetailPrice = recommendRetailPrice;
    }

    public BigDecimal getPurchasePriceWithTax() {
        return purchasePriceWithTax;
    }

    public void setPurchasePriceWithTax(BigDecimal purchasePriceWithTax) {
        this.purchasePriceWithTax = purchasePriceWithTax;
    }
}

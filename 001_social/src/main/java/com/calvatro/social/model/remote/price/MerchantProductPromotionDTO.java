/*
 * Collects the pricing data for one merchant product in a single serializable holder. It holds
 * BigDecimal price figures, a post-tax rate, a promotion's id, type, price and dates, order
 * quantity numbers, member level and type, and channel, area and store. It also holds ingredients,
 * a point price, and a PriceSheetDTO next to a QueryPriceSheet. Each property is set and read on
 * its own, and the class computes nothing, so no relation such as the lowest price not exceeding
 * the highest is enforced. Serializing an instance also serializes every non-null nested object
 * and list element, so their classes must be serializable.
 */
package com.calvatro.social.model.remote.price;

import com.calvatro.social.model.vo.global.remote.PriceSheetDTO;
import com.calvatro.social.model.vo.global.remote.QueryPriceSheet;
import com.calvatro.social.model.vo.output.product.IngredientVO;
import com.calvatro.social.model.vo.output.product.MerchantProductPricePointVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class MerchantProductPromotionDTO implements Serializable {

    /**
     * Fixing the version id at 1 keeps streams written before a compatible change, such as an
     * added field, readable; the new field then reads as null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Prices are BigDecimal, so compare them with compareTo rather than equals: equals also
     * compares scale, so 10.0 and 10.00 are unequal under equals while compareTo returns 0. Unset
     * prices are null and must be checked before any arithmetic.
     */
    private BigDecimal originalPrice;
    private BigDecimal merchantProductPrice;
    private BigDecimal lowestPrice;
    private BigDecimal highestPrice;
    private BigDecimal memberPrice;
    /**
     * The ingredients list is kept and handed out as the same reference without copying, so
     * editing the list a caller passed in or got back edits this object's contents.
     */
    private List<IngredientVO> ingredients;
    private Long merchantProductId;
    private BigDecimal membershipPrice;
    /**
     * Uses the same MerchantProductPricePointVO type as MerchantProductPriceChannelVO's
     * pointPrice, so setting one from the other shares a single object between both holders.
     */
    private MerchantProductPricePointVO pointPrice;
    private BigDecimal purchasePricesWithTax;
    private BigDecimal salePriceWithTax;
    /**
     * Member level and type are free-form strings; nothing checks them against a known set of
     * values.
     */
    private String memberLevel;
    private String memberType;
    /**
     * This query object and the priceSheet field below are set independently; nothing here keeps
     * them consistent with each other.
     */
    private QueryPriceSheet priceSheetParam;
    private String channelCode;
    /**
     * Stored as Integer, whereas SearchStoreProductInputDTO keeps its areaCode as Long; moving a
     * value from there to here needs a narrowing conversion, which silently wraps for values above
     * 2147483647.
     */
    private Integer areaCode;
    private BigDecimal marketPrice;
    /**
     * The post-tax rate is only stored; nothing in this class applies it to any price, so scale
     * and rounding are left to callers.
     */
    private BigDecimal postTaxRate;
    /**
     * The promotion type is a raw Integer code with no enum mapping here, so any integer or null
     * is accepted.
     */
    private Integer promotionType;
    private BigDecimal promotionPrice;
    private Long promotionId;
    /**
     * Promotion start and end are mutable java.util.Date objects returned by reference, so
     * changing a returned Date changes this DTO; nothing checks that the start lies before the
     * end.
     */
    private Date promotionStartTime;
    private Date promotionEndTime;
    private BigDecimal recommendRetailPrice;
    /**
     * Both order quantity numbers are nullable Integers with no check that they are positive.
     */
    private Integer orderMultipleNum;
    private Integer orderStartNum;
    private PriceSheetDTO priceSheet;
    private Long storeId;

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    public BigDecimal getMerchantProductPrice() {
        return merchantProductPrice;
    }

    public void setMerchantProductPrice(BigDecimal merchantProductPrice) {
        this.merchantProductPrice = merchantProductPrice;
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

    public BigDecimal getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(BigDecimal memberPrice) {
        this.memberPrice = memberPrice;
    }

    public List<IngredientVO> getIngredients() {
        return ingredients;
    }

    public void setIngredients(List<IngredientVO> ingredients) {
        this.ingredients = ingredients;
    }

    public Long getMerchantProductId() {
        return merchantProductId;
    }

    public void setMerchantProductId(Long merchantProductId) {
        this.merchantProductId = merchantProductId;
    }

    public BigDecimal getMembershipPrice() {
        return membershipPrice;
    }

    public void setMembershipPrice(BigDecimal membershipPrice) {
        this.membershipPrice = membershipPrice;
    }

    public MerchantProductPricePointVO getPointPrice() {
        return pointPrice;
    }

    public void setPointPrice(MerchantProductPricePointVO pointPrice) {
        this.pointPrice = pointPrice;
    }

    public BigDecimal getPurchasePricesWithTax() {
        return purchasePricesWithTax;
    }

    public void setPurchasePricesWithTax(BigDecimal purchasePricesWithTax) {
        this.purchasePricesWithTax = purchasePricesWithTax;
    }

    public BigDecimal getSalePriceWithTax() {
        return salePriceWithTax;
    }

    public void setSalePriceWithTax(BigDecimal salePriceWithTax) {
        this.salePriceWithTax = salePriceWithTax;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public QueryPriceSheet getPriceSheetParam() {
        return priceSheetParam;
    }

    public void setPriceSheetParam(QueryPriceSheet priceSheetParam) {
        this.priceSheetParam = priceSheetParam;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Integer areaCode) {
        this.areaCode = areaCode;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public BigDecimal getPostTaxRate() {
        return postTaxRate;
    }

    public void setPostTaxRate(BigDecimal postTaxRate) {
        this.postTaxRate = postTaxRate;
    }

    public Integer getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(Integer promotionType) {
        this.promotionType = promotionType;
    }

    public BigDecimal getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(BigDecimal promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public Date getPromotionStartTime() {
        return promotionStartTime;
    }

    public void setPromotionStartTime(Date promotionStartTime) {
        this.promotionStartTime = promotionStartTime;
    }

    public Date getPromotionEndTime() {
        return promotionEndTime;
    }

    public void setPromotionEndTime(Date promotionEndTime) {
        this.promotionEndTime = promotionEndTime;
    }

    public BigDecimal getRecommendRetailPrice() {
        return recommendRetailPrice;
    }

    public void setRecommendRetailPrice(BigDecimal recommendRetailPrice) {
        this.recommendRetailPrice = recommendRetailPrice;
    }

    public Integer getOrderMultipleNum() {
        // Returns the boxed value; assigning it to an int unboxes it and throws
        // NullPointerException when the field was never set.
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

    public PriceSheetDTO getPriceSheet() {
        return priceSheet;
    }

    public void setPriceSheet(PriceSheetDTO priceSheet) {
        this.priceSheet = priceSheet;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}

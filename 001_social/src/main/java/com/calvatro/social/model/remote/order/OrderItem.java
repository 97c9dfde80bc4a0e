/*
 * Holds one order line item as a serializable data carrier: its identifiers, product and price
 * data, tax and share amounts, stock and warehouse data, and nested lists of coupons, referral
 * codes, activities, rebates, promotions and gift cards. Lombok generates a getter and setter for
 * every instance field except isChange, which is read only through hand-written accessors. The
 * only logic is toString, which builds a one-line text of most fields for logging. Every field
 * starts as null, because all of them are wrapper or reference types and no constructor or
 * initializer sets them.
 */
package com.calvatro.social.model.remote.order;

import com.calvatro.social.model.remote.promotion.dto.input.PromotionInputDTO;
import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 通用订单单品
 */
@Getter
@Setter
public class OrderItem implements Serializable {

    /**
     * Fixing the serial version keeps streams written by one build readable by another while the
     * field set stays compatible. Every object reached through the list fields must also be
     * Serializable at runtime, or Java serialization throws NotSerializableException.
     */
    private static final long serialVersionUID = -3969695505931859260L;

    /**
     * Wrapper Long rather than long, so a row not yet saved can carry null instead of a misleading
     * zero.
     */
    private Long id;

    /**
     * Nothing in this class keeps this single parent id consistent with parentSoItemIdList; each
     * is set on its own.
     */
    private Long parentSoItemId;

    /**
     * 单品行级别
     */
    private Integer isItemLeaf;

    private String orderCode;

    private String parentOrderCode;

    private Long merchantId;

    /**
     * Money and rate values are BigDecimal, so compare them with compareTo rather than equals:
     * equals also checks scale, which makes 2.0 and 2.00 unequal while compareTo returns 0.
     */
    private BigDecimal merchantAmount;

    private BigDecimal merchantCurrencyRate;

    private Long productId;

    private Long mpId;

    private Long channelProductId;

    private Long originalMpId;

    private Long warehouseId;

    private BigDecimal productItemAmount;

    private BigDecimal productPriceFinal;

    private String productItemCurrency;

    private BigDecimal productItemCurrencyRate;

    /**
     * No amount is derived from this count here. productItemAmount and the other totals are
     * whatever the caller sets, so changing the count does not update them.
     */
    private Integer productItemNum;

    private String productCname;

    private String productEname;

    private String productPicPath;

    private Long productVersionNo;

    private Integer productSaleType;

    /**
     * The several price fields are independent values. No price here is computed from another, so
     * whoever fills the item must keep them consistent.
     */
    private BigDecimal productPriceOriginal;

    private BigDecimal productPriceMarket;

    private BigDecimal productPriceSale;

    private BigDecimal productPriceSettle;

    private BigDecimal productPriceOut;

    private BigDecimal productPricePurchasing;

    private Integer buyType;

    private Integer productType;

    private Integer type;

    /**
     * Point and payment figures use BigDecimal like the money fields, so fractional values keep
     * full precision and the same compareTo rule applies.
     */
    private BigDecimal pmNeedPoints;

    private BigDecimal pmNeedPointsTotal;

    private BigDecimal pmUsedMoney;

    private BigDecimal pmGivePoints;

    private BigDecimal pmUsedPoints;

    private BigDecimal pmPaidByAccount;

    private BigDecimal pmPaidByCard;

    /**
     * The stock counts are Long and may be null. Callers that unbox them to long, for example in
     * arithmetic, get a NullPointerException when they are unset.
     */
    private Long frozenVirtalStockNum;

    private Long frozenRealStockNum;

    private Integer virtualStockStatus;

    /**
     * These share amounts are plain stored values. Nothing here checks that they sum to any
     * order-level total.
     */
    private BigDecimal amountShareCoupon;

    private BigDecimal amountSharePromotion;


    private BigDecimal amountShareDeliveryFee;


    private BigDecimal amountShareDeliveryFeeAccounting;

    private BigDecimal amountShareReferralCode;

    private BigDecimal productGrossWeight;

    private BigDecimal productVolume;

    private Long bindingSoItemId;

    private Long priceRuleId;

    private Long commentId;

    private Long mainActivityId;

    /**
     * Flag-style Integer fields should be compared with equals or intValue. The == operator
     * compares references, which happens to work for small cached values but fails outside that
     * range.
     */
    private Integer isAvailable;

    private Integer isDeleted;

    private Integer versionNo;

    /**
     * Suppressing the generated getter for this field leaves reads to the hand-written isChange
     * and getChange methods near the end of the class. The class-level setter still applies.
     */
    @Getter(AccessLevel.NONE)
    private Boolean isChange;

    private String vehicleWarranty;

    /**
     * Kept as free text. This class parses no date or time from it.
     */
    private String deliveryTime;

    private String deliveryMethod;

    private String violationResponsibility;

    private Long sourceId;

    private Integer spreadType;

    private BigDecimal productItemBeforeAmount;

    /**
     * The tax amounts and the tax values below are separate fields with no computation linking
     * them here. Updating one does not change the other.
     */
    private BigDecimal exciseTaxAmount;

    private BigDecimal incrementTaxAmount;

    private BigDecimal customsDutiesAmount;

    private BigDecimal exciseTax;

    private BigDecimal incrementTax;

    private BigDecimal customsDuties;

    private BigDecimal deliveryFee;

    private String merchantCurrency;

    private Integer businessType;

    private Integer isPayAlone;

    private Long modeId;

    private String extInfo;

    private Long freightTemplateId;

    private Long warehouseFreightTemplateId;

    private Long referrerUserId;

    private String code;

    private String thirdMerchantProductCode;

    private String standard;

    private String material;

    private String unit;

    private String placeOfOrigin;

    private BigDecimal productPriceBeforeFinal;

    private Integer commentStatus;

    private String seriesProductCode;

    private Long brandId;

    private String brandName;

    private Long categoryId;

    private String categoryName;

    /**
     * 系统默认物流模板时，为0免费，为1收费
     */
    private Integer freeShipping;

    private Long seriesParentId;

    private Long relationMpId;

    private String relationThirdProductCode;

    private BigDecimal amountShareVip;

    /**
     * The list fields have no default instance, so they are null until set and must be
     * null-checked before iteration or size calls.
     */
    private List<OrderCouponItem> orderCouponItemList;

    private BigDecimal pmPaidByUcard;

    private String orderCurrency;

    private String deliveryCompanyId;

    /**
     * 第三方订单单品id
     */
    private String outOrderItemId;

    /**
     * Independent of the single parentSoItemId field above. Filling one does not fill the other.
     */
    private List<Long> parentSoItemIdList;

    private Long cartItemId;

    private List<Long> parentCartItemId;

    private List<Long> parentReturnItemIdList;

    private List<OrderReferralCodeItem> orderReferralCodeItemList;
    //保质期
    private Integer guaranteeDays;

    private BigDecimal pmUsedYidou;

    private BigDecimal pmYidouUsedMoney;

    private List<OrderItemActivityDTO> orderItemActivityList;

    private String barCode;

    private String soItemUnique;

    private String mpModel;

    private List<SoRebateItemInputDTO> soRebateItemInputDTOList;

    /**
     * 退货天数
     */
    private Integer returnDays;
    /**
     * 换货天数
     */
    private Integer replacementDays;
    /**
     * 退货天数来源，1：mp，2：品牌，3；平台
     */
    private Integer returnDaysSource;
    /**
     * 换货天数来源，1：mp，2：品牌，3；平台
     */
    private Integer replacementDaysSource;

    /**
     * 供应商id
     */
    private Long supplierId;

    /**
     * 订单商品参与到的营销类型
     */
    private List<PromotionInputDTO> promotionInputDTOList;

    private List<GiftCard> giftCardList;

    /**
     * 虚拟仓库ID
     */
    private Long virtalWarehouseId;

    /**
     * 虚拟仓名称
     */
    private String virtalWarehouseName;

    /**
     * 门店id
     */
    private Long storeId;

    /**
     * 关联的门店里的MpId
     */
    private Long merchantMpId;

    /**
     * 仓库类型 0:普通 1:云仓 2:门店仓
     */
    private Integer warehouseType;
    /**
     * 门店 Mpid
     */
    private Long storeMpId;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Returns the boxed Boolean, which is null when never set. Code such as if (item.isChange())
     * then throws a NullPointerException on unboxing, so a null-safe check like
     * Boolean.TRUE.equals(item.isChange()) avoids that.
     */
    public Boolean isChange() {
        return isChange;
    }

    /**
     * Reads the same field as isChange(), under a get-prefixed bean name, so tools that look for
     * getX methods still find the value.
     */
    public Boolean getChange() {
        return isChange;
    }

    /**
     * Writes the field that both isChange() and getChange() read, so either accessor sees the new
     * value at once.
     */
    public void setChange(Boolean change) {
        isChange = change;
    }

    /**
     * Builds the text by hand instead of through Lombok, so any new field appears in the output
     * only if it is appended here.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and other values are not. A null String still
        // prints inside the quotes, so orderCode null gives orderCode='null', which matches a
        // literal "null" value. Nested lists print through their elements' own toString. The chain
        // stops after giftCardList, so the warehouse, store and supplier-era fields declared after
        // it, such as storeId and warehouseType, and also supplierId's neighbours beyond
        // giftCardList, do not appear in the output.
        return new StringBuilder().append("OrderItem{id=").append(id).append(", parentSoItemId=").append(parentSoItemId)
                .append(", isItemLeaf=").append(isItemLeaf).append(", orderCode='").append(orderCode).append('\'')
                .append(", parentOrderCode='").append(parentOrderCode).append('\'').append(", merchantId=")
                .append(merchantId).append(", merchantAmount=").append(merchantAmount).append(", merchantCurrencyRate=")
                .append(merchantCurrencyRate).append(", productId=").append(productId).append(", mpId=").append(mpId)
                .append(", channelProductId=").append(channelProductId).append(", originalMpId=").append(originalMpId)
                .append(", warehouseId=").append(warehouseId).append(", productItemAmount=").append(productItemAmount)
                .append(", productPriceFinal=").append(productPriceFinal).append(", productItemCurrency='")
                .append(productItemCurrency).append('\'').append(", productItemCurrencyRate=")
                .append(productItemCurrencyRate).append(", productItemNum=").append(productItemNum)
                .append(", productCname='").append(productCname).append('\'').append(", productEname='")
                .append(productEname).append('\'').append(", productPicPath='").append(productPicPath).append('\'')
                .append(", productVersionNo=").append(productVersionNo).append(", productSaleType=")
                .append(productSaleType).append(", productPriceOriginal=").append(productPriceOriginal)
                .append(", productPriceMarket=").append(productPriceMarket).append(", productPriceSale=")
                .append(productPriceSale).append(", productPriceSettle=").append(productPriceSettle)
                .append(", productPriceOut=").append(productPriceOut).append(", productPricePurchasing=")
                .append(productPricePurchasing).append(", buyType=").append(buyType).append(", productType=")
                .append(productType).append(", type=").append(type).append(", pmNeedPoints=").append(pmNeedPoints)
                .append(", pmNeedPointsTotal=").append(pmNeedPointsTotal).append(", pmUsedMoney=").append(pmUsedMoney)
                .append(", pmGivePoints=").append(pmGivePoints).append(", pmUsedPoints=").append(pmUsedPoints)
                .append(", pmPaidByAccount=").append(pmPaidByAccount).append(", pmPaidByCard=").append(pmPaidByCard)
                .append(", frozenVirtalStockNum=").append(frozenVirtalStockNum).append(", frozenRealStockNum=")
                .append(frozenRealStockNum).append(", virtualStockStatus=").append(virtualStockStatus)
                .append(", amountShareCoupon=").append(amountShareCoupon).append(", amountSharePromotion=")
                .append(amountSharePromotion).append(", amountShareDeliveryFee=").append(amountShareDeliveryFee)
                .append(", amountShareDeliveryFeeAccounting=").append(amountShareDeliveryFeeAccounting)
                .append(", amountShareReferralCode=").append(amountShareReferralCode).append(", productGrossWeight=")
                .append(productGrossWeight).append(", productVolume=").append(productVolume)
                .append(", bindingSoItemId=").append(bindingSoItemId).append(", priceRuleId=").append(priceRuleId)
                .append(", commentId=").append(commentId).append(", mainActivityId=").append(mainActivityId)
                .append(", isAvailable=").append(isAvailable).append(", isDeleted=").append(isDeleted)
                .append(", versionNo=").append(versionNo).append(", isChange=").append(isChange)
                .append(", vehicleWarranty='").append(vehicleWarranty).append('\'').append(", deliveryTime='")
                .append(deliveryTime).append('\'').append(", deliveryMethod='").append(deliveryMethod).append('\'')
                .append(", violationResponsibility='").append(violationResponsibility).append('\'')
                .append(", sourceId=").append(sourceId).append(", spreadType=").append(spreadType)
                .append(", productItemBeforeAmount=").append(productItemBeforeAmount).append(", exciseTaxAmount=")
                .append(exciseTaxAmount).append(", incrementTaxAmount=").append(incrementTaxAmount)
                .append(", customsDutiesAmount=").append(customsDutiesAmount).append(", exciseTax=").append(exciseTax)
                .append(", incrementTax=").append(incrementTax).append(", customsDuties=").append(customsDuties)
                .append(", deliveryFee=").append(deliveryFee).append(", merchantCurrency='").append(merchantCurrency)
                .append('\'').append(", businessType=").append(businessType).append(", isPayAlone=").append(isPayAlone)
                .append(", modeId=").append(modeId).append(", extInfo='").append(extInfo).append('\'')
                .append(", freightTemplateId=").append(freightTemplateId).append(", warehouseFreightTemplateId=")
                .append(warehouseFreightTemplateId).append(", referrerUserId=").append(referrerUserId)
                .append(", code='").append(code).append('\'').append(", thirdMerchantProductCode='")
                .append(thirdMerchantProductCode).append('\'').append(", standard='").append(standard).append('\'')
                .append(", material='").append(material).append('\'').append(", unit='").append(unit).append('\'')
                .append(", placeOfOrigin='").append(placeOfOrigin).append('\'').append(", productPriceBeforeFinal=")
                .append(productPriceBeforeFinal).append(", commentStatus=").append(commentStatus)
                .append(", seriesProductCode='").append(seriesProductCode).append('\'').append(", brandId=")
                .append(brandId).append(", brandName='").append(brandName).append('\'').append(", categoryId=")
                .append(categoryId).append(", categoryName='").append(categoryName).append('\'')
                .append(", freeShipping=").append(freeShipping).append(", seriesParentId=").append(seriesParentId)
                .append(", relationMpId=").append(relationMpId).append(", relationThirdProductCode='")
                .append(relationThirdProductCode).append('\'').append(", amountShareVip=").append(amountShareVip)
                .append(", orderCouponItemList=").append(orderCouponItemList).append(", pmPaidByUcard=")
                .append(pmPaidByUcard).append(", orderCurrency='").append(orderCurrency).append('\'')
                .append(", deliveryCompanyId='").append(deliveryCompanyId).append('\'').append(", outOrderItemId='")
                .append(outOrderItemId).append('\'').append(", parentSoItemIdList=").append(parentSoItemIdList)
                .append(", cartItemId=").append(cartItemId).append(", parentCartItemId=").append(parentCartItemId)
                .append(", parentReturnItemIdList=").append(parentReturnItemIdList)
                .append(", orderReferralCodeItemList=").append(orderReferralCodeItemList).append(", guaranteeDays=")
                .append(guaranteeDays).append(", pmUsedYidou=").append(pmUsedYidou).append(", pmYidouUsedMoney=")
                .append(pmYidouUsedMoney).append(", orderItemActivityList=").append(orderItemActivityList)
                .append(", barCode='").append(barCode).append('\'').append(", soRebateItemInputDTOList=")
                .append(soRebateItemInputDTOList).append(", soItemUnique='").append(soItemUnique).append('\'')
                .append(", mpModel='").append(mpModel).append('\'').append(", returnDays=").append(returnDays)
                .append(", replacementDays=").append(replacementDays).append(", returnDaysSource=")
                .append(returnDaysSource).append(", replacementDaysSource=").append(replacementDaysSource)
                .append(", supplierId=").append(supplierId).append(", promotionInputDTOList=")
                .append(promotionInputDTOList).append(", giftCardList=").append(giftCardList).append('}').toString();
    }

}

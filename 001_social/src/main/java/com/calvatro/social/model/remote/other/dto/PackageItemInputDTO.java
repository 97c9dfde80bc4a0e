/*
 * Holds one line item of a package as a mutable, serializable bean. It carries merchant and
 * warehouse ids, product codes and names, quantities, several BigDecimal price and shared-amount
 * fields, gross weight, delivery text and a spare extInfo string. Each field is read and written
 * only through its own getter and setter, with no validation, defaulting or cross-field
 * computation, so callers may leave any field null and set fields in any order. No
 * serialVersionUID is declared, so the JVM computes one from the class structure, and adding or
 * removing a field changes it.
 */
package com.calvatro.social.model.remote.other.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <p>
 * 描述：包裹明细
 * </p>
 */
public class PackageItemInputDTO implements Serializable {
    //商家id
    private Long merchantId;
    //仓库id
    private Long warehouseId;
    //商家商品skuId
    private String thirdMerchantProductCode;
    //MpId
    private Long mpId;
    //商品编码
    private String code;
    //商品单位
    private String unit;
    //商品金额
    private BigDecimal productItemAmount;
    //商品成交价
    private BigDecimal productPriceFinal;
    //商品数量
    private Integer productItemNum;
    //出库数量
    private Integer productItemOutNum;
    //商品中文名称
    private String productCname;
    //商品英文名称
    private String productEname;
    //商品图片路径
    private String productPicPath;
    //商品销售类型
    private Integer productSaleType;
    //商品单项原价
    private BigDecimal productPriceOriginal;
    //商品单项市场价
    private BigDecimal productPriceMarket;
    //商品单项销售价
    private BigDecimal productPriceSale;
    //购买类型
    private Integer buyType;
    //商品类型
    private Integer productType;
    //均摊优惠券
    private BigDecimal amountShareCoupon;
    //均摊的满减满折金额
    private BigDecimal amountSharePromotion;
    //均摊物流费用
    private BigDecimal amountShareDeliveryFeeAccounting;
    //商品毛重
    private BigDecimal productGrossWeight;
    //送货时间
    private String deliveryTime;
    //送货方式
    private String deliveryMethod;
    //商品下单唯一标示id
    private String soItemUnique;
    //预留字段
    private String extInfo;

    /**
     * merchantId is a Long wrapper that stays null until set, so a caller that unboxes the result
     * to long gets a NullPointerException when the value was never filled in.
     */
    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    /**
     * The mpId comes back exactly as set. Nothing here ties it to code or
     * thirdMerchantProductCode, so keeping those identifiers consistent with each other is up to
     * the caller.
     */
    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * The stored BigDecimal reference is returned as is. Since BigDecimal is immutable, the caller
     * cannot change the amount held here through the returned value.
     */
    public BigDecimal getProductItemAmount() {
        return productItemAmount;
    }

    public void setProductItemAmount(BigDecimal productItemAmount) {
        this.productItemAmount = productItemAmount;
    }

    /**
     * productPriceFinal, productPriceSale, productPriceOriginal and productPriceMarket are set
     * independently, and no relation among them is computed or checked in this class.
     */
    public BigDecimal getProductPriceFinal() {
        return productPriceFinal;
    }

    public void setProductPriceFinal(BigDecimal productPriceFinal) {
        this.productPriceFinal = productPriceFinal;
    }

    /**
     * productItemNum and productItemOutNum are separate Integer fields with no check linking one
     * to the other, and either may be null.
     */
    public Integer getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(Integer productItemNum) {
        this.productItemNum = productItemNum;
    }

    public Integer getProductItemOutNum() {
        return productItemOutNum;
    }

    public void setProductItemOutNum(Integer productItemOutNum) {
        this.productItemOutNum = productItemOutNum;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public String getProductEname() {
        return productEname;
    }

    public void setProductEname(String productEname) {
        this.productEname = productEname;
    }

    public String getProductPicPath() {
        return productPicPath;
    }

    public void setProductPicPath(String productPicPath) {
        this.productPicPath = productPicPath;
    }

    public Integer getProductSaleType() {
        return productSaleType;
    }

    public void setProductSaleType(Integer productSaleType) {
        this.productSaleType = productSaleType;
    }

    public BigDecimal getProductPriceOriginal() {
        return productPriceOriginal;
    }

    public void setProductPriceOriginal(BigDecimal productPriceOriginal) {
        this.productPriceOriginal = productPriceOriginal;
    }

    public BigDecimal getProductPriceMarket() {
        return productPriceMarket;
    }

    public void setProductPriceMarket(BigDecimal productPriceMarket) {
        this.productPriceMarket = productPriceMarket;
    }

    public BigDecimal getProductPriceSale() {
        return productPriceSale;
    }

    public void setProductPriceSale(BigDecimal productPriceSale) {
        this.productPriceSale = productPriceSale;
    }

    public Integer getBuyType() {
        return buyType;
    }

    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    /**
     * The three amountShare fields are stored without summing or rounding, and BigDecimal keeps
     * its scale, so a value set as 1.50 reads back and prints as 1.50 rather than 1.5.
     */
    public BigDecimal getAmountShareCoupon() {
        return amountShareCoupon;
    }

    public void setAmountShareCoupon(BigDecimal amountShareCoupon) {
        this.amountShareCoupon = amountShareCoupon;
    }

    public BigDecimal getAmountSharePromotion() {
        return amountSharePromotion;
    }

    public void setAmountSharePromotion(BigDecimal amountSharePromotion) {
        this.amountSharePromotion = amountSharePromotion;
    }

    public BigDecimal getAmountShareDeliveryFeeAccounting() {
        return amountShareDeliveryFeeAccounting;
    }

    public void setAmountShareDeliveryFeeAccounting(BigDecimal amountShareDeliveryFeeAccounting) {
        this.amountShareDeliveryFeeAccounting = amountShareDeliveryFeeAccounting;
    }

    /**
     * The gross weight is a BigDecimal with no unit or scale imposed here, so it prints with
     * whatever scale the caller supplied.
     */
    public BigDecimal getProductGrossWeight() {
        return productGrossWeight;
    }

    public void setProductGrossWeight(BigDecimal productGrossWeight) {
        this.productGrossWeight = productGrossWeight;
    }

    /**
     * deliveryTime is a plain String that is never parsed, so any text, in any format or null, is
     * accepted and returned unchanged.
     */
    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    /**
     * soItemUnique is only stored. No uniqueness across items is enforced by this class.
     */
    public String getSoItemUnique() {
        return soItemUnique;
    }

    public void setSoItemUnique(String soItemUnique) {
        this.soItemUnique = soItemUnique;
    }

    /**
     * extInfo is an opaque string that this class never reads apart from its getter and toString.
     */
    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    @Override
    public String toString() {
        // Fields are joined in declaration order, with String values wrapped in single quotes. An
        // instance with only merchantId set to 5 starts "PackageItemInputDTO{merchantId=5,
        // warehouseId=null, thirdMerchantProductCode='null'", so a null String looks the same as
        // the literal text null.
        return "PackageItemInputDTO{" +
                "merchantId=" + merchantId +
                ", warehouseId=" + warehouseId +
                ", thirdMerchantProductCode='" + thirdMerchantProductCode + '\'' +
                ", mpId=" + mpId +
                ", code='" + code + '\'' +
                ", unit='" + unit + '\'' +
                ", productItemAmount=" + productItemAmount +
                ", productPriceFinal=" + productPriceFinal +
                ", productItemNum=" + productItemNum +
                ", productItemOutNum=" + productItemOutNum +
                ", productCname='" + productCname + '\'' +
                ", productEname='" + productEname + '\'' +
                ", productPicPath='" + productPicPath + '\'' +
                ", productSaleType=" + productSaleType +
                ", productPriceOriginal=" + productPriceOriginal +
                ", productPriceMarket=" + productPriceMarket +
                ", productPriceSale=" + productPriceSale +
                ", buyType=" + buyType +
                ", productType=" + productType +
                ", amountShareCoupon=" + amountShareCoupon +
                ", amountSharePromotion=" + amountSharePromotion +
                ", amountShareDeliveryFeeAccounting=" + amountShareDeliveryFeeAccounting +
                ", productGrossWeight=" + productGrossWeight +
                ", deliveryTime='" + deliveryTime + '\'' +
                ", deliveryMethod='" + deliveryMethod + '\'' +
                ", soItemUnique='" + soItemUnique + '\'' +
                ", extInfo='" + extInfo + '\'' +
                '}';
    }
}

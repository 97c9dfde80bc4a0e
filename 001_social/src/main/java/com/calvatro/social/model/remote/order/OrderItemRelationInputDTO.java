/*
 * A serializable data holder that carries one order line between components: order and parent
 * order codes, user, merchant and product ids, quantities, many BigDecimal price, tax, points and
 * share amounts, stock freeze counts and status codes, and category and brand names. Each field
 * has a plain getter and setter that store and return the value as given, with no checks and no
 * computation. The fields do not depend on each other, so no call order is required. toString
 * prints every instance field, for logging or debugging.
 */
package com.calvatro.social.model.remote.order;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Because no constructor is declared, Java supplies a public no-argument constructor that leaves
 * every field null. Callers then fill the object through setters. All field types (Long, Integer,
 * String, BigDecimal) are Serializable, so default Java serialization covers the whole object. A
 * new field of a type that is not Serializable would make writing an instance throw
 * NotSerializableException.
 */
public class OrderItemRelationInputDTO implements Serializable {

    /**
     * This fixed value is compared with the sender's value during Java deserialization. Changing
     * it makes streams written with the old value fail with InvalidClassException. If it stays the
     * same, added or removed fields are tolerated: a missing field reads back as null.
     */
    private static final long serialVersionUID = -2686453304322819623L;

    /** 主键ID */
    private Long id;
    /** 订单号 */
    private String orderCode;
    /** 主订单号 */
    private String parentOrderCode;
    /** 用户id */
    private Long userId;
    /** 商家id */
    private Long merchantId;
    /** 商品id */
    private Long productId;
    /**
     * Held apart from productId. The class never derives one from the other or checks that they
     * agree.
     */
    private Long mpId;
    /** 仓库id */
    private Long warehouseId;
    /** 订单历史商品总金额 */
    private BigDecimal productItemAmount;
    /** 实际成交金额 */
    private BigDecimal productPriceFinal;
    /** 订单历史商品数量 */
    private Integer productItemNum;
    /** 商品名称 中文*/
    private String productCname;
    /** 商品名称 英文*/
    private String productEname;
    /** 商品图片 单图地址*/
    private String productPicPath;
    /** 商品版本号 */
    private Long productVersionNo;
    /** 商品销售类型  */
    private Integer productSaleType;
    /** 商品原价 */
    private BigDecimal productPriceOriginal;
    /** 商品市场价 */
    private BigDecimal productPriceMarket;
    /** 商品成交价 */
    private BigDecimal productPriceSale;
    /** 商品税额 */
    private BigDecimal productTaxAmount;
    /** 购买类型:单独购买；赠品；套餐主品；套餐子品 */
    private Integer buyType;
    /** 商品类型 普通商品，卡券商品 */
    private Integer productType;
    /** 本次订单中单个商品赠送的积分值(创建时赋值，取消订单扣除) */
    private BigDecimal pmGivePoints;
    /** 本次订单单个商品使用的积分值(创建时赋值，取消订单还原) */
    private BigDecimal pmUsedPoints;
    /** 本次订单单个商品抵扣的金额(创建时赋值，取消订单扣除)，只对账期客户有用 */
    private BigDecimal pmUsedMoney;
    /** 本次订单单个商品实际支付的金额(创建时赋值，取消订单扣除)，只对账期客户有用 */
    private BigDecimal pmPaidByAccount;
    /** 本次订单单个商品需要的积分值(创建时赋值，取消订单扣除)，兑换积分的商品有用 */
    private BigDecimal pmNeedPoints;
    /** 本次订单单个商品所需要兑换积分的总数(创建时赋值，取消订单中钱和积分都需要返还)，兑换积分的商品有用 */
    private BigDecimal pmNeedPointsTotal;
    /** 虚拟库存冻结数量 */
    private Long frozenVirtalStockNum;
    /** 实际库存冻结数量 */
    private Long frozenRealStockNum;
    /** 虚拟库存状态 0：正常1：已提货2：已退款中3：调拨 */
    private Integer virtualStockStatus;
    /** 属于该商品的平台优惠金额 */
    private BigDecimal amountShareCoupon;
    /** 属于该商品的商家优惠金额 */
    private BigDecimal amountSharePromotion;
    /** 属于该商品的运费金额 */
    private BigDecimal amountShareDeliveryFee;
    /** 属于该商品的运费金额(计算方式按元整，元以下的金额由第一件商品吸收） */
    private BigDecimal amountShareDeliveryFeeAccounting;
    /** 毛重 kg */
    private BigDecimal productGrossWeight;
    /** 商品评论Id */
    private Long commentId;
    /** 商品原始总金额 */
    private BigDecimal productItemBeforeAmount;
    /** 商品平台编码 */
    private String code;
    /** 第三方商品编码 */
    private String thirdMerchantProductCode;
    /** 商品基本单位 */
    private String unit;
    /** 商品产地 */
    private String placeOfOrigin;
    /** 消费税金额 */
    private BigDecimal exciseTaxAmount;
    /** 增值税金额 */
    private BigDecimal incrementTaxAmount;
    /** 关税金额 */
    private BigDecimal customsDutiesAmount;
    /** 附加信息 */
    private String extInfo;
    /** 推荐人用户id */
    private Long referrerUserId;
    /** 规格型号*/
    private String standard;
    /** 材料*/
    private String material;
    /** 商品处理前总成交价 */
    private BigDecimal productPriceBeforeFinal;
    /** 商品评价状态 0未评价 1已经对商品作出评价 2 已经对物流作出评价 3已经对商品和物流都作出评价 */
    private Integer commentStatus;
    /** 商品结算价 */
    private BigDecimal productPriceSettle;
    /**
     * Kept beside the sale, final, settle and purchasing prices. The class computes no relation
     * among these price fields and checks none, so any combination of values, including nulls, can
     * be stored.
     */
    private BigDecimal productPriceOut;
    /** 商品采购价 */
    private BigDecimal productPricePurchasing;
    /**
     * 营销结算价
     */
    private BigDecimal promotionProductPriceSettle;
    /**
     * 商品系列编码
     */
    private String seriesProductCode;
    /**
     * 品牌ID
     */
    private Long brandId;
    /**
     * 品牌名称
     */
    private String brandName;
    /**
     * 预付卡、储值卡已支付
     */
    private BigDecimal pmPaidByCard;

    /**
     * categoryId is a Long while wholeCategoryId is a String. Nothing here parses one against the
     * other or checks that the names match the ids.
     */
    private Long categoryId;
    private String categoryName;
    private String wholeCategoryId;
    private String wholeCategoryName;

    /**
     * 关联的商品编码
     */
    private String relationThirdProductCode;

    /**
     * These accessors come first in the class but are printed last in toString. The position of a
     * member has no effect on behaviour or on serialization.
     */
    public String getRelationThirdProductCode() {
        return relationThirdProductCode;
    }

    public void setRelationThirdProductCode(String relationThirdProductCode) {
        this.relationThirdProductCode = relationThirdProductCode;
    }

    /**
     * Every getter returns the stored reference, or null if the matching setter was never called.
     * Assigning such a result to a primitive unboxes it. For example, long id = dto.getId() throws
     * NullPointerException on a fresh instance. Since Long, String and BigDecimal are immutable, a
     * caller cannot change this object's state through a returned value.
     */
    public Long getId() {
        return id;
    }

    /**
     * Every setter accepts any value, including null. It overwrites the previous value without
     * validation, so the last call wins. Tools that read JavaBean properties map a property by its
     * get/set name pair, so renaming an accessor changes that property's name as those tools see
     * it.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public BigDecimal getProductItemAmount() {
        return productItemAmount;
    }

    /**
     * The amount is stored with whatever scale the caller gave. new BigDecimal("10.0") and new
     * BigDecimal("10.00") are not equal under equals() but compare as 0 with compareTo(), so code
     * comparing these amounts should use compareTo.
     */
    public void setProductItemAmount(BigDecimal productItemAmount) {
        this.productItemAmount = productItemAmount;
    }

    public BigDecimal getProductPriceFinal() {
        return productPriceFinal;
    }

    public void setProductPriceFinal(BigDecimal productPriceFinal) {
        this.productPriceFinal = productPriceFinal;
    }

    public Integer getProductItemNum() {
        return productItemNum;
    }

    /**
     * Nothing here ties the count to the amounts. For example, three units at a final price of
     * 9.90 may be stored with any productItemAmount, not just 29.70, because the class does no
     * arithmetic.
     */
    public void setProductItemNum(Integer productItemNum) {
        this.productItemNum = productItemNum;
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

    public Long getProductVersionNo() {
        return productVersionNo;
    }

    public void setProductVersionNo(Long productVersionNo) {
        this.productVersionNo = productVersionNo;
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

    public BigDecimal getProductTaxAmount() {
        return productTaxAmount;
    }

    public void setProductTaxAmount(BigDecimal productTaxAmount) {
        this.productTaxAmount = productTaxAmount;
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

    public BigDecimal getPmGivePoints() {
        return pmGivePoints;
    }

    /**
     * The points fields are BigDecimal rather than integers, so fractional values can be stored.
     * Whatever rounding applies must come from the code that sets them.
     */
    public void setPmGivePoints(BigDecimal pmGivePoints) {
        this.pmGivePoints = pmGivePoints;
    }

    public BigDecimal getPmUsedPoints() {
        return pmUsedPoints;
    }

    public void setPmUsedPoints(BigDecimal pmUsedPoints) {
        this.pmUsedPoints = pmUsedPoints;
    }

    public BigDecimal getPmUsedMoney() {
        return pmUsedMoney;
    }

    public void setPmUsedMoney(BigDecimal pmUsedMoney) {
        this.pmUsedMoney = pmUsedMoney;
    }

    public BigDecimal getPmPaidByAccount() {
        return pmPaidByAccount;
    }

    public void setPmPaidByAccount(BigDecimal pmPaidByAccount) {
        this.pmPaidByAccount = pmPaidByAccount;
    }

    public BigDecimal getPmNeedPoints() {
        return pmNeedPoints;
    }

    public void setPmNeedPoints(BigDecimal pmNeedPoints) {
        this.pmNeedPoints = pmNeedPoints;
    }

    public BigDecimal getPmNeedPointsTotal() {
        return pmNeedPointsTotal;
    }

    /**
     * This class does not check that the total equals pmNeedPoints multiplied by productItemNum.
     * Each of the three values is stored independently.
     */
    public void setPmNeedPointsTotal(BigDecimal pmNeedPointsTotal) {
        this.pmNeedPointsTotal = pmNeedPointsTotal;
    }

    public Long getFrozenVirtalStockNum() {
        return frozenVirtalStockNum;
    }

    /**
     * The freeze counts are Long while productItemNum is Integer. Comparing them needs both to be
     * non-null before unboxing, or it throws NullPointerException.
     */
    public void setFrozenVirtalStockNum(Long frozenVirtalStockNum) {
        this.frozenVirtalStockNum = frozenVirtalStockNum;
    }

    public Long getFrozenRealStockNum() {
        return frozenRealStockNum;
    }

    public void setFrozenRealStockNum(Long frozenRealStockNum) {
        this.frozenRealStockNum = frozenRealStockNum;
    }

    public Integer getVirtualStockStatus() {
        return virtualStockStatus;
    }

    /**
     * Any Integer is accepted, including null and numbers outside the codes listed on the field.
     * Code that switches on this value must handle unknown values itself.
     */
    public void setVirtualStockStatus(Integer virtualStockStatus) {
        this.virtualStockStatus = virtualStockStatus;
    }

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

    public BigDecimal getAmountShareDeliveryFee() {
        return amountShareDeliveryFee;
    }

    public void setAmountShareDeliveryFee(BigDecimal amountShareDeliveryFee) {
        this.amountShareDeliveryFee = amountShareDeliveryFee;
    }

    public BigDecimal getAmountShareDeliveryFeeAccounting() {
        return amountShareDeliveryFeeAccounting;
    }

    /**
     * The value is stored as handed in. The yuan rounding and the first-item remainder described
     * on the field are not performed here.
     */
    public void setAmountShareDeliveryFeeAccounting(BigDecimal amountShareDeliveryFeeAccounting) {
        this.amountShareDeliveryFeeAccounting = amountShareDeliveryFeeAccounting;
    }

    public BigDecimal getProductGrossWeight() {
        return productGrossWeight;
    }

    public void setProductGrossWeight(BigDecimal productGrossWeight) {
        this.productGrossWeight = productGrossWeight;
    }

    public Long getCommentId() {
        return commentId;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public BigDecimal getProductItemBeforeAmount() {
        return productItemBeforeAmount;
    }

    public void setProductItemBeforeAmount(BigDecimal productItemBeforeAmount) {
        this.productItemBeforeAmount = productItemBeforeAmount;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPlaceOfOrigin() {
        return placeOfOrigin;
    }

    public void setPlaceOfOrigin(String placeOfOrigin) {
        this.placeOfOrigin = placeOfOrigin;
    }

    public BigDecimal getExciseTaxAmount() {
        return exciseTaxAmount;
    }

    public void setExciseTaxAmount(BigDecimal exciseTaxAmount) {
        this.exciseTaxAmount = exciseTaxAmount;
    }

    public BigDecimal getIncrementTaxAmount() {
        return incrementTaxAmount;
    }

    public void setIncrementTaxAmount(BigDecimal incrementTaxAmount) {
        this.incrementTaxAmount = incrementTaxAmount;
    }

    public BigDecimal getCustomsDutiesAmount() {
        return customsDutiesAmount;
    }

    public void setCustomsDutiesAmount(BigDecimal customsDutiesAmount) {
        this.customsDutiesAmount = customsDutiesAmount;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public Long getReferrerUserId() {
        return referrerUserId;
    }

    public void setReferrerUserId(Long referrerUserId) {
        this.referrerUserId = referrerUserId;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public BigDecimal getProductPriceBeforeFinal() {
        return productPriceBeforeFinal;
    }

    public void setProductPriceBeforeFinal(BigDecimal productPriceBeforeFinal) {
        this.productPriceBeforeFinal = productPriceBeforeFinal;
    }

    public Integer getCommentStatus() {
        return commentStatus;
    }

    /**
     * Like virtualStockStatus, any Integer is stored as given. The class does not restrict the
     * value to the codes documented on the field.
     */
    public void setCommentStatus(Integer commentStatus) {
        this.commentStatus = commentStatus;
    }

    public BigDecimal getProductPriceSettle() {
        return productPriceSettle;
    }

    public void setProductPriceSettle(BigDecimal productPriceSettle) {
        this.productPriceSettle = productPriceSettle;
    }

    public BigDecimal getProductPriceOut() {
        return productPriceOut;
    }

    public void setProductPriceOut(BigDecimal productPriceOut) {
        this.productPriceOut = productPriceOut;
    }

    public BigDecimal getProductPricePurchasing() {
        return productPricePurchasing;
    }

    public void setProductPricePurchasing(BigDecimal productPricePurchasing) {
        this.productPricePurchasing = productPricePurchasing;
    }

    public BigDecimal getPromotionProductPriceSettle() {
        return promotionProductPriceSettle;
    }

    public void setPromotionProductPriceSettle(BigDecimal promotionProductPriceSettle) {
        this.promotionProductPriceSettle = promotionProductPriceSettle;
    }

    public String getSeriesProductCode() {
        return seriesProductCode;
    }

    public void setSeriesProductCode(String seriesProductCode) {
        this.seriesProductCode = seriesProductCode;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * Kept separately from pmPaidByAccount and pmUsedMoney. No total of the payment parts is
     * computed or checked here.
     */
    public BigDecimal getPmPaidByCard() {
        return pmPaidByCard;
    }

    public void setPmPaidByCard(BigDecimal pmPaidByCard) {
        this.pmPaidByCard = pmPaidByCard;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getWholeCategoryId() {
        return wholeCategoryId;
    }

    public void setWholeCategoryId(String wholeCategoryId) {
        this.wholeCategoryId = wholeCategoryId;
    }

    public String getWholeCategoryName() {
        return wholeCategoryName;
    }

    public void setWholeCategoryName(String wholeCategoryName) {
        this.wholeCategoryName = wholeCategoryName;
    }

    /**
     * The output covers each instance field but not the static serialVersionUID. Strings are
     * wrapped in single quotes, while numbers and BigDecimal values are printed bare.
     */
    @Override
    public String toString() {
        // Concatenation turns null into the text null. A null String therefore prints as
        // orderCode='null', which looks the same as a field holding the literal text null.
        // BigDecimal values use their own toString, so new BigDecimal("1E+3") prints as 1E+3. A
        // new field appears here only if it is added to this expression by hand.
        return "OrderItemRelationInputDTO{" +
                "id=" + id +
                ", orderCode='" + orderCode + '\'' +
                ", parentOrderCode='" + parentOrderCode + '\'' +
                ", userId=" + userId +
                ", merchantId=" + merchantId +
                ", productId=" + productId +
                ", mpId=" + mpId +
                ", warehouseId=" + warehouseId +
                ", productItemAmount=" + productItemAmount +
                ", productPriceFinal=" + productPriceFinal +
                ", productItemNum=" + productItemNum +
                ", productCname='" + productCname + '\'' +
                ", productEname='" + productEname + '\'' +
                ", productPicPath='" + productPicPath + '\'' +
                ", productVersionNo=" + productVersionNo +
                ", productSaleType=" + productSaleType +
                ", productPriceOriginal=" + productPriceOriginal +
                ", productPriceMarket=" + productPriceMarket +
                ", productPriceSale=" + productPriceSale +
                ", productTaxAmount=" + productTaxAmount +
                ", buyType=" + buyType +
                ", productType=" + productType +
                ", pmGivePoints=" + pmGivePoints +
                ", pmUsedPoints=" + pmUsedPoints +
                ", pmUsedMoney=" + pmUsedMoney +
                ", pmPaidByAccount=" + pmPaidByAccount +
                ", pmNeedPoints=" + pmNeedPoints +
                ", pmNeedPointsTotal=" + pmNeedPointsTotal +
                ", frozenVirtalStockNum=" + frozenVirtalStockNum +
                ", frozenRealStockNum=" + frozenRealStockNum +
                ", virtualStockStatus=" + virtualStockStatus +
                ", amountShareCoupon=" + amountShareCoupon +
                ", amountSharePromotion=" + amountSharePromotion +
                ", amountShareDeliveryFee=" + amountShareDeliveryFee +
                ", amountShareDeliveryFeeAccounting=" + amountShareDeliveryFeeAccounting +
                ", productGrossWeight=" + productGrossWeight +
                ", commentId=" + commentId +
                ", productItemBeforeAmount=" + productItemBeforeAmount +
                ", code='" + code + '\'' +
                ", thirdMerchantProductCode='" + thirdMerchantProductCode + '\'' +
                ", unit='" + unit + '\'' +
                ", placeOfOrigin='" + placeOfOrigin + '\'' +
                ", exciseTaxAmount=" + exciseTaxAmount +
                ", incrementTaxAmount=" + incrementTaxAmount +
                ", customsDutiesAmount=" + customsDutiesAmount +
                ", extInfo='" + extInfo + '\'' +
                ", referrerUserId=" + referrerUserId +
                ", standard='" + standard + '\'' +
                ", material='" + material + '\'' +
                ", productPriceBeforeFinal=" + productPriceBeforeFinal +
                ", commentStatus=" + commentStatus +
                ", productPriceSettle=" + productPriceSettle +
                ", productPriceOut=" + productPriceOut +
                ", productPricePurchasing=" + productPricePurchasing +
                ", promotionProductPriceSettle=" + promotionProductPriceSettle +
                ", seriesProductCode='" + seriesProductCode + '\'' +
                ", brandId=" + brandId +
                ", brandName='" + brandName + '\'' +
                ", pmPaidByCard=" + pmPaidByCard +
                ", categoryId=" + categoryId +
                ", categoryName='" + categoryName + '\'' +
                ", wholeCategoryId='" + wholeCategoryId + '\'' +
                ", wholeCategoryName='" + wholeCategoryName + '\'' +
                ", relationThirdProductCode='" + relationThirdProductCode + '\'' +
                '}';
    }
}

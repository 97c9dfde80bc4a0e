/*
 * Holds one order line as a flat, mutable bean: order and user keys, product and sales-attribute
 * ids, warehouse and store placement, BigDecimal amounts and prices, frozen-stock figures, brand
 * and category data, and a few statistics fields. It has no logic of its own. Each setter writes
 * its field and each getter returns it unchanged, with no defaults, so every value stays null
 * until set. equals and hashCode are not overridden, so two instances holding the same data are
 * still distinct in sets and maps.
 */
package com.calvatro.social.model.dto;

import java.math.BigDecimal;

/**
 * 订单商品信息DTO
 *
 */
public class SoItemDTO {
  /**
   * All fields use wrapper types, so null means not supplied. Auto-unboxing an unset one into a
   * primitive, as in int num = getProductItemNum(), throws a NullPointerException.
   */
  private Long            id;
  /**
   * 订单编号
   */
  private String          orderCode;
  /**
   * 用户ID
   */
  private Long            userId;
  /**
   * 商户ID
   */
  private Long            merchantId;
  /**
   * 商品ID
   */
  private Long            productId;
  /**
   * 商品销售属性ID
   */
  private Long            mpId;
  /**
   * 门店商品销售属性ID(门店订单才有值)
   */
  private Long            storeMpId;

  /**
   * 商品明细状态
   */
  private Integer         itemStatus;
  /**
   * 仓库ID
   */
  private Long            warehouseId;
  /**
   * 门店ID
   */
  private Long            storeId;

  /**
   * 仓库名称
   */
  private String          warehouseName;
  /**
   * 商品总金额
   */
  private BigDecimal      productItemAmount;
  /**
   * 商品总金额-币种
   */
  private String          productItemCurrency;
  /**
   * 商品总金额-币种转换价
   */
  private BigDecimal      productItemCurrencyRate;
  /**
   * 商品最终成交价格
   */
  private BigDecimal      productPriceFinal;
  /**
   * 购买商品数量
   */
  private Integer         productItemNum;
  /**
   * 商品名称
   */
  private String          productCname;
  /**
   * 商品图片
   */
  private String          productPicPath;
  /**
   * 商品销售类型(0:线上商品, 1:线下商品)
   */
  private Integer         productSaleType;

  /**
   * 商品原价(出库单的商品原价格)
   */
  private BigDecimal      productPriceOriginal;
  /**
   * 商品市场价(销售属性的唯一价格)
   */
  private BigDecimal      productPriceMarket;
  /**
   * 商品销售属性价格(销售属性的唯一价格)
   */
  private BigDecimal      productPriceSale;

  /**
   * 商品明细税额
   */
  private BigDecimal      productTaxAmount;
  /**
   * 商品购买方式(商品Item明细)
   */
  private Integer         buyType;
  /**
   * 商品类型
   */
  private Integer         productType;
  /**
   * 获得积分(商品)
   */
  private BigDecimal      pmGivePoints;

  /**
   * 冻结的虚拟库存
   */
  private Long            frozenVirtalStockNum;
  /**
   * 冻结的实际库存
   */
  private Long            frozenRealStockNum;
  /**
   * 冻结库存流水message_id
   */
  private Long            frozenRealMessageId;


  /**
   * 毛重
   */
  private BigDecimal      productGrossWeight;
  /**
   * 当前商品项是否可以销售
   */
  private Integer         isAvailable;

  /**
   * 父订单编号
   */
  private String          parentOrderCode;

  /**
   * 实际支付总金额
   */
  private BigDecimal productItemBeforeAmount;

  /**
   * 商品编码
   */
  private String code;

  /**
   * 商户编码(erp编码)
   */
  private String thirdMerchantProductCode;

  /**
   * 单位
   */
  private String unit;
  /**
   * 产地
   */
  private String placeOfOrigin;
  /**
   * 商品扩展信息
   */
  private String extInfo;

  /**
   * 规格
   */
  private String standard;

  /**
   * 材质
   */
  private String material;
  
  /**
   * 商品明细单价
   */
  private BigDecimal productPriceBeforeFinal;
  
  /**
   * 订单评论状态
   */
  private Integer commentStatus;

  /**
   * 促销商品结算价格
   */
  private BigDecimal promotionProductPriceSettle;

  /**
   * 系列商品母商品code
   */
  private String seriesProductCode;

  /**
   * 系列商品父商品ID
   */
  private Long seriesParentId;

  /**
   * 品牌ID
   */
  private Long brandId;

  /**
   * 品牌名称
   */
  private String brandName;

  /**
   * 三级类目ID
   */
  private Long categoryId;

  /**
   * 三级类目名称
   */
  private String categoryName;

  /**
   * 整条链路商品类目显示名称
   */
  private String wholeCategoryName;

  /**
   * 整条链路商品类目ID
   */
  private String wholeCategoryId;

  /**
   * 关联销售属性ID
   */
  private Long relationMpId;

  private Integer type;
  //统计功能 条码 货号 未发货数量 批次号
  private String barCode;
  private String artNo;
  private Integer unDoNum;
  private Integer lineNum;

  /**供货渠道包含的虚拟仓id**/
  private Long virtalWarehouseId;

  public void setId(Long id) {
    this.id = id;
  }

  public Long getId() {
    return id;
  }

  /**
   * orderCode and parentOrderCode are separate strings, and nothing here links one to the other.
   */
  public void setOrderCode(String orderCode) {
    this.orderCode = orderCode;
  }

  public String getOrderCode() {
    return orderCode;
  }


  public void setUserId(Long userId) {
    this.userId = userId;
  }

  public Long getUserId() {
    return userId;
  }

  public void setMerchantId(Long merchantId) {
    this.merchantId = merchantId;
  }

  public Long getMerchantId() {
    return merchantId;
  }

  public void setProductId(Long productId) {
    this.productId = productId;
  }

  public Long getProductId() {
    return productId;
  }

  public void setMpId(Long mpId) {
    this.mpId = mpId;
  }

  public Long getMpId() {
    return mpId;
  }

  /**
   * For a non-store order this returns null, per the field note, so dereferencing or unboxing it
   * needs a check.
   */
  public Long getStoreMpId() {
    return storeMpId;
  }

  public void setStoreMpId(Long storeMpId) {
    this.storeMpId = storeMpId;
  }


  public void setItemStatus(Integer itemStatus) {
    this.itemStatus = itemStatus;
  }

  public Integer getItemStatus() {
    return itemStatus;
  }

  public void setWarehouseId(Long warehouseId) {
    this.warehouseId = warehouseId;
  }

  public Long getWarehouseId() {
    return warehouseId;
  }

  /**
   * storeId and warehouseId are independent fields, so an item can carry both, either, or neither.
   */
  public Long getStoreId() {
    return storeId;
  }

  public void setStoreId(Long storeId) {
    this.storeId = storeId;
  }

  public void setWarehouseName(String warehouseName) {
    this.warehouseName = warehouseName;
  }

  public String getWarehouseName() {
    return warehouseName;
  }

  /**
   * Money fields are BigDecimal, so compare them with compareTo rather than equals. new
   * BigDecimal("10.0").equals(new BigDecimal("10.00")) is false because the scales differ, while
   * compareTo returns 0.
   */
  public void setProductItemAmount(BigDecimal productItemAmount) {
    this.productItemAmount = productItemAmount;
  }

  public BigDecimal getProductItemAmount() {
    return productItemAmount;
  }

  public void setProductItemCurrency(String productItemCurrency) {
    this.productItemCurrency = productItemCurrency;
  }

  public String getProductItemCurrency() {
    return productItemCurrency;
  }

  /**
   * The rate is stored next to the amount and its currency code. No conversion is applied here, so
   * productItemAmount keeps whatever value the caller set.
   */
  public void setProductItemCurrencyRate(BigDecimal productItemCurrencyRate) {
    this.productItemCurrencyRate = productItemCurrencyRate;
  }

  public BigDecimal getProductItemCurrencyRate() {
    return productItemCurrencyRate;
  }

  public void setProductPriceFinal(BigDecimal productPriceFinal) {
    this.productPriceFinal = productPriceFinal;
  }

  public BigDecimal getProductPriceFinal() {
    return productPriceFinal;
  }

  /**
   * There is no range check: zero, negative numbers and null are all stored as given.
   */
  public void setProductItemNum(Integer productItemNum) {
    this.productItemNum = productItemNum;
  }

  public Integer getProductItemNum() {
    return productItemNum;
  }

  public void setProductCname(String productCname) {
    this.productCname = productCname;
  }

  public String getProductCname() {
    return productCname;
  }

  public void setProductPicPath(String productPicPath) {
    this.productPicPath = productPicPath;
  }

  public String getProductPicPath() {
    return productPicPath;
  }

  /**
   * Any integer is accepted and stored unchanged, not only the two listed sale types.
   */
  public void setProductSaleType(Integer productSaleType) {
    this.productSaleType = productSaleType;
  }

  public Integer getProductSaleType() {
    return productSaleType;
  }

  public void setProductPriceOriginal(BigDecimal productPriceOriginal) {
    this.productPriceOriginal = productPriceOriginal;
  }

  public BigDecimal getProductPriceOriginal() {
    return productPriceOriginal;
  }

  public void setProductPriceMarket(BigDecimal productPriceMarket) {
    this.productPriceMarket = productPriceMarket;
  }

  public BigDecimal getProductPriceMarket() {
    return productPriceMarket;
  }

  public void setProductPriceSale(BigDecimal productPriceSale) {
    this.productPriceSale = productPriceSale;
  }

  public BigDecimal getProductPriceSale() {
    return productPriceSale;
  }

  public void setProductTaxAmount(BigDecimal productTaxAmount) {
    this.productTaxAmount = productTaxAmount;
  }

  public BigDecimal getProductTaxAmount() {
    return productTaxAmount;
  }

  public void setBuyType(Integer buyType) {
    this.buyType = buyType;
  }

  public Integer getBuyType() {
    return buyType;
  }

  public void setProductType(Integer productType) {
    this.productType = productType;
  }

  public Integer getProductType() {
    return productType;
  }

  /**
   * The parameter is named pmGivePoint, but it is assigned to pmGivePoints. The bean property seen
   * through this setter and its getter is pmGivePoints.
   */
  public void setPmGivePoints(BigDecimal pmGivePoint) {
    this.pmGivePoints = pmGivePoint;
  }

  public BigDecimal getPmGivePoints() {
    return pmGivePoints;
  }

  /**
   * The getter and setter keep the Virtal spelling of the field, so bean-based mapping sees this
   * property as frozenVirtalStockNum.
   */
  public void setFrozenVirtalStockNum(Long frozenVirtalStockNum) {
    this.frozenVirtalStockNum = frozenVirtalStockNum;
  }

  public Long getFrozenVirtalStockNum() {
    return frozenVirtalStockNum;
  }

  /**
   * Stock counts are Long while productItemNum is Integer, so combining them needs an explicit
   * conversion and a null check on each side.
   */
  public void setFrozenRealStockNum(Long frozenRealStockNum) {
    this.frozenRealStockNum = frozenRealStockNum;
  }

  public Long getFrozenRealStockNum() {
    return frozenRealStockNum;
  }

  public void setFrozenRealMessageId(Long frozenRealMessageId) {
    this.frozenRealMessageId = frozenRealMessageId;
  }

  public Long getFrozenRealMessageId() {
    return frozenRealMessageId;
  }

  public void setProductGrossWeight(BigDecimal productGrossWeight) {
    this.productGrossWeight = productGrossWeight;
  }

  public BigDecimal getProductGrossWeight() {
    return productGrossWeight;
  }

  /**
   * isAvailable is an Integer flag, not a boolean, so its accessor is getIsAvailable and bean
   * tools name the property isAvailable. Which numbers mean available is not fixed by this class.
   */
  public void setIsAvailable(Integer isAvailable) {
    this.isAvailable = isAvailable;
  }

  public Integer getIsAvailable() {
    return isAvailable;
  }

  public void setParentOrderCode(String parentOrderCode) {
    this.parentOrderCode = parentOrderCode;
  }

  public String getParentOrderCode() {
    return parentOrderCode;
  }

  /**
   * productItemBeforeAmount and productPriceBeforeFinal are separate stored values. This class
   * does not derive one from the other or from productItemNum.
   */
  public void setProductItemBeforeAmount(BigDecimal productItemBeforeAmount) {
    this.productItemBeforeAmount = productItemBeforeAmount;
  }

  public BigDecimal getProductItemBeforeAmount() {
    return productItemBeforeAmount;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getCode() {
    return code;
  }

  public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
    this.thirdMerchantProductCode = thirdMerchantProductCode;
  }

  public String getThirdMerchantProductCode() {
    return thirdMerchantProductCode;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }

  public String getUnit() {
    return unit;
  }

  public void setPlaceOfOrigin(String placeOfOrigin) {
    this.placeOfOrigin = placeOfOrigin;
  }

  public String getPlaceOfOrigin() {
    return placeOfOrigin;
  }

  /**
   * extInfo is kept as raw text and is never parsed here.
   */
  public void setExtInfo(String extInfo) {
    this.extInfo = extInfo;
  }

  public String getExtInfo() {
    return extInfo;
  }

  public void setStandard(String standard) {
    this.standard = standard;
  }

  public String getStandard() {
    return standard;
  }

  public void setMaterial(String material) {
    this.material = material;
  }

  public String getMaterial() {
    return material;
  }

  public void setProductPriceBeforeFinal(BigDecimal productPriceBeforeFinal) {
    this.productPriceBeforeFinal = productPriceBeforeFinal;
  }

  public BigDecimal getProductPriceBeforeFinal() {
    return productPriceBeforeFinal;
  }

  public void setCommentStatus(Integer commentStatus) {
    this.commentStatus = commentStatus;
  }

  public Integer getCommentStatus() {
    return commentStatus;
  }

  /**
   * The value is stored with the scale it was given and no rounding is applied, so 12.5 and 12.50
   * stay distinct under equals.
   */
  public void setPromotionProductPriceSettle(BigDecimal promotionProductPriceSettle) {
    this.promotionProductPriceSettle = promotionProductPriceSettle;
  }

  public BigDecimal getPromotionProductPriceSettle() {
    return promotionProductPriceSettle;
  }

  /**
   * The series code and seriesParentId are kept as two separate values. Nothing here keeps them
   * consistent with each other or with productId.
   */
  public String getSeriesProductCode() {
    return seriesProductCode;
  }

  public void setSeriesProductCode(String seriesProductCode) {
    this.seriesProductCode = seriesProductCode;
  }

  public Long getSeriesParentId() {
    return seriesParentId;
  }

  public void setSeriesParentId(Long seriesParentId) {
    this.seriesParentId = seriesParentId;
  }

  /**
   * brandName and categoryName are stored next to their ids as separate values, so changing an id
   * does not update the matching name.
   */
  public void setBrandId(Long brandId) {
    this.brandId = brandId;
  }

  public Long getBrandId() {
    return brandId;
  }

  public void setBrandName(String brandName) {
    this.brandName = brandName;
  }

  public String getBrandName() {
    return brandName;
  }

  public void setCategoryId(Long categoryId) {
    this.categoryId = categoryId;
  }

  public Long getCategoryId() {
    return categoryId;
  }

  public void setCategoryName(String categoryName) {
    this.categoryName = categoryName;
  }

  public String getCategoryName() {
    return categoryName;
  }

  /**
   * wholeCategoryId is a String rather than a Long because it holds the whole category chain,
   * while categoryId is a single id.
   */
  public String getWholeCategoryId() {
    return wholeCategoryId;
  }

  public void setWholeCategoryId(String wholeCategoryId) {
    this.wholeCategoryId = wholeCategoryId;
  }

  public void setWholeCategoryName(String wholeCategoryName) {
    this.wholeCategoryName = wholeCategoryName;
  }

  public String getWholeCategoryName() {
    return wholeCategoryName;
  }

  public void setRelationMpId(Long relationMpId) {
    this.relationMpId = relationMpId;
  }

  public Long getRelationMpId() {
    return relationMpId;
  }

  public void setType(Integer type) {
    this.type = type;
  }

  public Integer getType() {
    return type;
  }

  /**
   * barCode, artNo, unDoNum and lineNum are plain values kept for statistics. They are independent
   * of code and thirdMerchantProductCode.
   */
  public void setBarCode(String barCode) {
    this.barCode = barCode;
  }

  public String getBarCode() {
    return barCode;
  }

  public void setArtNo(String artNo) {
    this.artNo = artNo;
  }

  public String getArtNo() {
    return artNo;
  }

  /**
   * unDoNum is stored as given, and no link to productItemNum is enforced here.
   */
  public void setUnDoNum(Integer unDoNum) {
    this.unDoNum = unDoNum;
  }

  public Integer getUnDoNum() {
    return unDoNum;
  }

  public void setLineNum(Integer lineNum) {
    this.lineNum = lineNum;
  }

  public Integer getLineNum() {
    return lineNum;
  }

  public Long getVirtalWarehouseId() {
    return virtalWarehouseId;
  }

  /**
   * virtalWarehouseId is stored separately from warehouseId, so setting one leaves the other
   * unchanged.
   */
  public void setVirtalWarehouseId(Long virtalWarehouseId) {
    this.virtalWarehouseId = virtalWarehouseId;
  }
}

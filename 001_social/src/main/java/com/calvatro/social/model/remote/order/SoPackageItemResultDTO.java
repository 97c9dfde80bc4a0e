/*
 * Holds one order line as it appears inside a package result: the package, order and parent order
 * it belongs to, the buyer, merchant, product and warehouse ids, quantities, several price fields,
 * tax, names and picture path. It also holds three values described as coming from the so_item
 * table. It is a passive Serializable record with getters, setters and a toString. No field is
 * computed from another, so amounts and prices are only as consistent as the code that filled
 * them. SoPackageResultDTO in this package collects instances in a list.
 */
package com.calvatro.social.model.remote.order;

import java.io.Serializable;
import java.math.BigDecimal;

public class SoPackageItemResultDTO implements Serializable {

    /**
     * Fixed serialization version. Keeping it unchanged lets Java serialization read previously
     * written instances after compatible field changes; changing it makes those streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 4237640335049011566L;

    /**
     * soItemId and id are two separate Long keys; the class does not relate them and neither is
     * derived from the other.
     */
    private Long soItemId;
    private Long id;
    private String packageCode;
    private String orderCode;
    private String parentOrderCode;
    private Long userId;
    private Long merchantId;
    /**
     * productId and mpId are independent Long ids; nothing here links or validates them against
     * each other.
     */
    private Long productId;
    private Long mpId;
    private Long warehouseId;
    /**
     * Money values are BigDecimal and are stored exactly as set, with no rounding or scale
     * applied. Nothing multiplies price by quantity, so productItemAmount is not recomputed from
     * productPriceFinal and productItemNum.
     */
    private BigDecimal productItemAmount;
    private BigDecimal productPriceFinal;
    /**
     * productItemNum and productItemOutNum are independent Integer counts; null means unset and no
     * check relates one to the other.
     */
    private Integer productItemNum;
    private Integer productItemOutNum;
    private String productCname;
    private String productEname;
    /**
     * Stored as given; the class neither builds nor checks the path.
     */
    private String productPicPath;
    private Long productVersionNo;
    private Integer productSaleType;
    private BigDecimal productPriceOriginal;
    private BigDecimal productPriceMarket;
    private BigDecimal productPriceSale;
    private BigDecimal productTaxAmount;
    /**
     * so_item表的buy_type
     */
    private Integer buyType;
    /**
     * so_item表的product_type
     */
    private Integer productType;
    /**
     * so_item表的ext_info
     */
    private String extInfo;

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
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

    /**
     * 商品原价
     */
    public BigDecimal getProductPriceOriginal() {
        return productPriceOriginal;
    }

    public void setProductPriceOriginal(BigDecimal productPriceOriginal) {
        this.productPriceOriginal = productPriceOriginal;
    }

    /**
     * 商品市场价
     */
    public BigDecimal getProductPriceMarket() {
        return productPriceMarket;
    }

    public void setProductPriceMarket(BigDecimal productPriceMarket) {
        this.productPriceMarket = productPriceMarket;
    }

    /**
     * 商品销售价
     */
    public BigDecimal getProductPriceSale() {
        return productPriceSale;
    }

    public void setProductPriceSale(BigDecimal productPriceSale) {
        this.productPriceSale = productPriceSale;
    }

    /**
     * 商品税额
     */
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

    /**
     * Returns the raw ext_info text unparsed; any structure inside it is left for the caller to
     * interpret.
     */
    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    /**
     * Prints every field in declaration order, with quotes around String fields and the text null
     * for unset ones. SoPackageResultDTO's toString reaches this method for each element of its
     * item list.
     */
    @Override
    public String toString() {
        return "SoPackageItemResultDTO{" +
                "soItemId=" + soItemId +
                ", id=" + id +
                ", packageCode='" + packageCode + '\'' +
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
                ", productItemOutNum=" + productItemOutNum +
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
                ", extInfo='" + extInfo + '\'' +
                '}';
    }
}

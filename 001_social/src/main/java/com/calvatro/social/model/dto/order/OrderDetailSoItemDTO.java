/*
 * Describes one item inside a sub-order. It holds status code and text, merchant and product
 * identifiers, product code, name, picture, quantity, several money prices and a points price,
 * series and category links, review status, the owning sub-order code and the list of supported
 * return types. It is a bean of nullable fields with plain getters and setters, so no price, count
 * or status is derived here. Two fields carry swagger ApiModelProperty annotations, which only
 * describe them in generated API documentation.
 */
package com.calvatro.social.model.dto.order;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

/**
 * Without equals or hashCode overrides, two items are equal only when they are the same instance,
 * so deduplicating items by content needs a key taken from their fields.
 */
public class OrderDetailSoItemDTO {

    /**
     * 商品属性信息
     */
    private List<OrderDetailProductAttrDTO> attributes;
    /**
     * 商品Item状态
     */
    private Integer itemStatus;
    /**
     * 商品Item状态说明
     */
    private String itemStatusStr;
    /**
     * 商家ID
     */
    private Long merchantId;
    /**
     * 商家店铺ID
     */
    private Long mpId;
    /**
     * 商品编码
     */
    private String code;


    /**
     * 商品名称
     */
    private String productCname;
    /**
     * 商品ID
     */
    private Long productId;

    /**
     * 商品总价
     */
    private BigDecimal productItemAmount;
    /**
     * 商品数量
     */
    private Integer productItemNum;
    /**
     * 商品主图
     */
    private String productPicPath;
    /**
     * 商品成交价
     */
    private BigDecimal productPriceFinal;
    /**
     * 市场价
     */
    private BigDecimal productPriceMarket;
    /**
     * 系列商品父ID
     */
    private Long seriesParentId;
    /**
     * 商品SO_ITEM ID
     */
    private Long soItemId;
    private String standard;
    /**
     * 评价状态
     */
    private Integer commentStatus;
    /**
     * 商品类目ID
     */
    private Long categoryId;
    /**
     * 子订单号
     */
    private String orderCode;
    /**
     * 系列子商品所属主商品Id
     */
    private Long storeMpId;
    /**
     * 商品可退货类型
     */
    private List<OrderDetailSoReturnDTO> supportedReturnTypes;

    /**
     * Removing this annotation or the one on productPricePoint drops their text from generated API
     * docs. It does not change the getters, setters or stored values.
     */
    @ApiModelProperty("商品销售价格")
    private BigDecimal productPriceSale;

    /**
     * 商品销售积分
     */
    @ApiModelProperty("商品销售积分")
    private Integer productPricePoint;

    public List<OrderDetailProductAttrDTO> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<OrderDetailProductAttrDTO> attributes) {
        this.attributes = attributes;
    }

    public Integer getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(Integer itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getItemStatusStr() {
        return itemStatusStr;
    }

    public void setItemStatusStr(String itemStatusStr) {
        this.itemStatusStr = itemStatusStr;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    /**
     * productItemAmount is stored independently of productPriceFinal and productItemNum. With a
     * final price of 12.50 and a quantity of 3, it is not computed as 37.50 here, so a caller
     * needing that product must set or check it.
     */
    public BigDecimal getProductItemAmount() {
        return productItemAmount;
    }

    public void setProductItemAmount(BigDecimal productItemAmount) {
        this.productItemAmount = productItemAmount;
    }

    /**
     * Quantity is an Integer that may be null, so multiplying it with a BigDecimal price needs a
     * null check and BigDecimal.valueOf on the count first.
     */
    public Integer getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(Integer productItemNum) {
        this.productItemNum = productItemNum;
    }

    public String getProductPicPath() {
        return productPicPath;
    }

    public void setProductPicPath(String productPicPath) {
        this.productPicPath = productPicPath;
    }

    public BigDecimal getProductPriceFinal() {
        return productPriceFinal;
    }

    public void setProductPriceFinal(BigDecimal productPriceFinal) {
        this.productPriceFinal = productPriceFinal;
    }

    public BigDecimal getProductPriceMarket() {
        return productPriceMarket;
    }

    public void setProductPriceMarket(BigDecimal productPriceMarket) {
        this.productPriceMarket = productPriceMarket;
    }

    /**
     * seriesParentId and storeMpId are both plain Long links, and nothing here checks that they
     * agree with each other.
     */
    public Long getSeriesParentId() {
        return seriesParentId;
    }

    public void setSeriesParentId(Long seriesParentId) {
        this.seriesParentId = seriesParentId;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    /**
     * The return-type list is stored and returned by reference, and a null value stays null rather
     * than becoming an empty list, so callers iterating it must guard against null.
     */
    public List<OrderDetailSoReturnDTO> getSupportedReturnTypes() {
        return supportedReturnTypes;
    }

    public void setSupportedReturnTypes(List<OrderDetailSoReturnDTO> supportedReturnTypes) {
        this.supportedReturnTypes = supportedReturnTypes;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(Integer commentStatus) {
        this.commentStatus = commentStatus;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public BigDecimal getProductPriceSale() {
        return productPriceSale;
    }

    public void setProductPriceSale(BigDecimal productPriceSale) {
        this.productPriceSale = productPriceSale;
    }

    /**
     * The points price is an Integer while the other prices are BigDecimal, so points and money
     * cannot be summed directly.
     */
    public Integer getProductPricePoint() {
        return productPricePoint;
    }

    public void setProductPricePoint(Integer productPricePoint) {
        this.productPricePoint = productPricePoint;
    }
}

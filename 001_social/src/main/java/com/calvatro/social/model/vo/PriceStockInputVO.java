/*
 * Holds the inputs of a price-and-stock lookup: the product ids to price, plus optional context
 * such as promotion, pricing method, area, store, platform, visitor flag and app id, plus switches
 * for extra data like sales volume and pre-sold counts. It is a plain mutable bean with no logic.
 * Every field is a boxed type or String, so any value a caller leaves unset stays null, and
 * consumers must treat null separately from 0. Add-on and set-meal selections arrive as raw
 * strings that this class stores without parsing.
 */
package com.calvatro.social.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 动态价格请求
 */
@ApiModel
public class PriceStockInputVO implements Serializable {

    /**
     * 商品id列表
     */
    @ApiModelProperty("商品id列表")
    private List<Long> mpIds;
    /**
     * 促销id
     */
    @ApiModelProperty("促销ID")
    private Long promotionId;
    /**
     * 定价方式 (1：常规定价,2积分定价)
     */
    @ApiModelProperty("定价方式：1：常规定价，2积分定价")
    private Integer pricingMethod;
    /**
     * 区域code
     */
    @ApiModelProperty("区域Code")
    private String areaCode;
    /**
     * 店铺id
     */
    @ApiModelProperty("店铺Id")
    private Long storeId;
    /**
     * 平台id
     */
    @ApiModelProperty("平台Id")
    private Integer platformId;

    @ApiModelProperty("是否是游客，默认为0。当为1时，表示是游客，会忽略cookie和入参中的ut，这样查出来的促销价就是游客价")
    private Integer isVisitor;

    /**
     * 是否查询销量
     */
    @ApiModelProperty("销量")
    private Integer querySalesVolume;

    /**
     * 是否查询已预售
     */
    @ApiModelProperty("已预售")
    private Integer queryPreSold;

    /**
     * Kept as one raw string; nothing here splits or validates it. The spelling carries into
     * getIngredinets and setIngredinets, so bean-based tools see the property as ingredinets.
     */
    @ApiModelProperty("加料信息mpId-groupId-ingredientId,mpId-groupId-ingredientId")
    private String ingredinets;

    /**
     * A nested JSON document carried as plain text. Its structure is only described by the
     * annotation and is not checked when the value is set.
     */
    @ApiModelProperty("套餐信息:{\"mpId\":234234,\"groupId\":234234,\"childMp\":[{\"mpId\":234234,\"groupId\":234234,\"childMp\":[{}],ingredients:[{\"ingredientId\":34534,\"groupId\":232342}]}],ingredients:[{\"ingredientId\":34534,\"groupId\":232342}]}")
    private String combineProduct;
    /**
     * header参数appid
     */
    @ApiModelProperty(value = "header参数appid")
    private String jkAppId;

    public List<Long> getMpIds() {
        return mpIds;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getMpIds; a null list is kept as null.
     */
    public void setMpIds(List<Long> mpIds) {
        this.mpIds = mpIds;
    }

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public Integer getPricingMethod() {
        return pricingMethod;
    }

    public void setPricingMethod(Integer pricingMethod) {
        this.pricingMethod = pricingMethod;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Integer getPlatformId() {
        return platformId;
    }

    public void setPlatformId(Integer platformId) {
        this.platformId = platformId;
    }

    public Integer getIsVisitor() {
        return isVisitor;
    }

    /**
     * Integer rather than boolean, so null (not given) is possible alongside 0 and 1.
     */
    public void setIsVisitor(Integer isVisitor) {
        this.isVisitor = isVisitor;
    }

    public Integer getQuerySalesVolume() {
        return querySalesVolume;
    }

    public void setQuerySalesVolume(Integer querySalesVolume) {
        this.querySalesVolume = querySalesVolume;
    }

    public Integer getQueryPreSold() {
        return queryPreSold;
    }

    public void setQueryPreSold(Integer queryPreSold) {
        this.queryPreSold = queryPreSold;
    }

    public String getIngredinets() {
        return ingredinets;
    }

    public void setIngredinets(String ingredinets) {
        this.ingredinets = ingredinets;
    }

    public String getCombineProduct() {
        return combineProduct;
    }

    public void setCombineProduct(String combineProduct) {
        this.combineProduct = combineProduct;
    }

    public String getJkAppId() {
        return jkAppId;
    }

    public void setJkAppId(String jkAppId) {
        this.jkAppId = jkAppId;
    }
}

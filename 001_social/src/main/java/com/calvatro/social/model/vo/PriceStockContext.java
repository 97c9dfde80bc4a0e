/*
 * Gathers everything a price and stock lookup needs in one mutable object: the product ids,
 * pricing method, promotion, platform, shop, user, channel and company. It also holds two opt-in
 * flags for extra queries and a list of ProductPriceStockVO entries. All state lives in fields
 * behind plain accessors, with no checks or defaults apart from the two flags.
 */
package com.calvatro.social.model.vo;

import com.calvatro.social.model.vo.output.product.IngredientVO;

import java.util.List;

/**
 * Not Serializable and not annotated for Swagger, unlike the other VO classes here.
 */
public class PriceStockContext {
    private Integer pricingMethod;
    /**
     * The product ids the lookup covers. The setter keeps the caller's list rather than a copy, so
     * later changes to that list show up here.
     */
    private List<Long> mpIds;
    private Long promotionId;
    private Integer platformId;
    private Integer isVisitor;
    private Integer areaCode;
    private Long shopId;
    private Long userId;
    private String channelCode;
    private Long companyId;
    private String jkAppId;

    //如果为组合品的有什么商品
    private String combineProducts;

    /**
     * Ingredient entries for the product, stored by reference as given.
     */
    private List<IngredientVO> ingredients;

    public Integer getPricingMethod() {
        return pricingMethod;
    }

    public void setPricingMethod(Integer pricingMethod) {
        this.pricingMethod = pricingMethod;
    }

    public List<Long> getMpIds() {
        return mpIds;
    }

    public void setMpIds(List<Long> mpIds) {
        this.mpIds = mpIds;
    }

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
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

    public void setIsVisitor(Integer isVisitor) {
        this.isVisitor = isVisitor;
    }

    public Integer getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Integer areaCode) {
        this.areaCode = areaCode;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getCombineProducts() {
        return combineProducts;
    }

    public void setCombineProducts(String combineProducts) {
        this.combineProducts = combineProducts;
    }

    public List<IngredientVO> getIngredients() {
        return ingredients;
    }

    public void setIngredients(List<IngredientVO> ingredients) {
        this.ingredients = ingredients;
    }

    /**
     * Both flags default to false, so sales volume and pre-sold data are left out unless a caller
     * turns them on.
     */
    private boolean querySalesVolume = false;

    private boolean queryPreSold=false;

    /**
     * Lets the same object carry the ProductPriceStockVO entries next to the request fields; this
     * list is null until it is set.
     */
    private List<ProductPriceStockVO> products;

    public boolean isQuerySalesVolume() {
        return querySalesVolume;
    }

    public void setQuerySalesVolume(boolean querySalesVolume) {
        this.querySalesVolume = querySalesVolume;
    }

    public boolean isQueryPreSold() {
        return queryPreSold;
    }

    public void setQueryPreSold(boolean queryPreSold) {
        this.queryPreSold = queryPreSold;
    }

    public List<ProductPriceStockVO> getProducts() {
        return products;
    }

    public void setProducts(List<ProductPriceStockVO> products) {
        this.products = products;
    }

    public String getJkAppId() {
        return jkAppId;
    }

    public void setJkAppId(String jkAppId) {
        this.jkAppId = jkAppId;
    }
}

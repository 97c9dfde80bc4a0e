/*
 * Flat serializable record of one merchant product used in search, linking mpId to its merchant,
 * product, category and shop ids and carrying mpCode, mpName, a picture url and volume4sale.
 */
package com.calvatro.social.model.vo.search;

import java.io.Serializable;

public class GSearchMerchantProductVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each id is a boxed Long, so readers must check for null before unboxing; nothing in this
     * class ties mpId to productId or to any other id.
     */
    private Long mpId;
    private Long merchantId;
    private String mpCode;
    private String mpName;
    private Long productId;
    private Long categoryId;
    private Long shopId;
    private String picUrl;
    /**
     * A Long rather than an Integer, and null here means no value was set, not zero.
     */
    private Long volume4sale;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMpCode() {
        return mpCode;
    }

    public void setMpCode(String mpCode) {
        this.mpCode = mpCode;
    }

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public Long getVolume4sale() {
        return volume4sale;
    }

    public void setVolume4sale(Long volume4sale) {
        this.volume4sale = volume4sale;
    }
}

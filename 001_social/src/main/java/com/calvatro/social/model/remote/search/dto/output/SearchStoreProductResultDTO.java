/*
 * Models a nested response. The outer object holds an Integer code and a PageData, PageData holds
 * a list of Item, and each Item describes one product with ids, bar code, price, name, thumbnail
 * and stock. Reaching the products means calling getData().getPageData(), and either step can
 * return null, so both need a check before iterating.
 */
package com.calvatro.social.model.remote.search.dto.output;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Answer of the search service's store product search: a code (200 when it worked) and one page of products.
 */
public class SearchStoreProductResultDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer code;
    private PageData data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public PageData getData() {
        return data;
    }

    public void setData(PageData data) {
        this.data = data;
    }

    /**
     * Being static, PageData keeps no hidden reference to an outer instance, so it can be created,
     * serialized and deserialized on its own.
     */
    public static class PageData implements Serializable {

        private static final long serialVersionUID = 1L;

        private List<Item> pageData;

        public List<Item> getPageData() {
            return pageData;
        }

        public void setPageData(List<Item> pageData) {
            this.pageData = pageData;
        }
    }

    /**
     * Item inherits Object's equals and hashCode, so two items with identical values are distinct
     * and a Set keeps both.
     */
    public static class Item implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * channelSkuId and skuId are separate Long ids; nothing here relates one to the other.
         */
        private Long channelSkuId;
        private Long skuId;
        private String barCode;
        /**
         * Nullable BigDecimal price; compare with compareTo, as equals also checks scale.
         */
        private BigDecimal price;
        private String goodsName;
        private String thumbnailPic;
        /**
         * Stock is a nullable Long; unboxing an unset value throws NullPointerException.
         */
        private Long stock;

        public Long getChannelSkuId() {
            return channelSkuId;
        }

        public void setChannelSkuId(Long channelSkuId) {
            this.channelSkuId = channelSkuId;
        }

        public Long getSkuId() {
            return skuId;
        }

        public void setSkuId(Long skuId) {
            this.skuId = skuId;
        }

        public String getBarCode() {
            return barCode;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getThumbnailPic() {
            return thumbnailPic;
        }

        public void setThumbnailPic(String thumbnailPic) {
            this.thumbnailPic = thumbnailPic;
        }

        public Long getStock() {
            return stock;
        }

        public void setStock(Long stock) {
            this.stock = stock;
        }
    }
}

/*
 * Search result for one store: the store id, its distance as display text, and the matching
 * products found under that store.
 */
package com.calvatro.social.model.vo.search;

import java.util.List;

public class GSearchShopVO {
    /**
     * 门店Id
     */
    private Long merchantId;

    /**
     * 距离
     */
    private String awayFrom;

    /**
     * 门店下的商品
     */
    private List<GSearchMerchantProductVO> productList;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * The list reference is returned as stored, so a caller that changes it also changes this
     * object.
     */
    public List<GSearchMerchantProductVO> getProductList() {
        return productList;
    }

    public void setProductList(List<GSearchMerchantProductVO> productList) {
        this.productList = productList;
    }

    /**
     * The distance is kept as a String, so ordering stores by distance needs parsing, and plain
     * string order would put "10" before "9".
     */
    public String getAwayFrom() {
        return awayFrom;
    }

    public void setAwayFrom(String awayFrom) {
        this.awayFrom = awayFrom;
    }
}

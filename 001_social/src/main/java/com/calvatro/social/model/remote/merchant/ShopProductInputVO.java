/*
 * Collects paging, filter and sort values: a page number and size, category, merchant, keyword,
 * platform, a promotion id string, a sort type, and two product ids. Fields are plain. No defaults
 * or limits, such as a minimum page size, are applied here, so each value stays null until set.
 */
package com.calvatro.social.model.remote.merchant;

import java.io.Serializable;

public class ShopProductInputVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Integer, so null is possible, and unboxing it into int throws NullPointerException. Whether
     * counting starts at 0 or 1 is not fixed here.
     */
    private Integer pageNum;
    private Integer pageSize;
    private Long categoryId;
    private Long currentVisitMpId;
    private String keyword;
    private Long merchantId;
    /**
     * platformId is an Integer while the other ids are Long, so it cannot be assigned from a Long
     * without conversion.
     */
    private Integer platformId;
    /**
     * A single String, not a list, so any split into separate ids happens outside this class.
     */
    private String promotionIds;
    /**
     * sortType is a nullable Integer code with no values defined here.
     */
    private Integer sortType;
    private Long topMpId;

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getCurrentVisitMpId() {
        return currentVisitMpId;
    }

    public void setCurrentVisitMpId(Long currentVisitMpId) {
        this.currentVisitMpId = currentVisitMpId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getPlatformId() {
        return platformId;
    }

    public void setPlatformId(Integer platformId) {
        this.platformId = platformId;
    }

    public String getPromotionIds() {
        return promotionIds;
    }

    public void setPromotionIds(String promotionIds) {
        this.promotionIds = promotionIds;
    }

    public Integer getSortType() {
        return sortType;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }

    public Long getTopMpId() {
        return topMpId;
    }

    public void setTopMpId(Long topMpId) {
        this.topMpId = topMpId;
    }
}

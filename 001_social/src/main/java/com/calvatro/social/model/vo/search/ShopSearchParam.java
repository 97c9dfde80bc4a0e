/*
 * Gathers the filters, paging and ordering for a shop search into one serializable object:
 * merchant, category and promotion id lists, mpId lists for excludeMpIds and topMpId, a keyword, a
 * sort type and three paging integers. Nothing here sets a default or checks that fields agree, so
 * the code that reads this object decides what null or an empty list means.
 */
package com.calvatro.social.model.vo.search;

import java.io.Serializable;
import java.util.List;

public class ShopSearchParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Every list setter keeps the caller's reference without copying, so the same list object is
     * shared with the caller.
     */
    private List<Long> merchantIdList;
    private List<Long> excludeMpIds;
    private List<Long> categoryId;
    private List<Long> topMpId;
    private List<Long> promotionIds;
    /**
     * pageStart, pageNum and pageLimit are independent fields; none is derived from the others
     * here, so keeping them consistent is up to the caller.
     */
    private Integer pageStart;
    private Integer pageNum;
    private Integer pageLimit;
    private String keyword;
    private Integer sortType;

    public List<Long> getMerchantIdList() {
        return merchantIdList;
    }

    public void setMerchantIdList(List<Long> merchantIdList) {
        this.merchantIdList = merchantIdList;
    }

    public List<Long> getExcludeMpIds() {
        return excludeMpIds;
    }

    public void setExcludeMpIds(List<Long> excludeMpIds) {
        this.excludeMpIds = excludeMpIds;
    }

    public List<Long> getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(List<Long> categoryId) {
        this.categoryId = categoryId;
    }

    public List<Long> getTopMpId() {
        return topMpId;
    }

    public void setTopMpId(List<Long> topMpId) {
        this.topMpId = topMpId;
    }

    public List<Long> getPromotionIds() {
        return promotionIds;
    }

    public void setPromotionIds(List<Long> promotionIds) {
        this.promotionIds = promotionIds;
    }

    public Integer getPageStart() {
        return pageStart;
    }

    public void setPageStart(Integer pageStart) {
        this.pageStart = pageStart;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageLimit() {
        return pageLimit;
    }

    public void setPageLimit(Integer pageLimit) {
        this.pageLimit = pageLimit;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Integer getSortType() {
        return sortType;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }
}

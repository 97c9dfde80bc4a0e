/*
 * Carries the arguments for a stock query: product ids in mpIds, a merchant id, a warehouse id
 * list, a priority level and two flags. Both flags are primitive booleans that start false, so a
 * query built without calling their setters sends false for each, while the id fields and
 * isPriorLevel stay null.
 */
package com.calvatro.social.model.vo.global.remote;

import java.io.Serializable;
import java.util.List;

public class QueryStockInputDTO implements Serializable {
    private static final long serialVersionUID = -5291648078838260135L;

    private List<Long> mpIds;
    private Long merchantId;
    private List<Long> warehouseIdList;
    /**
     * Boxed Integer, so it can be left null, unlike the two boolean flags.
     */
    private Integer isPriorLevel;
    // 是否使用缓存，默认false
    private boolean withCache;

    /**
     * The explicit false matches the default a primitive boolean already has.
     */
    private boolean containOffShelf = false;


    public List<Long> getMpIds() {
        return mpIds;
    }

    public void setMpIds(List<Long> mpIds) {
        this.mpIds = mpIds;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public List<Long> getWarehouseIdList() {
        return warehouseIdList;
    }

    public void setWarehouseIdList(List<Long> warehouseIdList) {
        this.warehouseIdList = warehouseIdList;
    }

    public Integer getIsPriorLevel() {
        return isPriorLevel;
    }

    public void setIsPriorLevel(Integer isPriorLevel) {
        this.isPriorLevel = isPriorLevel;
    }

    /**
     * The is prefix on these boolean accessors makes the bean property names withCache and
     * containOffShelf.
     */
    public boolean isWithCache() {
        return withCache;
    }

    public void setWithCache(boolean withCache) {
        this.withCache = withCache;
    }

    public boolean isContainOffShelf() {
        return containOffShelf;
    }

    public void setContainOffShelf(boolean containOffShelf) {
        this.containOffShelf = containOffShelf;
    }

    @Override
    public String toString() {
        // Prints containOffShelf under the label isContainOffShelf.
        return "QueryStockInputDTO{" +
                "mpIds=" + mpIds +
                ", merchantId=" + merchantId +
                ", warehouseIdList=" + warehouseIdList +
                ", isPriorLevel=" + isPriorLevel +
                ", withCache=" + withCache +
                ", isContainOffShelf=" + containOffShelf +
                '}';
    }
}

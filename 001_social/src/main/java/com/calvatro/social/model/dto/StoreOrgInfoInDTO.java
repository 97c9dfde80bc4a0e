/*
 * Serializable query input that combines paging through currentPage and itemsPerPage, a coordinate
 * pair held as text, a single store id and a list of store ids.
 */
package com.calvatro.social.model.dto;

import java.io.Serializable;
import java.util.List;

public class StoreOrgInfoInDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Paging values are boxed with no defaults or bounds; unboxing a null one into an int throws
     * NullPointerException.
     */
    private Integer currentPage;
    private Integer itemsPerPage;
    /**
     * Coordinates arrive as Strings, unlike the BigDecimals in StoreCoveragePointDTO, so they must
     * be parsed before any arithmetic, and malformed text fails at that point.
     */
    private String latitude;
    private String longitude;
    private Long storeId;
    private List<Long> storeIds;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public List<Long> getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(List<Long> storeIds) {
        this.storeIds = storeIds;
    }
}

// Stand-in for the merchant service's API: request StoreOrgInfoInRequest (the service is not part of this project).
package ody.soa.merchant.request;

import java.io.Serializable;

public class StoreOrgInfoInRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer currentPage;
    private Integer itemsPerPage;
    private String latitude;
    private String longitude;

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
}

// Stand-in for the merchant service's API: response NearbyStoreOrgInfoVOResponse (the service is not part of this project).
package ody.soa.merchant.response;

import java.io.Serializable;

public class NearbyStoreOrgInfoVOResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long storeId;
    private String latitude;
    private String longitude;
    private String distance;
    private Integer businessState;

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public Integer getBusinessState() {
        return businessState;
    }

    public void setBusinessState(Integer businessState) {
        this.businessState = businessState;
    }
}

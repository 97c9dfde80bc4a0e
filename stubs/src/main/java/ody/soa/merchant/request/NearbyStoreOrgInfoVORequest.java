// Stand-in for the merchant service's API: request NearbyStoreOrgInfoVORequest (the service is not part of this project).
package ody.soa.merchant.request;

import java.io.Serializable;
import java.util.List;

public class NearbyStoreOrgInfoVORequest implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<Long> storeIds;
    private String latitude;
    private String longitude;

    public List<Long> getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(List<Long> storeIds) {
        this.storeIds = storeIds;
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

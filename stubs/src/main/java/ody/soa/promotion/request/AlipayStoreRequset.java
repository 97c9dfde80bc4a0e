// Stand-in for the promotion service's API: request AlipayStoreRequset (the service is not part of this project).
package ody.soa.promotion.request;

import java.io.Serializable;

public class AlipayStoreRequset implements Serializable {
    private static final long serialVersionUID = 1L;

    private String cityCode;
    private String storeCode;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}

// Stand-in for the promotion service's API: response AlipayStoreResponse (the service is not part of this project).
package ody.soa.promotion.response;

import java.io.Serializable;

public class AlipayStoreResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long couponThemeId;
    private String themeTitle;
    private String storeCode;

    public Long getCouponThemeId() {
        return couponThemeId;
    }

    public void setCouponThemeId(Long couponThemeId) {
        this.couponThemeId = couponThemeId;
    }

    public String getThemeTitle() {
        return themeTitle;
    }

    public void setThemeTitle(String themeTitle) {
        this.themeTitle = themeTitle;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}

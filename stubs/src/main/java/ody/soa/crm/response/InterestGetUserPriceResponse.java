// Stand-in for the CRM service's API: response InterestGetUserPriceResponse (the service is not part of this project).
package ody.soa.crm.response;

import java.io.Serializable;
import java.math.BigDecimal;

public class InterestGetUserPriceResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private BigDecimal discountPrice;
    private String key;
    private BigDecimal price;

    public BigDecimal getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(BigDecimal discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}

// Stand-in for the product service's API: response StandardProductCategoryResponse (the service is not part of this project).
package ody.soa.product.response;

import java.io.Serializable;
import java.math.BigDecimal;

public class StandardProductCategoryResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private BigDecimal minPrice;
    private String skuId;

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}

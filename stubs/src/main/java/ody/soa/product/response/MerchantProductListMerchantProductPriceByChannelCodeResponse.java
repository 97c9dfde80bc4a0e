// Stand-in for the product service's API: response MerchantProductListMerchantProductPriceByChannelCodeResponse (the service is not part of this project).
package ody.soa.product.response;

import java.io.Serializable;
import java.math.BigDecimal;

public class MerchantProductListMerchantProductPriceByChannelCodeResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private BigDecimal salePriceWithTax;
    private BigDecimal originalPrice;
    private BigDecimal marketPrice;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BigDecimal getSalePriceWithTax() {
        return salePriceWithTax;
    }

    public void setSalePriceWithTax(BigDecimal salePriceWithTax) {
        this.salePriceWithTax = salePriceWithTax;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }
}

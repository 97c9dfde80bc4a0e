// Stand-in for the promotion service's API: response InternalPurchaseMemberResponse (the service is not part of this project).
package ody.soa.promotion.response;

import java.io.Serializable;
import java.math.BigDecimal;

public class InternalPurchaseMemberResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private Boolean isInternalPurchase;
    private BigDecimal lessGross;
    private Long mpId;
    private BigDecimal purchaseDiscount;
    private BigDecimal specifiedPrice;

    public Boolean getIsInternalPurchase() {
        return isInternalPurchase;
    }

    public void setIsInternalPurchase(Boolean isInternalPurchase) {
        this.isInternalPurchase = isInternalPurchase;
    }

    public BigDecimal getLessGross() {
        return lessGross;
    }

    public void setLessGross(BigDecimal lessGross) {
        this.lessGross = lessGross;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public BigDecimal getPurchaseDiscount() {
        return purchaseDiscount;
    }

    public void setPurchaseDiscount(BigDecimal purchaseDiscount) {
        this.purchaseDiscount = purchaseDiscount;
    }

    public BigDecimal getSpecifiedPrice() {
        return specifiedPrice;
    }

    public void setSpecifiedPrice(BigDecimal specifiedPrice) {
        this.specifiedPrice = specifiedPrice;
    }
}

// Stand-in for the promotion service's API: response InternalPurchasePriceResponse (the service is not part of this project).
package ody.soa.promotion.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class InternalPurchasePriceResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<InternalPurchasePriceDto> internalPurchasePriceDtoList;

    public List<InternalPurchasePriceDto> getInternalPurchasePriceDtoList() {
        return internalPurchasePriceDtoList;
    }

    public void setInternalPurchasePriceDtoList(List<InternalPurchasePriceDto> internalPurchasePriceDtoList) {
        this.internalPurchasePriceDtoList = internalPurchasePriceDtoList;
    }

    public static class InternalPurchasePriceDto implements Serializable {
        private static final long serialVersionUID = 1L;

        private BigDecimal costPrice;
        private BigDecimal retailPrice;
        private Long mpId;
        private BigDecimal lessGross;
        private BigDecimal purchaseDiscount;
        private BigDecimal specifiedPrice;
        private BigDecimal internalPurchasePrice;

        public BigDecimal getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(BigDecimal costPrice) {
            this.costPrice = costPrice;
        }

        public BigDecimal getRetailPrice() {
            return retailPrice;
        }

        public void setRetailPrice(BigDecimal retailPrice) {
            this.retailPrice = retailPrice;
        }

        public Long getMpId() {
            return mpId;
        }

        public void setMpId(Long mpId) {
            this.mpId = mpId;
        }

        public BigDecimal getLessGross() {
            return lessGross;
        }

        public void setLessGross(BigDecimal lessGross) {
            this.lessGross = lessGross;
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

        public BigDecimal getInternalPurchasePrice() {
            return internalPurchasePrice;
        }

        public void setInternalPurchasePrice(BigDecimal internalPurchasePrice) {
            this.internalPurchasePrice = internalPurchasePrice;
        }
    }
}

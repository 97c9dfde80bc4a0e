// Stand-in for the product service's API: response MerchantProductListStoreMerchantProductWithCacheResponse (the service is not part of this project).
package ody.soa.product.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class MerchantProductListStoreMerchantProductWithCacheResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    public static class SpecVO implements Serializable {
        private static final long serialVersionUID = 1L;

        private List<TreatmentVO> treatmentList;

        public List<TreatmentVO> getTreatmentList() {
            return treatmentList;
        }

        public void setTreatmentList(List<TreatmentVO> treatmentList) {
            this.treatmentList = treatmentList;
        }
    }

    public static class TreatmentVO implements Serializable {
        private static final long serialVersionUID = 1L;

        private Long mpId;
        private BigDecimal price;
        private BigDecimal originalPrice;
        private Long stockNum;
        private Integer isPatchGroup;
        private Integer totalLimitNum;
        private BigDecimal promotionPrice;
        private Integer isSeckill;
        private Integer frontPromotionType;
        private Integer limitNum;
        private Integer individualLimitNum;
        private Integer promotionStatus;
        private BigDecimal grouponPrice;
        private Integer totalMembers;

        public Long getMpId() {
            return mpId;
        }

        public void setMpId(Long mpId) {
            this.mpId = mpId;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public BigDecimal getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(BigDecimal originalPrice) {
            this.originalPrice = originalPrice;
        }

        public Long getStockNum() {
            return stockNum;
        }

        public void setStockNum(Long stockNum) {
            this.stockNum = stockNum;
        }

        public Integer getIsPatchGroup() {
            return isPatchGroup;
        }

        public void setIsPatchGroup(Integer isPatchGroup) {
            this.isPatchGroup = isPatchGroup;
        }

        public Integer getTotalLimitNum() {
            return totalLimitNum;
        }

        public void setTotalLimitNum(Integer totalLimitNum) {
            this.totalLimitNum = totalLimitNum;
        }

        public BigDecimal getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(BigDecimal promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public Integer getIsSeckill() {
            return isSeckill;
        }

        public void setIsSeckill(Integer isSeckill) {
            this.isSeckill = isSeckill;
        }

        public Integer getFrontPromotionType() {
            return frontPromotionType;
        }

        public void setFrontPromotionType(Integer frontPromotionType) {
            this.frontPromotionType = frontPromotionType;
        }

        public Integer getLimitNum() {
            return limitNum;
        }

        public void setLimitNum(Integer limitNum) {
            this.limitNum = limitNum;
        }

        public Integer getIndividualLimitNum() {
            return individualLimitNum;
        }

        public void setIndividualLimitNum(Integer individualLimitNum) {
            this.individualLimitNum = individualLimitNum;
        }

        public Integer getPromotionStatus() {
            return promotionStatus;
        }

        public void setPromotionStatus(Integer promotionStatus) {
            this.promotionStatus = promotionStatus;
        }

        public BigDecimal getGrouponPrice() {
            return grouponPrice;
        }

        public void setGrouponPrice(BigDecimal grouponPrice) {
            this.grouponPrice = grouponPrice;
        }

        public Integer getTotalMembers() {
            return totalMembers;
        }

        public void setTotalMembers(Integer totalMembers) {
            this.totalMembers = totalMembers;
        }
    }
}

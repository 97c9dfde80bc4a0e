// Stand-in for the promotion service's API: response PromotionSearchBatchGetSingleMPPromotionsResponse (the service is not part of this project).
package ody.soa.promotion.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import ody.soa.util.DeepCopier;

public class PromotionSearchBatchGetSingleMPPromotionsResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<SinglePromotionRuleVO> mpSinglePromotionMapOutput;

    public List<SinglePromotionRuleVO> getMpSinglePromotionMapOutput() {
        return mpSinglePromotionMapOutput;
    }

    public void setMpSinglePromotionMapOutput(List<SinglePromotionRuleVO> mpSinglePromotionMapOutput) {
        this.mpSinglePromotionMapOutput = mpSinglePromotionMapOutput;
    }

    public <T> T copyTo(Class<T> type) {
        return DeepCopier.copy(this, type);
    }

    public static class SinglePromotionRuleVO implements Serializable {
        private static final long serialVersionUID = 1L;

        private Long mpId;
        private Integer typeOfProduct;
        private BigDecimal price;
        private Date startTime;
        private Date endTime;
        private Object limitInfo;
        private Long promotionId;
        private Integer frontPromotionType;
        private BigDecimal presellDownPrice;
        private BigDecimal presellOffsetPrice;
        private BigDecimal presellTotalPrice;
        private Integer bookNum;
        private String description;

        public Long getMpId() {
            return mpId;
        }

        public void setMpId(Long mpId) {
            this.mpId = mpId;
        }

        public Integer getTypeOfProduct() {
            return typeOfProduct;
        }

        public void setTypeOfProduct(Integer typeOfProduct) {
            this.typeOfProduct = typeOfProduct;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public Date getStartTime() {
            return startTime;
        }

        public void setStartTime(Date startTime) {
            this.startTime = startTime;
        }

        public Date getEndTime() {
            return endTime;
        }

        public void setEndTime(Date endTime) {
            this.endTime = endTime;
        }

        public Object getLimitInfo() {
            return limitInfo;
        }

        public void setLimitInfo(Object limitInfo) {
            this.limitInfo = limitInfo;
        }

        public Long getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(Long promotionId) {
            this.promotionId = promotionId;
        }

        public Integer getFrontPromotionType() {
            return frontPromotionType;
        }

        public void setFrontPromotionType(Integer frontPromotionType) {
            this.frontPromotionType = frontPromotionType;
        }

        public BigDecimal getPresellDownPrice() {
            return presellDownPrice;
        }

        public void setPresellDownPrice(BigDecimal presellDownPrice) {
            this.presellDownPrice = presellDownPrice;
        }

        public BigDecimal getPresellOffsetPrice() {
            return presellOffsetPrice;
        }

        public void setPresellOffsetPrice(BigDecimal presellOffsetPrice) {
            this.presellOffsetPrice = presellOffsetPrice;
        }

        public BigDecimal getPresellTotalPrice() {
            return presellTotalPrice;
        }

        public void setPresellTotalPrice(BigDecimal presellTotalPrice) {
            this.presellTotalPrice = presellTotalPrice;
        }

        public Integer getBookNum() {
            return bookNum;
        }

        public void setBookNum(Integer bookNum) {
            this.bookNum = bookNum;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public <T> T copyTo(Class<T> type) {
            return DeepCopier.copy(this, type);
        }
    }
}

// Stand-in for the promotion service's API: response PromotionSearchBatchGetMerchantPromotionsResponse (the service is not part of this project).
package ody.soa.promotion.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import ody.soa.util.DeepCopier;

public class PromotionSearchBatchGetMerchantPromotionsResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<MPPromotionOutputDTO> merchantPromotionList;

    public List<MPPromotionOutputDTO> getMerchantPromotionList() {
        return merchantPromotionList;
    }

    public void setMerchantPromotionList(List<MPPromotionOutputDTO> merchantPromotionList) {
        this.merchantPromotionList = merchantPromotionList;
    }

    public static class MPPromotionOutputDTO implements Serializable {
        private static final long serialVersionUID = 1L;

        private Long merchantId;
        private List<PromotionDTO> promotionList;

        public Long getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(Long merchantId) {
            this.merchantId = merchantId;
        }

        public List<PromotionDTO> getPromotionList() {
            return promotionList;
        }

        public void setPromotionList(List<PromotionDTO> promotionList) {
            this.promotionList = promotionList;
        }
    }

    public static class PromotionDTO implements Serializable {
        private static final long serialVersionUID = 1L;

        private String iconUrl;
        private Integer frontPromotionType;
        private Integer contentType;
        private String iconText;
        private List<PromotionRuleDTO> ruleList;

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public Integer getFrontPromotionType() {
            return frontPromotionType;
        }

        public void setFrontPromotionType(Integer frontPromotionType) {
            this.frontPromotionType = frontPromotionType;
        }

        public Integer getContentType() {
            return contentType;
        }

        public void setContentType(Integer contentType) {
            this.contentType = contentType;
        }

        public String getIconText() {
            return iconText;
        }

        public void setIconText(String iconText) {
            this.iconText = iconText;
        }

        public List<PromotionRuleDTO> getRuleList() {
            return ruleList;
        }

        public void setRuleList(List<PromotionRuleDTO> ruleList) {
            this.ruleList = ruleList;
        }
    }

    public static class PromotionRuleDTO implements Serializable {
        private static final long serialVersionUID = 1L;

        private Long mpId;
        private BigDecimal price;
        private String description;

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

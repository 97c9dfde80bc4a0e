// Stand-in for the promotion service's API: response PromotionSearchBatchGetMPPromotionsResponse (the service is not part of this project).
package ody.soa.promotion.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import ody.soa.util.DeepCopier;

public class PromotionSearchBatchGetMPPromotionsResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private Map<Long, MPPromotionOutputDTO> mpPromotionMapOutput;

    public Map<Long, MPPromotionOutputDTO> getMpPromotionMapOutput() {
        return mpPromotionMapOutput;
    }

    public void setMpPromotionMapOutput(Map<Long, MPPromotionOutputDTO> mpPromotionMapOutput) {
        this.mpPromotionMapOutput = mpPromotionMapOutput;
    }

    public <T> T copyTo(Class<T> type) {
        return DeepCopier.copy(this, type);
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

        private Integer iconWeight;
        private String iconText;
        private BigDecimal promPrice;
        private String iconUrl;
        private String bgColor;
        private String fontColor;
        private Integer frontPromotionType;
        private Integer contentType;
        private List<PromotionRuleDTO> ruleList;

        public Integer getIconWeight() {
            return iconWeight;
        }

        public void setIconWeight(Integer iconWeight) {
            this.iconWeight = iconWeight;
        }

        public String getIconText() {
            return iconText;
        }

        public void setIconText(String iconText) {
            this.iconText = iconText;
        }

        public BigDecimal getPromPrice() {
            return promPrice;
        }

        public void setPromPrice(BigDecimal promPrice) {
            this.promPrice = promPrice;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public String getFontColor() {
            return fontColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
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

        public List<PromotionRuleDTO> getRuleList() {
            return ruleList;
        }

        public void setRuleList(List<PromotionRuleDTO> ruleList) {
            this.ruleList = ruleList;
        }
    }

    public static class PromotionRuleDTO implements Serializable {
        private static final long serialVersionUID = 1L;

        private String description;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}

// Stand-in for the promotion service's API: request PromotionSearchBatchGetSingleMPPromotionsRequest (the service is not part of this project).
package ody.soa.promotion.request;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.promotion.response.PromotionSearchBatchGetSingleMPPromotionsResponse;

public class PromotionSearchBatchGetSingleMPPromotionsRequest implements SoaSdkRequest.Typed<Object, PromotionSearchBatchGetSingleMPPromotionsResponse>, Serializable {
    private static final long serialVersionUID = 1L;

    private Integer areaCode;
    private String channelCode;
    private Boolean limitInfoFlag;
    private Integer platform;
    private Boolean preheatFlag;
    private Long storeId;
    private String sysCode;
    private Long userId;
    private String userInfoDTO;
    private List<MPPromotionInputDTO> mpPromotionListInput;

    public Integer getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Integer areaCode) {
        this.areaCode = areaCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Boolean getLimitInfoFlag() {
        return limitInfoFlag;
    }

    public void setLimitInfoFlag(Boolean limitInfoFlag) {
        this.limitInfoFlag = limitInfoFlag;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public Boolean getPreheatFlag() {
        return preheatFlag;
    }

    public void setPreheatFlag(Boolean preheatFlag) {
        this.preheatFlag = preheatFlag;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserInfoDTO() {
        return userInfoDTO;
    }

    public void setUserInfoDTO(String userInfoDTO) {
        this.userInfoDTO = userInfoDTO;
    }

    public List<MPPromotionInputDTO> getMpPromotionListInput() {
        return mpPromotionListInput;
    }

    public void setMpPromotionListInput(List<MPPromotionInputDTO> mpPromotionListInput) {
        this.mpPromotionListInput = mpPromotionListInput;
    }

    public static class MPPromotionInputDTO implements Serializable {
        private static final long serialVersionUID = 1L;

        private Long mpId;
        private BigDecimal price;
        private BigDecimal highestPrice;
        private Integer medicalType;
        private Long promotionId;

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

        public BigDecimal getHighestPrice() {
            return highestPrice;
        }

        public void setHighestPrice(BigDecimal highestPrice) {
            this.highestPrice = highestPrice;
        }

        public Integer getMedicalType() {
            return medicalType;
        }

        public void setMedicalType(Integer medicalType) {
            this.medicalType = medicalType;
        }

        public Long getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(Long promotionId) {
            this.promotionId = promotionId;
        }
    }
}

// Stand-in for the promotion service's API: request PromotionGiftGetGiftDetailRequest (the service is not part of this project).
package ody.soa.promotion.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;

public class PromotionGiftGetGiftDetailRequest implements SoaSdkRequest.Typed<Object, List<Object>>, Serializable {
    private static final long serialVersionUID = 1L;

    private Integer areaCode;
    private String channelCode;
    private Long merchantId;
    private Long mpId;
    private Integer platform;
    private Long promotionId;
    private Long storeId;
    private Long userId;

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

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

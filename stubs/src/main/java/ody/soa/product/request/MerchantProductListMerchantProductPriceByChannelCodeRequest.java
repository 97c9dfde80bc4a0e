// Stand-in for the product service's API: request MerchantProductListMerchantProductPriceByChannelCodeRequest (the service is not part of this project).
package ody.soa.product.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.product.response.MerchantProductListMerchantProductPriceByChannelCodeResponse;

public class MerchantProductListMerchantProductPriceByChannelCodeRequest implements SoaSdkRequest.Typed<Object, List<MerchantProductListMerchantProductPriceByChannelCodeResponse>>, Serializable {
    private static final long serialVersionUID = 1L;

    private String channelCode;
    private Integer isOnLine;
    private Integer pricingMethod;
    private Long storeId;
    private Integer dataType;
    private List<MerchantProductPirceChannelInputDataVO> merchantProductList;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getIsOnLine() {
        return isOnLine;
    }

    public void setIsOnLine(Integer isOnLine) {
        this.isOnLine = isOnLine;
    }

    public Integer getPricingMethod() {
        return pricingMethod;
    }

    public void setPricingMethod(Integer pricingMethod) {
        this.pricingMethod = pricingMethod;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public List<MerchantProductPirceChannelInputDataVO> getMerchantProductList() {
        return merchantProductList;
    }

    public void setMerchantProductList(List<MerchantProductPirceChannelInputDataVO> merchantProductList) {
        this.merchantProductList = merchantProductList;
    }

    public static class MerchantProductPirceChannelInputDataVO implements Serializable {
        private static final long serialVersionUID = 1L;

        private Long merchantProductId;
        private Integer dataType;

        public Long getMerchantProductId() {
            return merchantProductId;
        }

        public void setMerchantProductId(Long merchantProductId) {
            this.merchantProductId = merchantProductId;
        }

        public Integer getDataType() {
            return dataType;
        }

        public void setDataType(Integer dataType) {
            this.dataType = dataType;
        }
    }
}

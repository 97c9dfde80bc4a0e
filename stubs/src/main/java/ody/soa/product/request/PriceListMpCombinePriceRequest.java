// Stand-in for the product service's API: request PriceListMpCombinePriceRequest (the service is not part of this project).
package ody.soa.product.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;

public class PriceListMpCombinePriceRequest implements SoaSdkRequest.Typed<Object, List<Object>>, Serializable {
    private static final long serialVersionUID = 1L;

    private Integer dataType;
    private List<MerchantProductCombineInVO> merchantProductCombineInVOList;

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public List<MerchantProductCombineInVO> getMerchantProductCombineInVOList() {
        return merchantProductCombineInVOList;
    }

    public void setMerchantProductCombineInVOList(List<MerchantProductCombineInVO> merchantProductCombineInVOList) {
        this.merchantProductCombineInVOList = merchantProductCombineInVOList;
    }

    public static class MerchantProductCombineInVO implements Serializable {
        private static final long serialVersionUID = 1L;

        private Long merchantProductId;

        public Long getMerchantProductId() {
            return merchantProductId;
        }

        public void setMerchantProductId(Long merchantProductId) {
            this.merchantProductId = merchantProductId;
        }
    }
}

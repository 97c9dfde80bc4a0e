// Stand-in for the product service's API: request MerchantProductListMpAttributesRequest (the service is not part of this project).
package ody.soa.product.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.product.response.MerchantProductListMpAttributesResponse;

public class MerchantProductListMpAttributesRequest implements SoaSdkRequest.Typed<Object, List<MerchantProductListMpAttributesResponse>>, Serializable {
    private static final long serialVersionUID = 1L;

    private List<Integer> attTypes;
    private Integer dataType;
    private List<Long> mpIds;

    public List<Integer> getAttTypes() {
        return attTypes;
    }

    public void setAttTypes(List<Integer> attTypes) {
        this.attTypes = attTypes;
    }

    public Integer getDataType() {
        return dataType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public List<Long> getMpIds() {
        return mpIds;
    }

    public void setMpIds(List<Long> mpIds) {
        this.mpIds = mpIds;
    }
}

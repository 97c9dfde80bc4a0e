// Stand-in for the search service's API: request SearchBusinessCheckMerchantProductSaleAreaRequest (the service is not part of this project).
package ody.soa.search.request;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import ody.soa.SoaSdkRequest;

public class SearchBusinessCheckMerchantProductSaleAreaRequest implements SoaSdkRequest.Typed<Object, Map<Long,Boolean>>, Serializable {
    private static final long serialVersionUID = 1L;

    private Long areaCode;
    private String channelCode;
    private Long companyId;
    private List<Long> mpIds;

    public Long getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Long areaCode) {
        this.areaCode = areaCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public List<Long> getMpIds() {
        return mpIds;
    }

    public void setMpIds(List<Long> mpIds) {
        this.mpIds = mpIds;
    }
}

// Stand-in for the search service's API: request SearchBusinessGetMpSaleNumRequest (the service is not part of this project).
package ody.soa.search.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.search.response.SearchBusinessGetMpSaleNumResponse;

public class SearchBusinessGetMpSaleNumRequest implements SoaSdkRequest.Typed<Object, SearchBusinessGetMpSaleNumResponse>, Serializable {
    private static final long serialVersionUID = 1L;

    private String channelCode;
    private List<Long> mpIds;
    private Long storeId;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public List<Long> getMpIds() {
        return mpIds;
    }

    public void setMpIds(List<Long> mpIds) {
        this.mpIds = mpIds;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}

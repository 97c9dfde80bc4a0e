// Stand-in for the search service's API: response SearchBusinessQueryMpCanSaleResponse (the service is not part of this project).
package ody.soa.search.response;

import java.io.Serializable;
import java.util.List;

public class SearchBusinessQueryMpCanSaleResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<MerchantProductCanSale> mpCanSaleList;

    public List<MerchantProductCanSale> getMpCanSaleList() {
        return mpCanSaleList;
    }

    public void setMpCanSaleList(List<MerchantProductCanSale> mpCanSaleList) {
        this.mpCanSaleList = mpCanSaleList;
    }

    public static class MerchantProductCanSale implements Serializable {
        private static final long serialVersionUID = 1L;

    }
}

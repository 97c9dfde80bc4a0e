// Stand-in for the search service's API: response SearchBusinessGetMpSaleNumResponse (the service is not part of this project).
package ody.soa.search.response;

import java.io.Serializable;
import java.util.List;

public class SearchBusinessGetMpSaleNumResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<MerchantProductSaleNum> mpSaleNumList;

    public List<MerchantProductSaleNum> getMpSaleNumList() {
        return mpSaleNumList;
    }

    public void setMpSaleNumList(List<MerchantProductSaleNum> mpSaleNumList) {
        this.mpSaleNumList = mpSaleNumList;
    }

    public static class MerchantProductSaleNum implements Serializable {
        private static final long serialVersionUID = 1L;

        private Long mpId;
        private Long saleNum;

        public Long getMpId() {
            return mpId;
        }

        public void setMpId(Long mpId) {
            this.mpId = mpId;
        }

        public Long getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(Long saleNum) {
            this.saleNum = saleNum;
        }
    }
}

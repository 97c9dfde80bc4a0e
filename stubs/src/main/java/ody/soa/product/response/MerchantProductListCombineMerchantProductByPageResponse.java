// Stand-in for the product service's API: response MerchantProductListCombineMerchantProductByPageResponse (the service is not part of this project).
package ody.soa.product.response;

import java.io.Serializable;
import java.util.List;

public class MerchantProductListCombineMerchantProductByPageResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<MpCombineGroupOutVO> mpCombineGroupList;

    public List<MpCombineGroupOutVO> getMpCombineGroupList() {
        return mpCombineGroupList;
    }

    public void setMpCombineGroupList(List<MpCombineGroupOutVO> mpCombineGroupList) {
        this.mpCombineGroupList = mpCombineGroupList;
    }

    public static class MpCombineGroupOutVO implements Serializable {
        private static final long serialVersionUID = 1L;

        private List<MpCombineOutVO> mpCombineList;

        public List<MpCombineOutVO> getMpCombineList() {
            return mpCombineList;
        }

        public void setMpCombineList(List<MpCombineOutVO> mpCombineList) {
            this.mpCombineList = mpCombineList;
        }
    }

    public static class MpCombineOutVO implements Serializable {
        private static final long serialVersionUID = 1L;

        private Long subMpId;

        public Long getSubMpId() {
            return subMpId;
        }

        public void setSubMpId(Long subMpId) {
            this.subMpId = subMpId;
        }
    }
}

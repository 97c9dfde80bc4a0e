// Stand-in for the promotion service's API: request PromotionSearchBatchGetPromotionLimitInfoRequest (the service is not part of this project).
package ody.soa.promotion.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.promotion.response.PromotionSearchBatchGetPromotionLimitInfoResponse;

public class PromotionSearchBatchGetPromotionLimitInfoRequest implements SoaSdkRequest.Typed<Object, PromotionSearchBatchGetPromotionLimitInfoResponse>, Serializable {
    private static final long serialVersionUID = 1L;

    private Integer frontPromotionType;
    private List<PromotionLimitInputDTO> limitInputList;

    public Integer getFrontPromotionType() {
        return frontPromotionType;
    }

    public void setFrontPromotionType(Integer frontPromotionType) {
        this.frontPromotionType = frontPromotionType;
    }

    public List<PromotionLimitInputDTO> getLimitInputList() {
        return limitInputList;
    }

    public void setLimitInputList(List<PromotionLimitInputDTO> limitInputList) {
        this.limitInputList = limitInputList;
    }

    public static class PromotionLimitInputDTO implements Serializable {
        private static final long serialVersionUID = 1L;

        private Long promotionId;
        private Long mpId;

        public Long getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(Long promotionId) {
            this.promotionId = promotionId;
        }

        public Long getMpId() {
            return mpId;
        }

        public void setMpId(Long mpId) {
            this.mpId = mpId;
        }
    }
}

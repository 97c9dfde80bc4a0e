// Stand-in for the promotion service's API: request BatchQueryPatchGrouponByMpIdsRequest (the service is not part of this project).
package ody.soa.promotion.request;

import java.io.Serializable;
import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.promotion.response.BatchQueryPatchGrouponByMpIdsResponse;
import ody.soa.util.PageResponse;

public class BatchQueryPatchGrouponByMpIdsRequest implements SoaSdkRequest.Typed<Object, PageResponse<BatchQueryPatchGrouponByMpIdsResponse>>, Serializable {
    private static final long serialVersionUID = 1L;

    private Boolean containsNotStartedThemes;
    private Integer platfrom;
    private List<ProductDTO> items;

    public Boolean getContainsNotStartedThemes() {
        return containsNotStartedThemes;
    }

    public void setContainsNotStartedThemes(Boolean containsNotStartedThemes) {
        this.containsNotStartedThemes = containsNotStartedThemes;
    }

    public Integer getPlatfrom() {
        return platfrom;
    }

    public void setPlatfrom(Integer platfrom) {
        this.platfrom = platfrom;
    }

    public List<ProductDTO> getItems() {
        return items;
    }

    public void setItems(List<ProductDTO> items) {
        this.items = items;
    }

    public static class ProductDTO implements Serializable {
        private static final long serialVersionUID = 1L;

        private Long mpId;

        public Long getMpId() {
            return mpId;
        }

        public void setMpId(Long mpId) {
            this.mpId = mpId;
        }
    }
}

// Stand-in for the BI service's API: request RankingListReadQueryStoreSalesRankingListRequest (the service is not part of this project).
package ody.soa.obi.request;

import java.io.Serializable;

import ody.soa.SoaSdkRequest;
import ody.soa.obi.response.RankingListReadQueryStoreSalesRankingListResponse;
import ody.soa.util.DeepCopier;
import ody.soa.util.PageResponse;

public class RankingListReadQueryStoreSalesRankingListRequest implements SoaSdkRequest.Typed<Object, PageResponse<RankingListReadQueryStoreSalesRankingListResponse>>, Serializable {
    private static final long serialVersionUID = 1L;

    public RankingListReadQueryStoreSalesRankingListRequest copyFrom(Object source) {
        DeepCopier.copyProperties(source, this);
        return this;
    }
}

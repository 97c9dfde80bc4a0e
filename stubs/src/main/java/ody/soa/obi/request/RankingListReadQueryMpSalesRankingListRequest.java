// Stand-in for the BI service's API: request RankingListReadQueryMpSalesRankingListRequest (the service is not part of this project).
package ody.soa.obi.request;

import java.io.Serializable;

import ody.soa.SoaSdkRequest;
import ody.soa.obi.response.RankingListReadQueryMpSalesRankingListResponse;
import ody.soa.util.DeepCopier;
import ody.soa.util.PageResponse;

public class RankingListReadQueryMpSalesRankingListRequest implements SoaSdkRequest.Typed<Object, PageResponse<RankingListReadQueryMpSalesRankingListResponse>>, Serializable {
    private static final long serialVersionUID = 1L;

    public RankingListReadQueryMpSalesRankingListRequest copyFrom(Object source) {
        DeepCopier.copyProperties(source, this);
        return this;
    }
}

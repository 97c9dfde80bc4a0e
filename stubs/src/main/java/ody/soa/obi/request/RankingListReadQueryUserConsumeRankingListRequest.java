// Stand-in for the BI service's API: request RankingListReadQueryUserConsumeRankingListRequest (the service is not part of this project).
package ody.soa.obi.request;

import java.io.Serializable;

import ody.soa.SoaSdkRequest;
import ody.soa.obi.response.RankingListReadQueryUserConsumeRankingListResponse;
import ody.soa.util.DeepCopier;
import ody.soa.util.PageResponse;

public class RankingListReadQueryUserConsumeRankingListRequest implements SoaSdkRequest.Typed<Object, PageResponse<RankingListReadQueryUserConsumeRankingListResponse>>, Serializable {
    private static final long serialVersionUID = 1L;

    public RankingListReadQueryUserConsumeRankingListRequest copyFrom(Object source) {
        DeepCopier.copyProperties(source, this);
        return this;
    }
}

// Stand-in for the BI service's API: request RankingListReadQueryGuideUserRankingListRequest (the service is not part of this project).
package ody.soa.obi.request;

import java.io.Serializable;

import ody.soa.SoaSdkRequest;
import ody.soa.obi.response.RankingListReadQueryGuideUserRankingListResponse;
import ody.soa.obi.response.model.GuideUserRankingOutputDTO;
import ody.soa.util.DeepCopier;

public class RankingListReadQueryGuideUserRankingListRequest implements SoaSdkRequest.Typed<Object, GuideUserRankingOutputDTO<RankingListReadQueryGuideUserRankingListResponse>>, Serializable {
    private static final long serialVersionUID = 1L;

    public RankingListReadQueryGuideUserRankingListRequest copyFrom(Object source) {
        DeepCopier.copyProperties(source, this);
        return this;
    }
}

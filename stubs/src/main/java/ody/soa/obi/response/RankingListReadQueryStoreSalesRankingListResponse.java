// Stand-in for the BI service's API: response RankingListReadQueryStoreSalesRankingListResponse (the service is not part of this project).
package ody.soa.obi.response;

import java.io.Serializable;

public class RankingListReadQueryStoreSalesRankingListResponse implements Serializable {
    private static final long serialVersionUID = 1L;
}

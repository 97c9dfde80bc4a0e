package com.calvatro.social.business.remote;

import java.util.List;
import java.util.Map;

/**
 * Search service calls: whether merchant products sell in an area.
 */
public interface SearchRemoteService {

    /** Merchant product id to whether it (and its merchant) sells in the area. */
    Map<Long, Boolean> getProductAndMerChantSaleAre(List<Long> mpIds, Long areaCode);
}

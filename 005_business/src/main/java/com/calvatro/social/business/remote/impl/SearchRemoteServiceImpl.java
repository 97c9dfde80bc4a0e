/*
 * Checks sale areas with one search service call. The call carries the ids, the area code, the
 * channel code from ChannelUtils and the company id from SystemContext. The answered id-to-flag
 * map is copied into a new HashMap that is returned even when nothing was asked or the call
 * failed.
 */
package com.calvatro.social.business.remote.impl;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.remote.SearchRemoteService;
import com.calvatro.social.business.utils.ChannelUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.search.request.SearchBusinessCheckMerchantProductSaleAreaRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * Search service calls: asks the search service whether merchant products sell in an area.
 */
@Service
public class SearchRemoteServiceImpl implements SearchRemoteService {

    @Override
    public Map<Long, Boolean> getProductAndMerChantSaleAre(List<Long> mpIds, Long areaCode) {
        Map<Long, Boolean> result = new HashMap<>();
        // With no ids or no area code, nothing is sent and the map is empty.
        if (CollectionUtils.isEmpty(mpIds) || areaCode == null) {
            return result;
        }
        SearchBusinessCheckMerchantProductSaleAreaRequest request = new SearchBusinessCheckMerchantProductSaleAreaRequest();
        request.setMpIds(mpIds);
        request.setAreaCode(areaCode);
        request.setChannelCode(ChannelUtils.getChannelCode());
        request.setCompanyId(SystemContext.getCompanyId());
        try {
            Map<Long, Boolean> answer = SoaSdk.invoke(request);
            if (answer != null) {
                // Ids missing from the answer are absent from the map, so a missing key is not the
                // same as false.
                result.putAll(answer);
            }
        } catch (SoaSdkException e) {
            // A failed call is logged and yields an empty map instead of an exception.
            OdyExceptionFactory.log(e);
        }
        return result;
    }
}

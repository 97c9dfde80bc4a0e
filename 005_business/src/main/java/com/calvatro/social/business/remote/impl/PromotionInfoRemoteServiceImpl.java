/*
 * Fetches promotion details with one remote call per distinct non-null id, in first-seen order,
 * and copies each answer into a PromotionDTO. A failed call is logged, and only that id is left
 * out, so the list holds the promotions that answered.
 */
package com.calvatro.social.business.remote.impl;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.remote.PromotionRemoteService;
import com.calvatro.social.model.remote.promotion.dto.output.PromotionDTO;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.promotion.request.PromotionGetPromotionDetailsRequest;
import ody.soa.promotion.response.PromotionGetPromotionDetailsResponse;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * Promotion service calls: the details of promotions by id, one call per distinct id.
 * A promotion the service does not know (no id in its answer) is left out of the list.
 */
@Service
public class PromotionInfoRemoteServiceImpl implements PromotionRemoteService {

    @Override
    public List<PromotionDTO> batchGetPromotionInfo(List<Long> promotionIds, Long userId, String jkAppId) {
        List<PromotionDTO> result = new ArrayList<>();
        // Null or empty input returns an empty list without any call.
        if (CollectionUtils.isEmpty(promotionIds)) {
            return result;
        }
        // LinkedHashSet drops duplicates but keeps first-seen order. For example, [5, 3, 5] makes
        // calls for 5 and then 3, giving at most two entries.
        for (Long promotionId : new LinkedHashSet<>(promotionIds)) {
            // A null id inside the list is skipped, and no request is built for it.
            if (promotionId == null) {
                continue;
            }
            PromotionGetPromotionDetailsRequest request = new PromotionGetPromotionDetailsRequest();
            request.setPromotionId(promotionId);
            try {
                PromotionGetPromotionDetailsResponse response = SoaSdk.invoke(request);
                // A null response gives no DTO instead of a NullPointerException.
                PromotionDTO dto = response == null ? null : response.copyTo(PromotionDTO.class);
                // Answers without a promotion id are skipped, so the list can be shorter than the
                // number of distinct ids.
                if (dto != null && dto.getPromotionId() != null) {
                    result.add(dto);
                }
            } catch (SoaSdkException e) {
                // The exception is caught inside the loop, so one failing id does not stop the
                // remaining calls.
                OdyExceptionFactory.log(e);
            }
        }
        return result;
    }

    @Override
    public List<PromotionDTO> batchGetPromotionInfo(List<Long> promotionIds, Long userId) {
        // Delegates with a null jkAppId, so both overloads send the same requests.
        return batchGetPromotionInfo(promotionIds, userId, null);
    }
}

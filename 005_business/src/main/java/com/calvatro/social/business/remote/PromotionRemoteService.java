package com.calvatro.social.business.remote;

import java.util.List;

import com.calvatro.social.model.remote.promotion.dto.output.PromotionDTO;

/**
 * Promotion service calls: promotions by id, as a user (and app) sees them.
 */
public interface PromotionRemoteService {

    List<PromotionDTO> batchGetPromotionInfo(List<Long> promotionIds, Long userId, String jkAppId);

    /**
     * In the shown implementation, the same as the overload with a null jkAppId.
     */
    List<PromotionDTO> batchGetPromotionInfo(List<Long> promotionIds, Long userId);
}

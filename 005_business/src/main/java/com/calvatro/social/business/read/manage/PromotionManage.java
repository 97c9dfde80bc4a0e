/*
 * Declares promotion reads: current promotion prices for a batch of merchant products and a user,
 * promotion data with icon text keyed by product id, and the detail of one promotion.
 */
package com.calvatro.social.business.read.manage;

import com.calvatro.social.model.remote.price.MerchantProductPromotionDTO;
import com.calvatro.social.model.vo.ProductQueryVO;
import com.calvatro.social.model.vo.PromotionVO;
import com.calvatro.social.model.vo.promotion.PromotionPatchCutVO;

import java.util.List;
import java.util.Map;

public interface PromotionManage {

    /**
     * The final modifiers on these parameters are not part of the interface contract.
     * Implementations may omit them, and they do not stop an implementation from changing the
     * list's contents.
     */
    public List<MerchantProductPromotionDTO> getMerchantProductCurrentPromotionPriceBatch(final List<Long> mProductIdList, final Long userId, ProductQueryVO productQueryVO);
    /**
     * 获取促销
     * @param productIds
     * @param channelId
     * @return
     */
    public Map<Long,PromotionPatchCutVO> getPromotionInfoWithIconText(List<Long> productIds, Long channelId, Integer appearPlace, ProductQueryVO productQueryVO);


    /**
     * 获取促销信息
     **/
    PromotionVO getPromotionDetailByPromotionId(Long userId, Long presentMProductId, Integer channelId, Long mpId, Long promotionId, Long MProductId, Integer appearPlace, Long type);

}

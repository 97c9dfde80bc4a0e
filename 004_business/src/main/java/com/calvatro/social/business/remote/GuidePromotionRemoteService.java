/*
 * Declares batch promotion lookups for the guide module: price promotions for a list of products,
 * tag promotions keyed by a Long id, and merchant promotions keyed by a Long id.
 */
package com.calvatro.social.business.remote;

import com.calvatro.social.model.vo.promotion.GMerchantPromVO;
import com.calvatro.social.model.vo.promotion.GPricePromVO;
import com.calvatro.social.model.vo.promotion.GPromTagVO;

import java.util.List;
import java.util.Map;

/**
 * Only the contract is declared here. What the map keys hold and how the store and channel
 * arguments filter results are decided by whichever implementation is used.
 */
public interface GuidePromotionRemoteService {

    /**
     * 批量查询促销基本信息
     *
     * @return
     */
    public List<GPricePromVO> queryListSingelMPPromotion(List<GPricePromVO> mps, Integer channelType, Long storeId, Integer channelCode);


    /**
     * 批量查询多商品促销
     *
     * @return
     */
    public Map<Long, List<GPromTagVO>> queryMapTagMPPromotion(List<Long> mps, Integer channelType, Long storeId, Integer channelCode);


    /**
     * 批量查询商家促销信息
     *
     * @return
     */
    public Map<Long, List<GMerchantPromVO>> queryMapMerchantPromotionInfo(List<Long> merchantId, Integer businessType);

}

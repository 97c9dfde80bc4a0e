/*
 * Builds a price-and-promotion lookup for a list of product IDs. Prices come from one remote
 * service, and those results go to a second remote service that attaches promotion data. The
 * returned entries are then indexed by product ID.
 */
package com.calvatro.social.business.impl;

import com.calvatro.social.business.read.manage.GuidePriceReadManage;
import com.calvatro.social.business.remote.GuidePriceRemoteService;
import com.calvatro.social.business.remote.GuidePromotionRemoteService;
import com.calvatro.social.model.vo.promotion.GPricePromVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 导购型价格Service
 */
@Service
public class GuidePriceQueryService implements GuidePriceReadManage {

    @Autowired
    private GuidePriceRemoteService guidePriceRemoteService;

    @Autowired
    private GuidePromotionRemoteService guidePromotionRemoteService;


    @Override
    public Map<Long, GPricePromVO> queryMapPriceInfoByPmid(List<Long> mpIdList, Integer platformId, Long companyId) {

        //所有商品ID对应的 GPricePromVO数据。
        Map<Long, GPricePromVO> result= new HashMap<>();

        // A null or empty ID list returns an empty map at once, so neither remote service is
        // called.
        if (CollectionUtils.isEmpty(mpIdList)) {
            return result;
        }

        //通过商品ID List数据 获取价格数据
        List<GPricePromVO> priceResult = guidePriceRemoteService.queryPricePromByMpid(mpIdList, companyId);

        //再次查询活动
        List<GPricePromVO> promotionResult = guidePromotionRemoteService.queryListSingelMPPromotion(priceResult, platformId, companyId);

        // Entries are keyed by getMpId(); if two entries share an ID, the later one replaces the
        // earlier one in the map.
        for(GPricePromVO gPricePromVO : promotionResult) {
            result.put(gPricePromVO.getMpId(), gPricePromVO);
        }
        return result;
    }
}

/*
 * Builds a map from product id to price and promotion data. It fetches price records for the given
 * ids and company, then passes them to a second remote call that also takes platform and app ids
 * and returns the enriched records. Those records are then keyed by their own mpId.
 */
package com.calvatro.social.business.read.manage.impl;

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

@Service
public class GuidePriceReadManageImpl implements GuidePriceReadManage {

    @Autowired
    private GuidePriceRemoteService guidePriceRemoteService;
    @Autowired
    private GuidePromotionRemoteService guidePromotionRemoteService;


    @Override
    public Map<Long, GPricePromVO> queryMapPriceInfoByPmid(List<Long> mpIdList, Integer platformId, Long companyId, Integer appId) {
        Map<Long, GPricePromVO> result = new HashMap<>();
        // A null or empty id list returns an empty mutable map, and neither remote service is
        // called.
        if (CollectionUtils.isEmpty(mpIdList)) {
            return result;
        }
        //获取各平台售价信息
        List<GPricePromVO> priceResult = guidePriceRemoteService.queryPricePromByMpid(mpIdList, companyId);
        //设置各平台售价信息、角标、促销活动信息
        List<GPricePromVO> promotionResult = guidePromotionRemoteService.queryListSingelMPPromotion(priceResult, platformId, companyId, appId);
        //数据置换
        for (GPricePromVO gPricePromVO : promotionResult) {
            // A repeated mpId in the returned list keeps only the last record. For example, two
            // records for id 7 leave a single entry.
            result.put(gPricePromVO.getMpId(), gPricePromVO);
        }
        return result;
    }
}

/*
 * Answers the guide module's postage lookups by merchant. The batch query always returns an empty
 * map and logs an error. A private helper maps a merchant freight-template item onto a postage
 * view object.
 */
package com.calvatro.social.business.remote;

import com.calvatro.social.model.remote.merchant.MerchantFreightTemplateItemResultDTO;
import com.calvatro.social.model.vo.order.GPostageVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class GuidePostageRemoteServiceImpl implements GuidePostageRemoteService {

    private Logger log = LoggerFactory.getLogger(GuidePostageRemoteServiceImpl.class);

    @Override
    public Map<Long, List<GPostageVO>> queryMapOnePostageByMids(List<Long> merchantIdList) {
        Map<Long, List<GPostageVO>> result = new HashMap<>();
        // The exception is created only so the log entry carries a stack trace. It is never
        // thrown, so callers receive an empty map instead of a failure and must read that as no
        // postage data.
        log.error("接口已经不提供，按报错处理", new UnsupportedOperationException());
        return result;
    }

    /**
     * MerchantFreightTemplateItemResultDTO 转换 GPostageVO
     * @param dto
     * @return
     */
    private GPostageVO changeMerchantFreightTemplateItemResultDto2GpostageVo(MerchantFreightTemplateItemResultDTO dto) {
        GPostageVO result = new GPostageVO();
        result.setChargeWay(dto.getChargeWay());
        result.setPerUnit(dto.getPerUnit());
        result.setPerUnitCost(dto.getPerUnitCost());
        result.setPostageName(dto.getDistributionName());
        result.setUnderUnit(dto.getUnderUnit());
        result.setUnderUnitCost(dto.getUnderUnitCost());
        // Only distribution code "50" sets the flag to 1. For any other code the flag is not
        // touched here.
        if (dto.getDistributionCode().equals("50")) {
            result.setIsTakeTheir(1); // 自提
        }
        return result;
    }
}

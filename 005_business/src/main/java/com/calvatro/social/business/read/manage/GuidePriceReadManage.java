package com.calvatro.social.business.read.manage;

import com.calvatro.social.model.vo.promotion.GPricePromVO;

import java.util.List;
import java.util.Map;

/**
 * 原接口获取价格信息
 *
 */
public interface GuidePriceReadManage {

    /**
     * 获取导购商品促销信息
     * @param gMPPromList
     * @return
     */
    Map<Long, GPricePromVO> queryMapPriceInfoByPmid(List<Long> gMPPromList, Integer appearPlace, Long channelId, Integer appId);
}

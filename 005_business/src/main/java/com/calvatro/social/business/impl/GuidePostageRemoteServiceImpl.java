/*
 * Implements the guide postage lookup as a stub. queryMapOnePostageByMids logs an error carrying a
 * new UnsupportedOperationException and returns an empty map, so callers get no postage for any
 * merchant. toPostageVO maps one freight template item onto a GPostageVO.
 */
package com.calvatro.social.business.impl;

import com.calvatro.social.business.remote.GuidePostageRemoteService;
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
		Map<Long, List<GPostageVO>> result = new HashMap<Long, List<GPostageVO>>();
		log.error("接口已经不提供，按报错处理", new UnsupportedOperationException());
		return result;
	}

	/**
	 * dto and its distribution code must be non-null, since equals is called on the code;
	 * isTakeTheir is set only for code "50", and other codes leave it at its default.
	 */
	private GPostageVO toPostageVO(MerchantFreightTemplateItemResultDTO dto) {
		GPostageVO result = new GPostageVO();
		result.setChargeWay(dto.getChargeWay());
		result.setPerUnit(dto.getPerUnit());
		result.setPerUnitCost(dto.getPerUnitCost());
		result.setPostageName(dto.getDistributionName());
		result.setUnderUnit(dto.getUnderUnit());
		result.setUnderUnitCost(dto.getUnderUnitCost());
		// 上门自提
		if (dto.getDistributionCode().equals("50")) {
			result.setIsTakeTheir(1);
		}
		return result;
	}

}

/*
 * Builds a map from merchant product id to its comment-rating record for one company, loading all
 * requested ids in a single DAO query. A null company id, an empty id list or an empty query
 * result yields an empty map. Any exception during the query or the mapping is logged and
 * swallowed, so callers always get a map back, possibly partly filled.
 */
package com.calvatro.social.business.impl;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.mybatis.read.dao.product.SocialMpCommentRatingReadDao;
import com.calvatro.social.business.read.manage.product.SocialMpCommentRatingReadManage;
import com.calvatro.social.model.po.SnsMerchantProductRatingPO;
import com.calvatro.social.utils.Collections3;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("socialMpCommentRatingReadManage")
public class MpCommentRatingQuery implements SocialMpCommentRatingReadManage {
	private static Logger logger = LoggerFactory.getLogger(MpCommentRatingQuery.class);

	@Autowired
	private SocialMpCommentRatingReadDao socialMpCommentRatingReadDao;


	@Override
	public Map<Long, SnsMerchantProductRatingPO> getMpCommentRatingMapByMpIdList(Long companyId, List<Long> mpIdList) {
		// Created before the guards so every early return and the error path hand back a mutable
		// map rather than null.
		Map<Long, SnsMerchantProductRatingPO> mpCommentRatingMap = new HashMap<Long, SnsMerchantProductRatingPO>();
		if(companyId == null || Collections3.isEmpty(mpIdList)){
			return mpCommentRatingMap;
		}
		try{
			List<SnsMerchantProductRatingPO> mpCommentRatingList = socialMpCommentRatingReadDao.selectMpCommentRatingByMpids(companyId, mpIdList);
			if(Collections3.isEmpty(mpCommentRatingList)){
				return mpCommentRatingMap;
			}
			// Each row is keyed by its own mpId; if the DAO returns two rows for one id, the later
			// one replaces the earlier.
			for (SnsMerchantProductRatingPO po : mpCommentRatingList) {
				mpCommentRatingMap.put(po.getMpId(),po);
			}
		}catch (Exception e){
			OdyExceptionFactory.log(e);
			logger.error("SocialMpCommentRatingReadManageImpl.getMpCommentRatingMapByMpIdList:RUNNING_ERROR:", e);
		}
		return mpCommentRatingMap;
	}
}

/*
 * Reads trial activities: a detail lookup that merges promotion data, product info, price and the
 * user's applied state into one cached object, and two list queries passed to the DAO. The detail
 * path checks the cache first. On a miss it calls the promotion service, then the product info and
 * price services, then the applied-state check, fills the result and stores it for
 * CacheTimeEnum.SMALL minutes. The applied count is fetched after the cache branch on every call.
 * Only the active-list query sets the company id from SystemContext.
 */
package com.calvatro.social.business.read.manage.impl;

import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.cache.BaseProxy;
import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.mybatis.read.dao.trial.TrialActivityReadDAO;
import com.calvatro.social.business.read.manage.TrialActivityReadManage;
import com.calvatro.social.business.read.manage.TrialApplicedReadManage;
import com.calvatro.social.business.remote.IOscRemoteService;
import com.calvatro.social.business.remote.MerchantProductRemoteService;
import com.calvatro.social.business.remote.SocialPromotionRemoteService;
import com.calvatro.social.business.utils.CacheUtil;
import com.calvatro.social.cache.CacheTimeEnum;
import com.calvatro.social.cache.GlobalCacheKeyUtils;
import com.calvatro.social.model.constants.FrontModule;
import com.calvatro.social.model.po.TrialActivityPO;
import com.calvatro.social.model.po.ext.TrialActivityPOExt;
import com.calvatro.social.model.remote.product.MerchantProductPriceChannelVO;
import com.calvatro.social.model.remote.promotion.dto.result.PromotionResultDTO;
import com.calvatro.social.model.vo.trial.TrialActivityVO;
import com.calvatro.social.model.vo.trial.TrialApplicedVO;
import com.calvatro.social.utils.Collections3;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.LinkedHashMap;
import java.util.List;

import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("trialActivityReadManageImpl")
public class TrialActivityReadManageImpl implements TrialActivityReadManage {
	private static Logger logger = LoggerFactory
			.getLogger(TrialActivityReadManageImpl.class);
	@Autowired
	private TrialActivityReadDAO trialActivityReadDAO;
	@Autowired
	private SocialPromotionRemoteService socialPromotionRemoteService;
	@Autowired
	private TrialApplicedReadManage trialApplicedReadManage;
	@Autowired
	private MerchantProductRemoteService merchantProductRemoteService;
	@Autowired
	private IOscRemoteService oscRemoteService;
	/**
	 * Builds the detail for one mpId and activityId; a missing VO, activityId or mpId fails before
	 * any cache or remote call. A null user is allowed: it puts a null userId in the key and skips
	 * the applied-state check.
	 */
	@Override
	public TrialActivityPOExt queryActivityDetail(UserInfo user,
			TrialActivityVO trialActivityVO) throws BusinessException {
		if (null == trialActivityVO || null == trialActivityVO.getActivityId()
				|| null == trialActivityVO.getMpId()) {
			throw OdyExceptionFactory.businessException("020022", new Object[0]);
		}
		LinkedHashMap params=new LinkedHashMap();
		params.put("mpId", trialActivityVO.getMpId());
		params.put("activityId", trialActivityVO.getActivityId());
		//缓存按用户区分
		params.put("userId", null != user ? user.getUserId() : null);
		// LinkedHashMap keeps insertion order, so the same mpId, activityId and user always produce
		// the same key for the cache lookup.
		String productKey=GlobalCacheKeyUtils.getCacheKey(FrontModule.SOCIAL,"queryActivityDetail_", params);
		// On a hit the whole remote chain below is skipped and only the applied count is added.
		BaseProxy proxy=CacheUtil.getCache();
		TrialActivityPOExt trialActivityPo=(TrialActivityPOExt)proxy.get(productKey);
		if(null == trialActivityPo){
		   // A fresh object is filled only on a miss; applicedFlag stays unset unless the user is
		   // found to have applied already.
		   trialActivityPo = new TrialActivityPOExt();
		// 调用促销
		TrialActivityPO input = new TrialActivityPO();
		input.setActivityId(trialActivityVO.getActivityId());
		// The company comes from SystemContext, not from the request VO.
		input.setCompanyId(SystemContext.getCompanyId());
		PromotionResultDTO promotionDTO = socialPromotionRemoteService
				.getTrialActivityDetail(input);
		// A missing promotion throws before anything is put in the cache, so a nonexistent
		// activity is never cached.
		if (promotionDTO == null) {
			logger.error("TrialActivityReadManageImpl queryActivityDetail  getTrialActivityDetail is empty，活动不存在");
			throw OdyExceptionFactory.businessException("020038", new Object[0]);
		}

		// A one-element list because the product services take batches; only element 0 of each
		// reply is read below.
		List<Long> mpIds = Lists.newArrayList(trialActivityVO.getMpId() );
		List<MerchantProductListMerchantProductByPageResponse> productSimpleInfo = merchantProductRemoteService
				.getMerchantProductInfo(mpIds, null, null, null,
						DomainContainer.getChannelCode());

		if (Collections3.isEmpty(productSimpleInfo)) {
			logger.error("productSimpleInfo is empty");
			throw OdyExceptionFactory.businessException("020028", new Object[0]);
		}

		List<MerchantProductPriceChannelVO> merchantProductPrices = merchantProductRemoteService
				.getBatchMerchantProductPrice(mpIds,
						DomainContainer.getChannelCode(), null);
		if (Collections3.isEmpty(productSimpleInfo)) {
			logger.error("productPrice is empty");
			throw OdyExceptionFactory.businessException("020028", new Object[0]);
		}

		// 判断是否参加过
		if (user != null && user.getUserId() != null) {
			TrialApplicedVO trialApplicedVO = new TrialApplicedVO();
			trialApplicedVO.setActivityId(trialActivityVO.getActivityId());
			trialApplicedVO.setMpId(trialActivityVO.getMpId());
			Boolean flag = trialApplicedReadManage.queryCanAppliced(user,
					trialApplicedVO);
			if (!flag) {
				trialActivityPo.setApplicedFlag(1);
			}
		}

		// Category, name, series parent and picture all come from the first product row, while
		// activityId is taken from the promotion's id rather than from the request.
		trialActivityPo.setCategoryId(productSimpleInfo.get(0)
				.getCategoryId());
		trialActivityPo.setStartTime(promotionDTO.getStartTime());
		trialActivityPo.setEndTime(promotionDTO.getEndTime());
		trialActivityPo.setActivityTitle(promotionDTO.getPromTitle());
		trialActivityPo.setActivityId(promotionDTO.getPromotionId());
		trialActivityPo.setStatus(promotionDTO.getStatus());
		trialActivityPo.setDescription(promotionDTO.getDescription());
		trialActivityPo.setMpId(trialActivityVO.getMpId());
		trialActivityPo.setMpName(productSimpleInfo.get(0)
				.getChineseName());
		trialActivityPo.setSeriesParentId(productSimpleInfo.get(0)
				.getParentId());

		// Price is optional: an empty price list leaves price unset instead of failing the call.
		if (Collections3.isNotEmpty(merchantProductPrices)) {
			trialActivityPo.setPrice(merchantProductPrices.get(0)
					.getSalePriceWithTax());
		}

		// A product without a main picture falls back to the default picture URL from
		// oscRemoteService.
		if (productSimpleInfo.get(0).getMainPictureUrl() != null) {
			trialActivityPo.setPicUrl(productSimpleInfo.get(0)
					.getMainPictureUrl());
		} else {
			trialActivityPo.setPicUrl(oscRemoteService
					.getDefaultProductPicUrl());
		}
		// The count is set after this put and outside the miss branch, so it is queried on every
		// call, hit or miss.
		proxy.put(productKey, trialActivityPo,CacheTimeEnum.SMALL.getMinutes());
		}
		// 已参加的人数查询

		TrialApplicedVO trialAppliced = new TrialApplicedVO();
		// This query carries no user, so the count is the same for every caller of the same
		// activity and product.
		trialAppliced.setMpId(trialActivityVO.getMpId());
		trialAppliced.setCompanyId(SystemContext.getCompanyId());
		trialAppliced.setActivityId(trialActivityVO.getActivityId());
		Integer hasCount = trialApplicedReadManage
				.queryApplicedCount(trialAppliced);

		trialActivityPo.setHasApplicedCount(hasCount);
		return trialActivityPo;
	}

	/**
	 * Passes the filter straight to the DAO without setting a company id; the empty list made
	 * first is replaced by the DAO result.
	 */
	@Override
	public List<TrialActivityPO> queryEndActivity(TrialActivityPO trialActivityPo) {

		List<TrialActivityPO> trialActivityList = Lists.newArrayList();
		trialActivityList = trialActivityReadDAO
				.queryEndActivity(trialActivityPo);
		return trialActivityList;
	}

	@Override
	public List<TrialActivityPO> queryTrialActivityList(
			TrialActivityPO trialActivityPo) {

		List<TrialActivityPO> trialActivityList = Lists.newArrayList();
		// Overwrites any companyId the caller set with the one from SystemContext, so the list is
		// always scoped to the current company.
		trialActivityPo.setCompanyId(SystemContext.getCompanyId());
		trialActivityList = trialActivityReadDAO
				.queryActivityList(trialActivityPo);
		return trialActivityList;
	}

}

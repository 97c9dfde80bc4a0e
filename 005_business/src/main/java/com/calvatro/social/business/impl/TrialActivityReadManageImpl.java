/*
 * Builds the detail view of a trial activity for one product, and lists activities through the
 * read DAO. On a cache miss, queryActivityDetail combines the promotion service's activity data,
 * the product's name, category, picture and price, and the user's applied state. It then caches
 * the result for CacheTimeEnum.SMALL minutes under a key made from product, activity and user. The
 * applied count is fetched on every call, cache hit or not. The list methods pass the filter to
 * the DAO, and queryTrialActivityList first stamps the current company id on it.
 */
package com.calvatro.social.business.impl;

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
	private TrialActivityReadDAO trialActivityReadDao;

	@Autowired
	private SocialPromotionRemoteService socialPromotionRemoteService;

	@Autowired
	private TrialApplicedReadManage trialApplicedReadManage;

	@Autowired
	private MerchantProductRemoteService merchantProductRemoteService;

	@Autowired
	private IOscRemoteService oscRemoteService;

	@Override
	public TrialActivityPOExt queryActivityDetail(UserInfo user, TrialActivityVO trialActivityVO)
			throws BusinessException {
		// Activity id and product id both feed the cache key and every remote call. A missing one
		// fails fast with error 020022 before any cache or service access.
		if (null == trialActivityVO || null == trialActivityVO.getActivityId() || null == trialActivityVO.getMpId()) {
			throw OdyExceptionFactory.businessException("020022");
		}
		
		//从缓存获取活动商品信息
		
		BaseProxy cache = CacheUtil.getCache();
		//缓存key
		LinkedHashMap<String, Object> param = new LinkedHashMap<String, Object>();
		param.put("mpId", trialActivityVO.getMpId());
		param.put("activityId", trialActivityVO.getActivityId());
		//缓存键按用户区分
		param.put("userId", user == null ? null : user.getUserId());
		String productKey = GlobalCacheKeyUtils.getCacheKey(FrontModule.SOCIAL, "queryActivityDetail_", param);
		TrialActivityPOExt trialActivityPo =(TrialActivityPOExt)cache.get(productKey);
		if(null == trialActivityPo){
			trialActivityPo = new TrialActivityPOExt();
			
			TrialActivityPO input = new TrialActivityPO();
			input.setActivityId(trialActivityVO.getActivityId());
			// The company comes from SystemContext rather than from the user, so the activity is
			// looked up in the current request's company.
			input.setCompanyId(SystemContext.getCompanyId());
			PromotionResultDTO promotionDTO = socialPromotionRemoteService.getTrialActivityDetail(input);
			
			if (promotionDTO == null) {
				logger.error("TrialActivityReadManageImpl queryActivityDetail  getTrialActivityDetail is empty，活动不存在");
				throw OdyExceptionFactory.businessException("020038");
			}
			// The single product id is wrapped in a list because both product service calls take
			// batches. Only element 0 of each result is used afterwards.
			List<Long> mpIds = Lists.newArrayList(trialActivityVO.getMpId());
			
			//商品
			List<MerchantProductListMerchantProductByPageResponse> productSimpleInfo = merchantProductRemoteService.getMerchantProductInfo(mpIds,null,null,null,DomainContainer.getChannelCode());
			if (Collections3.isEmpty(productSimpleInfo)) {
				logger.error("productSimpleInfo is empty");
				throw OdyExceptionFactory.businessException("020028");
			}
			//价格
			List<MerchantProductPriceChannelVO> merchantProductPrices = merchantProductRemoteService.getBatchMerchantProductPrice(mpIds,DomainContainer.getChannelCode(),null);
			if (Collections3.isEmpty(productSimpleInfo)) {
				logger.error("productPrice is empty");
				throw OdyExceptionFactory.businessException("020028");
			}
			//查询是否已申请
			if (user != null && user.getUserId() != null) {
				TrialApplicedVO trialApplicedVO = new TrialApplicedVO();
				trialApplicedVO.setActivityId(trialActivityVO.getActivityId());
				trialApplicedVO.setMpId(trialActivityVO.getMpId());
				Boolean flag = trialApplicedReadManage.queryCanAppliced(user,
						trialApplicedVO);
				// applicedFlag becomes 1 only when queryCanAppliced reports that the user may not
				// apply, which the comment above treats as already applied.
				if (!flag) {
					trialActivityPo.setApplicedFlag(1);
				}
			}
			
			trialActivityPo.setCategoryId(productSimpleInfo.get(0).getCategoryId());
			trialActivityPo.setStartTime(promotionDTO.getStartTime());
			trialActivityPo.setEndTime(promotionDTO.getEndTime());
			trialActivityPo.setActivityTitle(promotionDTO.getPromTitle());
			trialActivityPo.setActivityId(promotionDTO.getPromotionId());
			trialActivityPo.setStatus(promotionDTO.getStatus());
			trialActivityPo.setDescription(promotionDTO.getDescription());
			trialActivityPo.setMpId(trialActivityVO.getMpId());
			trialActivityPo.setMpName(productSimpleInfo.get(0).getChineseName());
			trialActivityPo.setSeriesParentId(productSimpleInfo.get(0).getParentId());
			
			// Price is optional. With no price rows, the detail is still built and cached, just
			// without a price.
			if (Collections3.isNotEmpty(merchantProductPrices)) {
				trialActivityPo.setPrice(merchantProductPrices.get(0).getSalePriceWithTax());
			}
			// A product without a main picture falls back to the default product picture URL from
			// the OSC remote service.
			if (productSimpleInfo.get(0).getMainPictureUrl() != null) {
				trialActivityPo.setPicUrl(productSimpleInfo.get(0).getMainPictureUrl());
			} else {
				trialActivityPo.setPicUrl(oscRemoteService.getDefaultProductPicUrl());
			}
			//放入缓存
			cache.put(productKey, trialActivityPo, CacheTimeEnum.SMALL.getMinutes());
		}
		//查询已申请数量
		TrialApplicedVO trialAppliced = new TrialApplicedVO();
		trialAppliced.setMpId(trialActivityVO.getMpId());
		trialAppliced.setCompanyId(SystemContext.getCompanyId());
		trialAppliced.setActivityId(trialActivityVO.getActivityId());
		// The count is read live and set after the cache step. This way a detail served from the
		// cache still reports the current number of applications for this product and activity.
		Integer hasCount = trialApplicedReadManage.queryApplicedCount(trialAppliced);
		trialActivityPo.setHasApplicedCount(hasCount);
		return trialActivityPo;
	}

	@Override
	public List<TrialActivityPO> queryEndActivity(TrialActivityPO trialActivityPo) {
		List<TrialActivityPO> trialActivityList = Lists.newArrayList();
		trialActivityList = trialActivityReadDao.queryEndActivity(trialActivityPo);
		return trialActivityList;
	}

	@Override
	public List<TrialActivityPO> queryTrialActivityList(TrialActivityPO trialActivityPo) {
		List<TrialActivityPO> trialActivityList = Lists.newArrayList();
		// This overwrites any company id the caller set with the one from SystemContext, limiting
		// the list to the current company.
		trialActivityPo.setCompanyId(SystemContext.getCompanyId());
		trialActivityList = trialActivityReadDao.queryActivityList(trialActivityPo);
		return trialActivityList;
	}

}

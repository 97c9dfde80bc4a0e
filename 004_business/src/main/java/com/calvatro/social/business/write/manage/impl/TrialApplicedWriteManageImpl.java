/*
 * Records user applications for trial activities and later decides which applications pass,
 * placing orders for the winners. An application first makes sure a local activity row exists.
 * When it is absent, the row is copied from the promotion and product services under a short cache
 * lock, and the application is then inserted with the user's address and blacklist flag under a
 * second lock. Review takes two paths: verify handles one application by hand, while
 * screenAppliced rejects blacklisted entries, draws random indices within each activity's
 * remaining limit, and passes and orders those picks before rejecting the rest. Both paths check
 * stock and set status 1 whether or not the order call succeeds.
 */
package com.calvatro.social.business.write.manage.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.cache.BaseProxy;
import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.exception.SocialErrorCode;
import com.calvatro.social.business.exception.SocialException;
import com.calvatro.social.business.mybatis.read.dao.trial.TrialActivityReadDAO;
import com.calvatro.social.business.mybatis.read.dao.trial.TrialBlackReadDAO;
import com.calvatro.social.business.mybatis.read.dao.trial.TrialTemplateReadDAO;
import com.calvatro.social.business.mybatis.write.dao.trial.TrialActivityWriteDAO;
import com.calvatro.social.business.mybatis.write.dao.trial.TrialApplicedWriteDAO;
import com.calvatro.social.business.read.manage.TrialActivityReadManage;
import com.calvatro.social.business.read.manage.TrialApplicedReadManage;
import com.calvatro.social.business.remote.CreateOrderRemoteService;
import com.calvatro.social.business.remote.MerchantProductRemoteService;
import com.calvatro.social.business.remote.ProductRemoteService;
import com.calvatro.social.business.remote.SocialPromotionRemoteService;
import com.calvatro.social.business.remote.UserInfoRemoteService;
import com.calvatro.social.business.remote.newRemote.SearchRemoteReadService;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.business.utils.ProductConvertUtils;
import com.calvatro.social.business.write.manage.TrialApplicedWriteManage;
import com.calvatro.social.model.MerchantProductCanSaleVO;
import com.calvatro.social.model.UserAddressVO;
import com.calvatro.social.model.po.TrialActivityPO;
import com.calvatro.social.model.po.TrialApplicedPO;
import com.calvatro.social.model.po.TrialBlackPO;
import com.calvatro.social.model.po.TrialTemplatePO;
import com.calvatro.social.model.po.ext.TrialApplicedPOExt;
import com.calvatro.social.model.remote.other.dto.CreateOrderOutput;
import com.calvatro.social.model.remote.promotion.dto.output.PromotionLimitOutputDTO;
import com.calvatro.social.model.remote.promotion.dto.result.PromotionResultDTO;
import com.calvatro.social.model.vo.SocialConstants;
import com.calvatro.social.model.vo.global.ProductBaseVO;
import com.calvatro.social.model.vo.global.SeriesStock;
import com.calvatro.social.model.vo.global.remote.QueryStockInputDTO;
import com.calvatro.social.model.vo.trial.TrialApplicedCountVO;
import com.calvatro.social.model.vo.trial.TrialApplicedVO;
import com.calvatro.social.model.vo.trial.TrialMassageVO;
import com.calvatro.social.utils.Collections3;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import net.sf.cglib.beans.BeanCopier;

import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring bean registered as trialApplicedWriteManage; its fields are injected collaborators, and
 * the only state it shares across calls is the lock entries it writes through the cache proxy.
 */
@Service("trialApplicedWriteManage")
public class TrialApplicedWriteManageImpl implements TrialApplicedWriteManage {

	private static Logger logger = LoggerFactory.getLogger(TrialApplicedWriteManageImpl.class);

	@Autowired
	private TrialActivityReadDAO trialActivityReadDAO;
	@Autowired
	private TrialActivityWriteDAO trialActivityWriteDAO;
	@Autowired
	private TrialApplicedWriteDAO trialApplicedWriteDAO;
	@Autowired
	private TrialBlackReadDAO trialBlackReadDAO;
	@Autowired
	private TrialTemplateReadDAO trialTemplateReadDAO;
	@Autowired
	private SocialPromotionRemoteService socialPromotionRemoteService;
	@Autowired
	private TrialApplicedReadManage trialApplicedReadManage;
	@Autowired
	private CreateOrderRemoteService createOrderRemoteService;
	@Autowired
	private UserInfoRemoteService userInfoRemoteService;
	@Autowired
	private MerchantProductRemoteService merchantProductRemoteService;
	@Autowired
	private ProductRemoteService productRemoteService;
	@Autowired
	private SearchRemoteReadService searchRemoteReadService;
	@Autowired
	private TrialActivityReadManage trialActivityReadManage;
	/**
	 * Cache used as a lock store: the code treats a true result from addBySecond as holding the
	 * lock, the entry lapses after the given seconds, and each holder removes it in a finally
	 * block.
	 */
	@Resource(name = "dataCache")
	private BaseProxy proxy;

	@Override
	public TrialMassageVO saveTrialApplicedWithTx(Long companyId, UserInfo user, TrialApplicedVO trialApplicedVO)
			throws BusinessException {
		// Fails fast with 020022 if the company, user or request is null, or if the request lacks
		// its activity, address or product id.
		if (CommonUtil.hasNull(companyId, user, trialApplicedVO, trialApplicedVO.getActivityId(), trialApplicedVO.getAddressId(), trialApplicedVO.getMpId())) {
			throw OdyExceptionFactory.businessException("020022", new Object[0]);
		}

		TrialMassageVO result = new TrialMassageVO();

		//步骤1--查询条件
		//1.1 去除用户重复提交的申请
		Boolean flag = trialApplicedReadManage.queryCanAppliced(user, trialApplicedVO);
		// A false answer from the read side means this user already applied for the pair; the
		// duplicate is reported as code -2 rather than thrown.
		if (!flag) {
			result.setCode(-2);
			result.setMassage("您已申请过该商品");
			return result;
		}

		TrialActivityPO inputActivityPo = new TrialActivityPO();
		inputActivityPo.setActivityId(trialApplicedVO.getActivityId());
		inputActivityPo.setMpId(trialApplicedVO.getMpId());
		inputActivityPo.setCompanyId(companyId);

		List<TrialActivityPO> trialActivityPoList = Lists.newArrayList();
		// Looks up the stored activity row for this company, activity and product; an empty list
		// means the activity has not yet been copied from the promotion service.
		trialActivityPoList = trialActivityReadDAO.queryActivityList(inputActivityPo);

		PromotionResultDTO trialActivityDetail = null;
		PromotionLimitOutputDTO promotionLimitOutputDTO = null;

		// The lock is scoped to the activity and product pair so only one request copies the
		// activity in; its prefix differs from the one in saveToTrialAppliced, so the nested lock
		// taken there does not collide with this one.
		String lockKey = "lock_for_trialActivityReadDAO_" + trialApplicedVO.getActivityId() + "_" + trialApplicedVO.getMpId();
		boolean isEmpty = Collections3.isEmpty(trialActivityPoList);
		boolean lock = false;
		if(isEmpty){
			// The lock is attempted only when a copy is needed; it is held for at most 15 seconds
			// and released in the finally block, including on the early return for an ended
			// activity.
			lock = proxy.addBySecond(lockKey, trialApplicedVO.getActivityId() + "" + trialApplicedVO.getMpId(), 15);
		}
		if(isEmpty && lock){
			try {
				//1.2 活动不存在时，从营销获取活动详情和限量，并存储到数据库中
				TrialTemplatePO inputTemplatePo = new TrialTemplatePO();
				// Templates are looked up for the current context company first and then for the
				// default company; with neither, the request fails with 020132.
				inputTemplatePo.setCompanyId(SystemContext.getCompanyId());
				TrialTemplatePO outTemplatePo = null;
				outTemplatePo = trialTemplateReadDAO.queryTrialTemplate(inputTemplatePo);
				if (outTemplatePo == null) {
					inputTemplatePo.setCompanyId(SystemContext.getDefaultCompanyId());
					outTemplatePo = trialTemplateReadDAO.queryTrialTemplate(inputTemplatePo);
					if (outTemplatePo == null) {
						throw OdyExceptionFactory.businessException("020132", new Object[0]);
					}
				}

				trialActivityDetail = socialPromotionRemoteService.getTrialActivityDetail(inputActivityPo);
				if (trialActivityDetail == null) {
					throw OdyExceptionFactory.businessException("020038", new Object[0]);
				}
				// An activity whose end time has passed is answered with code -2 and is not
				// stored, so a later request for the pair will try the copy again.
				if (trialActivityDetail.getEndTime().getTime() < System.currentTimeMillis()) {
					result.setCode(-2);
					result.setMassage("试用活动已结束");
					return result;
				}
				promotionLimitOutputDTO = socialPromotionRemoteService.queryProductLimit(inputActivityPo);
				if (promotionLimitOutputDTO == null) {
					throw OdyExceptionFactory.businessException("020040", new Object[0]);
				}
				List<Long> mpIds = Lists.newArrayList(trialApplicedVO.getMpId());
				//远程获取商品名字和商品编码
				List<MerchantProductListMerchantProductByPageResponse> productSimpleInfo =
						merchantProductRemoteService.getMerchantProductInfo(mpIds,null,null,null,DomainContainer.getChannelCode());

				// Only the first product record is used; an empty result or a null first entry
				// fails with 020028.
				if (Collections3.isEmpty(productSimpleInfo)||productSimpleInfo.get(0) == null) {
					logger.error("productSimpleInfo is empty");
					throw OdyExceptionFactory.businessException("020028", new Object[0]);
				}
				inputActivityPo.setMpName(productSimpleInfo.get(0).getChineseName());
				inputActivityPo.setMpCode(productSimpleInfo.get(0).getCode());
				// The activity row combines the channel merchant limit as its total limit, the
				// promotion's title, time window, status and description, the found template, and
				// the product's merchant and id.
				inputActivityPo.setTotalLimit(promotionLimitOutputDTO.getChannelMerchantLimit());
				inputActivityPo.setActivityTitle(trialActivityDetail.getPromTitle());
				inputActivityPo.setStartTime(trialActivityDetail.getStartTime());
				inputActivityPo.setEndTime(trialActivityDetail.getEndTime());
				inputActivityPo.setStatus(trialActivityDetail.getStatus());
				inputActivityPo.setDescription(trialActivityDetail.getDescription());
				inputActivityPo.setTemplateId(outTemplatePo.getId());
				inputActivityPo.setMerchantId(productSimpleInfo.get(0).getMerchantId());
				inputActivityPo.setMerchantProductId(productSimpleInfo.get(0).getMpId());
				// The id handed to saveToTrialAppliced is read back from the object after the
				// insert.
				trialActivityWriteDAO.insert(inputActivityPo);
				saveToTrialAppliced(user,trialApplicedVO,inputActivityPo.getId(),productSimpleInfo.get(0).getMerchantId());

				result.setCode(0);
				result.setMassage("申请成功");
				return result;
			} catch (BusinessException e) {
				logger.error("TrialApplicedWriteManageImpl.insert:_ERROR:", e);
				throw OdyExceptionFactory.businessException(e, "020125", new Object[0]);
			}finally {
				proxy.remove(lockKey);
		    }
		}else {
			// Reaching here with no stored activity means another request holds the copy lock;
			// this one is refused with 020122 rather than waiting.
			if(isEmpty){
				logger.warn("get lock {} failed abort",lockKey);
				throw OdyExceptionFactory.businessException("020122", new Object[0]);
			}
			logger.info("save trial activity is for activityPO:{}", JSON.toJSONString(inputActivityPo));
			// With several matching rows, only the first is consulted for its end time, id and
			// merchant.
			if (trialActivityPoList.get(0).getEndTime().getTime() < System.currentTimeMillis()) {
				result.setCode(-2);
				result.setMassage("试用活动已结束");
				return result;
			}
			saveToTrialAppliced(user,trialApplicedVO,trialActivityPoList.get(0).getId(),trialActivityPoList.get(0).getMerchantId());

			result.setCode(0);
			result.setMassage("申请成功");
			return result;
		}
	}

	private void saveToTrialAppliced(UserInfo user, TrialApplicedVO trialApplicedVO,Long trialActivityId,Long merchantId) {
		// The key holds the activity and product ids only, so while it is held, any second
		// application for the same pair from any user is refused with 020122.
		String lockUserKey = "lock_for_trialApplicedReadDAO_" + trialApplicedVO.getActivityId() + "_" + trialApplicedVO.getMpId();
		boolean lockUser = proxy.addBySecond(lockUserKey, 1, 15);
		if(lockUser) {
			try {
				TrialApplicedPO trialApplicedPo = new TrialApplicedPO();
				trialApplicedPo.setTrialActivityId(trialActivityId);
				trialApplicedPo.setMerchantId(merchantId);
				TrialBlackPO trialBlackPo = new TrialBlackPO();
				trialBlackPo.setUserId(user.getUserId());
				// The blacklist lookup returns a count; one or more marks the application with
				// isBlack 1, otherwise the flag is left unset on the new row.
				Integer isBlack = trialBlackReadDAO.selectByUserId(trialBlackPo,SystemContext.getCompanyId());
				if (isBlack != null && isBlack >= 1) {
					trialApplicedPo.setIsBlack(1);
				}
				//远程调用获取用户地址
				UserAddressVO userAddress = userInfoRemoteService.getUserAddressById(trialApplicedVO.getAddressId());
				if(null==userAddress){
					throw OdyExceptionFactory.businessException("020069", new Object[0]);
				}
				// BeanCopier without a converter copies properties whose names and types match,
				// bringing the address fields onto the application; the id is then cleared so an
				// id taken from the address is not inserted as the application's id.
				BeanCopier bc = BeanCopier.create(UserAddressVO.class, TrialApplicedPO.class, false);
				bc.copy(userAddress, trialApplicedPo, null);
				trialApplicedPo.setId(null);
				trialApplicedPo.setAddressId(trialApplicedVO.getAddressId());
				trialApplicedPo.setUserId(user.getUserId());
				trialApplicedPo.setChannelCode(DomainContainer.getChannelCode());

				trialApplicedWriteDAO.insert(trialApplicedPo);
			} catch (Exception e) {
				OdyExceptionFactory.log(e);
				logger.error("TrialApplicedWriteManageImpl.saveToTrialAppliced:_ERROR:", e);
				throw OdyExceptionFactory.businessException(e, "020126", new Object[0]);
			}finally {
				proxy.remove(lockUserKey);
			}
		}else {
			logger.warn("get lockUserKey {} failed abort",lockUserKey);
			throw OdyExceptionFactory.businessException("020122", new Object[0]);
		}
	}


	@Override
	public Integer createOrderAgain(TrialApplicedVO input) {
		// The input is used as a query; only the first matching application gets an order, and its
		// row is marked status 1 with the new order code.
		List<TrialApplicedPOExt> trialApplicedPoExts = trialApplicedReadManage.queryTrialAppliced(input);

		if (CollectionUtils.isEmpty(trialApplicedPoExts)) {
			//申请信息不存在
			throw new SocialException(SocialErrorCode.APPLICED_NOT_EXIST);
		}
		// A null order result fails with 020127 before anything is written.
		CreateOrderOutput order = createOrderRemoteService.createOrder(trialApplicedPoExts.get(0));
		if (null == order) {
			logger.error("trialActivityReadDAO.queryActivityListByIds is error");
			throw OdyExceptionFactory.businessException("020127", new Object[0]);
		}
		TrialApplicedPO trialApplicedPo = new TrialApplicedPO();
		trialApplicedPo.setOrderCode(order.getOrderCode());
		trialApplicedPo.setOrderStatus(1);
		trialApplicedPo.setId(trialApplicedPoExts.get(0).getId());
		trialApplicedPo.setStatus(1);
		List<TrialApplicedPO> trialApplicedPoList = Lists.newArrayList();
		trialApplicedPoList.add(trialApplicedPo);
		try {
			// The same object is passed both inside the list and as the second argument; a write
			// failure is logged and reported as null instead of thrown.
			Integer result = trialApplicedWriteDAO.updateApplicedStatus(trialApplicedPoList, trialApplicedPo);
			return result;
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			return null;
		}

	}

	/**
	 * 三：后端页面手动输入通过
	 * 一:直接更新审核状态
	 * 二:通过商品id和活动id拿到活动详情信息,页面需要name
	 * 	1.活动的总限量
	 * 	2.已审核用户的数量
	 * 	3.库存校验
	 * 	4.订单创建
	 * 	5.审核状态更新
	 * 	6.订单创建失败，需要更新状态码为失败
	 */
	@Override
	public Integer verify(TrialApplicedVO input) {
		//一:直接更新审核状态
		TrialApplicedVO queryInput = new TrialApplicedVO();
		// Only the id is used to find the stored application; an empty result throws
		// APPLICED_NOT_EXIST.
		queryInput.setId(input.getId());
		List<TrialApplicedPOExt> trialApplicedPoExts = trialApplicedReadManage.queryTrialAppliced(queryInput);

		if (CollectionUtils.isEmpty(trialApplicedPoExts)) {
			throw new SocialException(SocialErrorCode.APPLICED_NOT_EXIST);
		}
		//拒绝情况下，直接更新状态
		if (input.getStatus().equals(2)) {
			// Status 2 is a rejection: only the status is written, with no limit, stock or order
			// checks, and a write failure returns null.
			TrialApplicedPO trialApplicedPo = new TrialApplicedPO();
			trialApplicedPo.setId(input.getId());
			trialApplicedPo.setStatus(2);
			List<TrialApplicedPO> trialApplicedPoList = Lists.newArrayList();
			trialApplicedPoList.add(trialApplicedPo);
			try {
				Integer result = trialApplicedWriteDAO.updateApplicedStatus(trialApplicedPoList, trialApplicedPo);
				return result;
			} catch (Exception e) {
				OdyExceptionFactory.log(e);
				return null;
			}
		}
        // The stored application, not the input, supplies the address and user data for the order
        // below.
        TrialApplicedPO data = trialApplicedPoExts.get(0);
		//二：通过商品id和活动id拿到活动详情信息,页面需要name
		TrialActivityPO limitQuery  = new TrialActivityPO();
		// An activity row with status 4 must exist for this product and activity; without one the
		// request fails with 020128.
		limitQuery.setStatus(4);
		limitQuery.setMpId(input.getMpId());
		limitQuery.setActivityId(input.getActivityId());
		List<TrialActivityPO> trialActivityList = trialActivityReadManage.queryTrialActivityList(limitQuery);
		//该条目不存在->活动id对应的价格已发生变化
		if (CollectionUtils.isEmpty(trialActivityList)) {
			throw OdyExceptionFactory.businessException("020128", new Object[0]);
		}
		//1.活动的总限量
				//2.已审核用户的数量
		List<TrialApplicedCountVO> trialVerifiedApplicedCounts = queryVerifiedApplicedCountBatch(ImmutableList.of(input.getActivityId() +","+input.getMpId()));
		// Passed, non-blacklisted counts come back per channel for the single "activityId,mpId"
		// key, and only the input's channel is compared against the first activity row's total
		// limit. For example, with a limit of 10 and 10 passes on the same channel the request
		// fails with 020129, while 10 passes on another channel are ignored.
		if (CollectionUtils.isNotEmpty(trialVerifiedApplicedCounts)) {
			for (TrialApplicedCountVO countVO : trialVerifiedApplicedCounts) {
				// 2.1 不同渠道不做限制
				if (countVO.getChannelCode().equals(input.getChannelCode()) && countVO.getCount() >= trialActivityList.get(0).getTotalLimit()) {
					//超过活动的总限量
					throw OdyExceptionFactory.businessException("020129", new Object[0]);
				}
			}
		}
		//3.库存校验
		TrialApplicedPO checkParam = new TrialApplicedPO();
		// checkStock reads its region and channel codes from this copy of the input; no stock
		// means 020130.
		BeanCopier bc = BeanCopier.create(TrialApplicedVO.class, TrialApplicedPO.class, false);
		bc.copy(input, checkParam, null);
		Boolean flag = checkStock(checkParam,input.getMpId());
		if (!flag) {
			throw OdyExceptionFactory.businessException("020130", new Object[0]);
		}
		 //4.订单创建
		//5.审核状态更新
		//订单创建失败，需要更新状态码为失败
		TrialApplicedPO trialApplicedPo = new TrialApplicedPO();
		// Once the checks pass, the application is marked status 1 whether or not the order call
		// succeeds: the catch repeats the same update, without an order code if the call failed,
		// and the method returns 1 in both cases.
		trialApplicedPo.setId(input.getId());
		trialApplicedPo.setStatus(1);
		List<TrialApplicedPO> trialApplicedPoList = Lists.newArrayList();
		trialApplicedPoList.add(trialApplicedPo);
		TrialApplicedPO trialAppliced = new TrialApplicedPO();
		trialAppliced.setStatus(1);
		try {
			TrialActivityPO trialActivityPo = new TrialActivityPO();
			trialActivityPo.setActivityId(input.getActivityId());
			trialActivityPo.setMpId(input.getMpId());
			trialActivityPo.setActivityTitle(input.getActivityTitle());
			// A null order result throws on getOrderCode and lands in the catch, so it is recorded
			// like a failed call.
			CreateOrderOutput orderOutput = createOrder(data,trialActivityPo);
			trialAppliced.setOrderCode(orderOutput.getOrderCode());
			trialAppliced.setOrderStatus(1);
			trialApplicedWriteDAO.updateApplicedStatus(trialApplicedPoList, trialAppliced);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			trialApplicedWriteDAO.updateApplicedStatus(trialApplicedPoList, trialAppliced);
			logger.error("审核状态更新成功,创建订单失败：",e);
		}
		return 1;
	}



	@Override
	public void screenAppliced(List<TrialActivityPO> trialActivityList) {

		// An empty or null activity list is a no-op.
		if (Collections3.isEmpty(trialActivityList)) {
			logger.info("TrialActivityWriteManageImpl.screenAppliced :PARAM_ERROR");
			return;
		}
		Map<String,TrialActivityPO> activityAndMpIdMap = Maps.newHashMap();
		List<String> activityAndMpIds = Lists.newArrayList();

		// Keys have the form "activityId,mpId", the same format verify builds, and they index both
		// the activity map and the pair list used by every batch query below.
		buildActivityAndMpIdsAndMap(trialActivityList, activityAndMpIds, activityAndMpIdMap);

		//批量根据商品id和活动id 改状态，改成不通过
		updateBlackStatusNoPass(activityAndMpIds);

		// Blacklisted applications for all pairs have just been set to status 2. The counts
		// fetched here cover the remaining non-blacklisted applications per pair and channel, and
		// with none there is nothing to draw.
		List<TrialApplicedCountVO> trialApplicedCounts = queryNotBlackApplicedCountBatch(activityAndMpIds);
		if(Collections3.isEmpty(trialApplicedCounts)){
			logger.info("trialApplicedReadManage.queryApplicedCountBatch result is empty");
			return;
		}

		List<TrialApplicedCountVO> trialVerifiedApplicedCounts = queryVerifiedApplicedCountBatch(activityAndMpIds);
		// Activities are also indexed by their own id so each drawn application can find its
		// activity through trialActivityId; verified counts are indexed by pair key.
		Map<Long, TrialActivityPO> trialActivityPoMap = Collections3.extractToMap(trialActivityList, "id");
		Map<String, TrialApplicedCountVO> trialVerifiedApplicedMap = Collections3.extractToMap(trialVerifiedApplicedCounts, "activityAndMpId");
		List<Long> passApplicedIds = Lists.newArrayList();

		for(TrialApplicedCountVO trialApplicedCountVO : trialApplicedCounts){
			// Counts whose product is not on sale in that channel are skipped, so their
			// applications are left for the final rejection.
			if(!checkMp(activityAndMpIdMap.get(trialApplicedCountVO.getActivityAndMpId()).getMpId(),trialApplicedCountVO.getChannelCode())){
				continue;
			}
			// The remaining places are the total limit minus the applications already passed. For
			// example, a limit of 5 with 2 passed and 10 applicants draws 3 distinct indices from
			// 0 to 9, while a limit already reached gives zero or less and draws nothing.
			Integer applicedLimit = activityAndMpIdMap.get(trialApplicedCountVO.getActivityAndMpId()).getTotalLimit();
			TrialApplicedCountVO verifiedApplicedCountVO = trialVerifiedApplicedMap.get(trialApplicedCountVO.getActivityAndMpId());
			if(verifiedApplicedCountVO != null){
				applicedLimit= applicedLimit - verifiedApplicedCountVO.getCount();
			}
			Set<Integer> needPassIndexSet = generateRandomNumber(trialApplicedCountVO.getCount(), applicedLimit);
			for(Integer index : needPassIndexSet){
				passAndThenCreateOrder(trialApplicedCountVO, trialActivityPoMap, passApplicedIds, index);
			}
		}

		//未选中的非黑名单申请改为不通过，根据活动id和商品id
		updateApplicedByActivityAndMpId(activityAndMpIds, passApplicedIds);

	}

	/**
	 * Rejects with status 2 every non-blacklisted application for the given pairs whose id is not
	 * in passApplicedIds, so it must run after all draws have filled that list.
	 */
	private void updateApplicedByActivityAndMpId(List<String> activityAndMpIds, List<Long> passApplicedIds) {
		TrialApplicedVO trialApplicedVO = new TrialApplicedVO();
		trialApplicedVO.setActivityAndMpIds(activityAndMpIds);
		trialApplicedVO.setIsBlack(0);
		trialApplicedVO.setPassApplicedIds(passApplicedIds);
		trialApplicedWriteDAO.updateApplicedByActivityAndMpId(trialApplicedVO,2);
	}

	/**
	 * Resolves one drawn index to an application and passes it. The count object is reused as the
	 * query, with its filters set to non-blacklisted and status 0, and the index picks which of
	 * those rows to take; an empty result is only logged.
	 */
	private void passAndThenCreateOrder(TrialApplicedCountVO trialApplicedCountVO,
										Map<Long, TrialActivityPO> trialActivityPOMap, List<Long> passApplicedIds, int index) {
		//从申请表中随机获取到一个数据
		trialApplicedCountVO.setQueryIsInBlack(0);
		trialApplicedCountVO.setStatus(0);
		List<TrialApplicedPO> trialApplicedPoList = trialApplicedReadManage.queryTrialApplicedByActivityAndMpId(trialApplicedCountVO,index);

		if (Collections3.isEmpty(trialApplicedPoList)) {
			logger.info("当前活动没有人申请,随机数：{}",index);
			return;
		}
		//直接调用订单服务，创建订单
		//无论订单是否创建成功，都更新审核状态
		TrialApplicedPO trialApplicedPo = trialApplicedPoList.get(0);
		// The activity is found through the application's trialActivityId in the map built from
		// the screened list.
		TrialActivityPO trialActivityPo = trialActivityPOMap.get(trialApplicedPo.getTrialActivityId());
		//校验库存
		Boolean flag = checkStock(trialApplicedPo,trialActivityPo.getMpId());
		// Failing the stock check leaves the id out of passApplicedIds, so the final update
		// rejects this application.
		if (!flag) {
			return;
		}

		// The id is recorded as passed before the order call, and status 1 is written even if the
		// call fails or returns null; in that case the catch repeats the update without an order
		// code.
		passApplicedIds.add(trialApplicedPo.getId());
		TrialApplicedPO trialAppliced = new TrialApplicedPO();
		trialAppliced.setStatus(1);
		try {
			CreateOrderOutput orderOutput = createOrder(trialApplicedPo,trialActivityPo);
			trialAppliced.setOrderCode(orderOutput.getOrderCode());
			trialAppliced.setOrderStatus(1);
			trialApplicedWriteDAO.updateApplicedStatus(trialApplicedPoList, trialAppliced);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			trialApplicedWriteDAO.updateApplicedStatus(trialApplicedPoList, trialAppliced);
			logger.error("审核状态更新成功,创建订单失败：",e);
		}
	}

	/**
	 * Builds the order request from the application's copied fields plus the activity's product,
	 * activity id and title. The remote result is returned as is and may be null; both callers
	 * then fail on getOrderCode inside their try blocks.
	 */
	private CreateOrderOutput createOrder(TrialApplicedPO trialApplicedPo, TrialActivityPO trialActivityPo) {

		TrialApplicedPOExt trialApplicedPoExt = new TrialApplicedPOExt();
		BeanCopier bc = BeanCopier.create(TrialApplicedPO.class, TrialApplicedPOExt.class, false);
		bc.copy(trialApplicedPo, trialApplicedPoExt, null);
		trialApplicedPoExt.setMpId(trialActivityPo.getMpId());
		trialApplicedPoExt.setActivityId(trialActivityPo.getActivityId());
		trialApplicedPoExt.setActivityTitle(trialActivityPo.getActivityTitle());
		logger.info("订单开始创建，入参：{}",JSON.toJSONString(trialApplicedPoExt));
		CreateOrderOutput order = createOrderRemoteService.createOrder(trialApplicedPoExt);
		logger.info("创建订单完成，出参：{}",JSON.toJSONString(order));
		return order;
	}


	//随机函数工具,需要从0开始，给下标用
	public Set<Integer> generateRandomNumber(Integer max, Integer limitCount) {

		//获取当前通过数量，为总数和需要通过的最小值
		Set<Integer> set = new HashSet<>();
		// Returns min(max, limitCount) distinct indices in [0, max). When every applicant fits
		// (max <= limitCount), the inner loop is skipped and the indices are simply 0 to max-1;
		// for example, max 3 and limit 5 give {0, 1, 2}.
		Integer passCount = Math.min(max,limitCount);
		int i = 0;

		while (set.size()<passCount){
			int num = i;
			int j = 0;
			// Otherwise up to ten random draws look for an unused index; if all ten collide, num
			// repeats an existing value, the add below changes nothing, and the outer loop tries
			// again.
			while (max > limitCount && j < 10){
				// nextDouble is below 1, so the cast yields 0 to max-1.
				num = (int)(new SecureRandom().nextDouble()  * max + 0);
				j++;
				if (set.add(num)){
					break;
				}
			}
			set.add(num);
			i++;
		}
		return set;
	}

	/**
	 * 检查商品是否可售
	 */
	private boolean checkMp(Long mpId,String channelCode) {
		ArrayList<Long> mpIds = Lists.newArrayList(mpId);

		// 实际售卖的商品，过滤下架商品
		try {
			// One product is checked for the given channel and the current company. An empty
			// result, a CAN_SALE_NO flag or any exception counts as not saleable; any other flag
			// value, including null, counts as saleable.
			List<MerchantProductCanSaleVO> merchantProductCanSaleVOS = searchRemoteReadService.queryMpCanSale(mpIds, null, channelCode, SystemContext.getCompanyId());
			if(Collections3.isEmpty(merchantProductCanSaleVOS)) {
				logger.info("商品不存在. mpIds={}", JSON.toJSONString(mpIds));
				return false;
			}
			if (!SocialConstants.CAN_SALE_NO.equals(merchantProductCanSaleVOS.get(0).getCanSale())) {
				return  true;
			}else {
				logger.info("商品已下架. mpIds={}", JSON.toJSONString(mpIds));
				return false;
			}
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			return false;
		}
	}

	private void buildActivityAndMpIdsAndMap(List<TrialActivityPO> trialActivityList, List<String> list, Map<String,TrialActivityPO> map) {
		for (TrialActivityPO trialActivityPo : trialActivityList) {
			// Appending the char ',' to a String yields a key such as "12,345"; a pair listed
			// twice is kept once in the map but twice in the list.
			String activityAndMpId = trialActivityPo.getActivityId().toString() + ',' + trialActivityPo.getMpId().toString();
			map.put(activityAndMpId, trialActivityPo);
			list.add(activityAndMpId);
		}
	}

	/**
	 * Rejects with status 2 all blacklisted applications for the pairs.
	 */
	private void updateBlackStatusNoPass(List<String> activityAndMpIds) {
		TrialApplicedVO trialApplicedVO = new TrialApplicedVO();
		trialApplicedVO.setActivityAndMpIds(activityAndMpIds);
		trialApplicedVO.setIsBlack(1);
		trialApplicedWriteDAO.updateApplicedByActivityAndMpId(trialApplicedVO,2);
	}

	/**
	 * Counts non-blacklisted applications of any status.
	 */
	private List<TrialApplicedCountVO> queryNotBlackApplicedCountBatch(List<String> activityAndMpIds) {
		TrialApplicedVO trialApplicedVO = new TrialApplicedVO();
		trialApplicedVO.setActivityAndMpIds(activityAndMpIds);
		trialApplicedVO.setIsBlack(0);
		List<TrialApplicedCountVO> trialApplicedCounts = trialApplicedReadManage.queryApplicedCountBatch(trialApplicedVO);
		return trialApplicedCounts;
	}

	/**
	 * Counts non-blacklisted applications already passed with status 1; screenAppliced subtracts
	 * these from each limit and verify compares them with it.
	 */
	private List<TrialApplicedCountVO> queryVerifiedApplicedCountBatch(List<String> activityAndMpIds) {
		TrialApplicedVO trialApplicedVO = new TrialApplicedVO();
		trialApplicedVO.setActivityAndMpIds(activityAndMpIds);
		trialApplicedVO.setIsBlack(0);
		trialApplicedVO.setStatus(1);
		List<TrialApplicedCountVO> trialApplicedCounts = trialApplicedReadManage.queryApplicedCountBatch(trialApplicedVO);
		return trialApplicedCounts;
	}

	private Boolean checkStock(TrialApplicedPO trialApplicedPo, Long mpId) {
		if (logger.isInfoEnabled()) {
			logger.info("正在校验库存...trialApplicedPO：{}，mpId:{},companyId={}", JSON.toJSONString(trialApplicedPo), mpId, SystemContext.getCompanyId());
		}
		// Stock is read uncached and excluding off-shelf items, for the application's region and
		// channel. The product is wrapped as a base VO with management state 1 so
		// ProductConvertUtils can combine it with the stock map.
		QueryStockInputDTO queryStockInputDTO = new QueryStockInputDTO();
		queryStockInputDTO.setMpIds(Lists.newArrayList(mpId));
		queryStockInputDTO.setWithCache(false);
		queryStockInputDTO.setContainOffShelf(false);
		String regionCode = trialApplicedPo.getRegionCode();
		try {
			Map<Long, SeriesStock> stockMap = productRemoteService.getTotalStockByMpIds(queryStockInputDTO, null, regionCode, trialApplicedPo.getChannelCode());
			Map<Long, ProductBaseVO> productMap = new HashMap<Long, ProductBaseVO>();
			ProductBaseVO baseVO = new ProductBaseVO(mpId);
			baseVO.setManagementState(1);
			productMap.put(mpId,baseVO);
			List<ProductBaseVO> baseVoList = ProductConvertUtils.convertToProductBaseVOList(productMap, stockMap, false);
			// The check passes only with a stock number of at least one; an empty conversion or
			// any exception returns false.
			if(Collections3.isNotEmpty(baseVoList)){
				ProductBaseVO productBaseVO = baseVoList.get(0);
				if(productBaseVO.getStockNum()>=1L){
					logger.info("校验库存成功.....");
					return true;
				}
			}
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
		}
		return false;
	}
}

/*
 * Reads trial reports for back-office lists, storefront lists and single-report detail, taking
 * rows from the DAO and then adding user, price, picture and category data from remote services.
 * The paged list methods fetch a count first and query rows only when it is positive. The list
 * queries turn page number and size into startNum and limitNum before calling the DAO.
 * getReportList also limits results to the merchants authorized in the current context and can
 * narrow them to one user looked up by mobile. Remote results are matched back to reports through
 * maps keyed by userId and mpId.
 */
package com.calvatro.social.business.read.manage.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.page.PageResult;
import com.calvatro.social.business.exception.SocialErrorCode;
import com.calvatro.social.business.mybatis.read.dao.trial.TrialReportReadDAO;
import com.calvatro.social.business.read.manage.TrialReportReadManage;
import com.calvatro.social.business.remote.IOscRemoteService;
import com.calvatro.social.business.remote.MerchantProductRemoteService;
import com.calvatro.social.business.remote.ProductRemoteService;
import com.calvatro.social.business.remote.UserInfoRemoteService;
import com.calvatro.social.model.UserInDTO;
import com.calvatro.social.model.po.TrialReportPO;
import com.calvatro.social.model.po.ext.TrialReportPOExt;
import com.calvatro.social.model.remote.product.MerchantProductPriceChannelVO;
import com.calvatro.social.model.vo.input.SocialPageInputVo;
import com.calvatro.social.model.vo.remote.SocialUUserVo;
import com.calvatro.social.model.vo.trial.TrialReportVO;
import com.calvatro.social.utils.BeanMapper;
import com.calvatro.social.utils.Collections3;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.AuthMerchantDTO;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("trialReportReadManage")
public class TrialReportReadManageImpl implements TrialReportReadManage{

	private static Logger logger=LoggerFactory.getLogger(TrialReportReadManageImpl.class);
	@Autowired
	private TrialReportReadDAO trialReportReadDAO;
	@Autowired
	private UserInfoRemoteService userInfoRemoteService;
	@Autowired
	private MerchantProductRemoteService merchantProductRemoteService;
	@Autowired
	private ProductRemoteService productRemoteService;
	@Autowired
	private IOscRemoteService oscRemoteService;
	/**
	 * 查询后台试用报告
	 * @return
	 */
	@Override
	public List<TrialReportPOExt> queryTrialReportList(TrialReportVO trialReportVO) {
		if (null==trialReportVO) {
			logger.warn("TrialReportReadManageImpl.queryTrialReportList param is null");
			return Lists.newArrayList();
		}
		// Works on a copy, so the startNum and limitNum set below are written to input and not to
		// the caller's object.
		TrialReportVO input = new TrialReportVO();
		BeanMapper.copy(trialReportVO, input);
		// The DAO offset comes from pageNo and pageSize, and the row limit is the page size.
		input.setStartNum(SocialPageInputVo.getStartItem(trialReportVO.getPageNo(), trialReportVO.getPageSize()));
		input.setLimitNum(trialReportVO.getPageSize());
		List<TrialReportPOExt>  reportList=trialReportReadDAO.queryBackTrialReportList(input);
		// A null or empty DAO result becomes a new empty list, so callers never receive null.
		if (Collections3.isEmpty(reportList)) {
			logger.warn("TrialReportReadManageImpl.queryTrialReportList result is empty");
			return Lists.newArrayList();
		}
		return reportList;
	}
	/**
	 * 根据条件查询报告总数
	 */
	@Override
	public Integer queryReporCount(TrialReportVO trialReportVO) {
		// A null filter counts as zero, but the DAO count itself may be null, which getReportList
		// checks for.
		if (null==trialReportVO) {
			logger.warn("TrialApplicedReadManageImpl.queryReporCount params is null");
			return 0;
		}
		TrialReportVO input = new TrialReportVO();
		BeanMapper.copy(trialReportVO, input);
		Integer count = trialReportReadDAO.queryBackTrialReporCount(input);
		return count;
	}
	
	@Override
	public PageResult<TrialReportPOExt> getReportList(TrialReportVO trialReportVO,UserInfo user) {
		PageResult<TrialReportPOExt> pageResult = new PageResult<>();
		// The merchant list comes from UserContainer, not from the user parameter; user is used
		// here only for logging.
		List<AuthMerchantDTO> authMerchantDTOS = UserContainer.getMerchantInfo().getAuthMerchantList();
		if(Collections3.isEmpty(authMerchantDTOS)){
			logger.warn("查试用报告列表当前用户没有支持的商家,user:{}", JSON.toJSONString(user));
			return pageResult;
		}
		//商家信息
		trialReportVO.setMerchantIds(authMerchantDTOS.stream().map(AuthMerchantDTO::getMerchantId).collect(Collectors.toList()));

		//当用户手机号不为空，按手机号查询用户
		if (null!=trialReportVO.getMobile()&&!"".equals(trialReportVO.getMobile())) {
			UserInDTO userInDTO = new UserInDTO();
			userInDTO.setMobile(trialReportVO.getMobile());
			List<SocialUUserVo> userVoList = userInfoRemoteService.getUserInfo(userInDTO, SystemContext.getCompanyId());
			if (!Collections3.isNotEmpty(userVoList)) {
				return pageResult;
			}
			trialReportVO.setUserId(userVoList.get(0).getId());
		}
		Integer totalCount=queryReporCount(trialReportVO);
		// The total is set before the rows are fetched, so an empty row query still returns a page
		// with a total but no list.
		if (totalCount!=null&&totalCount>0) {
			pageResult.setTotal(totalCount);
			List<TrialReportPOExt>  trialReportPoExts = queryTrialReportList(trialReportVO);
			if(Collections3.isEmpty(trialReportPoExts)){
				logger.warn("TrialReportReadManageImpl.getReportList queryTrialReportList is empty");
				return pageResult;
			}
			UserInDTO userInDTO = new UserInDTO();
			List<Long> userIds = Collections3.extractToList(trialReportPoExts, "userId");
			userInDTO.setUserIds(userIds);
			List<SocialUUserVo> userVoList = userInfoRemoteService.getUserInfo(userInDTO, SystemContext.getCompanyId());
			// If no user info comes back, the page keeps its total but gets no listObj.
			if(Collections3.isEmpty(userVoList)){
				logger.warn("userInfoRemoteService.getUserInfo result is empty,userInDTO:{}",userInDTO);
				return pageResult;
			}
			// A report whose user is missing from the map gets a null SocialUUserVo.
			Map<Long, SocialUUserVo> userMap = Collections3.extractToMap(userVoList, "id");
			for(TrialReportPOExt trialReportPoExt:trialReportPoExts) {
				trialReportPoExt.setSocialUUserVo(userMap.get(trialReportPoExt.getUserId()));
			}
			pageResult.setListObj(trialReportPoExts);
			return pageResult;
		}
		logger.warn("TrialReportReadManageImpl.getReportList queryReporCount is empty");
		return pageResult;
	}
	@Override
	public TrialReportPOExt queryReporDetail(TrialReportVO inputVO) {
		// A missing input or id raises business code "020022", and a report that is not found
		// raises "020042".
		if (null==inputVO||null==inputVO.getId()) {
			throw OdyExceptionFactory.businessException("020022");
		}
		TrialReportPOExt trialReportPoExt = null;
		trialReportPoExt=trialReportReadDAO.queryReportDetail(inputVO);
		if (null==trialReportPoExt) {
			logger.warn("根据id查询试用报告失败,inputVO:{}",JSON.toJSONString(inputVO));
			throw OdyExceptionFactory.businessException("020042");
		}
		UserInDTO userInDTO = new UserInDTO();
		List<Long> userIds = Lists.newArrayList();
		// The list holds the report's single userId, so the user query asks for page 1 with one
		// item per page.
		userIds=Lists.newArrayList(trialReportPoExt.getUserId());
		userInDTO.setUserIds(userIds);
		userInDTO.setCurrentPage(1);
		userInDTO.setItemsPerPage(userIds.size());
		//查询用户信息
		List<SocialUUserVo> userVoList = userInfoRemoteService.getUserInfo(userInDTO, SystemContext.getCompanyId());
		// If the user lookup is empty, the report is returned at once, without price, picture or
		// category.
		if(Collections3.isEmpty(userVoList)){
			logger.warn("userInfoRemoteService.getUserInfo result is empty,userInDTO:{}",userInDTO);
			return trialReportPoExt;
		}
		trialReportPoExt.setSocialUUserVo(userVoList.get(0));
		
		//查询商品价格
		List<Long> mpIds = Lists.newArrayList(trialReportPoExt.getMpId());
		// The price is the tax-inclusive sale price of the first result, looked up on the report's
		// own channel code.
		List<MerchantProductPriceChannelVO> productPrice = merchantProductRemoteService.getBatchMerchantProductPrice(mpIds, trialReportPoExt.getChannelCode(), null);
		if(Collections3.isNotEmpty(productPrice)){
			trialReportPoExt.setPrice(productPrice.get(0).getSalePriceWithTax());
		}
		

		//更新商品图片，没有则用默认图片
		List<MerchantProductListMerchantProductByPageResponse> productSimpleInfo = merchantProductRemoteService.getMerchantProductInfo(mpIds,null,null,null,trialReportPoExt.getChannelCode());
		if(CollectionUtils.isNotEmpty(productSimpleInfo)){
			MerchantProductListMerchantProductByPageResponse product = productSimpleInfo.get(0);
			// When typeOfProduct is 2, the report's mpId is replaced by the product's parentId;
			// mpIds was built earlier, so later lookups still use the original id.
			if(Integer.valueOf(2).equals(product.getTypeOfProduct())) {
				trialReportPoExt.setMpId(product.getParentId());
			}
			trialReportPoExt.setPic(product.getMainPictureUrl());
		}
		// If no main picture was found, the default picture is used; a failure of that call is
		// logged and swallowed, so pic stays blank.
		if(StringUtils.isBlank(trialReportPoExt.getPic())){
			try {
				trialReportPoExt.setPic(oscRemoteService.getDefaultProductPicUrl());
			} catch (Exception e) {
				OdyExceptionFactory.log(e);
				logger.error(SocialErrorCode.OSC_SOA_GET_DEFAULT_PRODUCT_PICS_ERROR.getMsg(), e);
			}
		}

		// 查询商品类目
		List<MerchantProductListMerchantProductByPageResponse> merchantProductListByPageOutDtos = productRemoteService.queryStoreProductList(mpIds);
		if(Collections3.isNotEmpty(merchantProductListByPageOutDtos)){
			trialReportPoExt.setCategoryId(merchantProductListByPageOutDtos.get(0).getCategoryId());
		}

		return trialReportPoExt;
	}
	@Override
	public PageResult<TrialReportPOExt> getFrontReportList(TrialReportVO trialReportVO) {
		PageResult<TrialReportPOExt> pageResult = new PageResult<>();
		// Unlike getReportList, there is no merchant filter and no lookup by mobile; the count
		// comes from the private front-count method.
		Integer totalCount=queryFrontReporCount(trialReportVO);
		if (totalCount!=null&&totalCount>0) {
			pageResult.setTotal(totalCount);
			List<TrialReportPOExt>  trialReportPoExts = queryFrontTrialReportList(trialReportVO);
			if(Collections3.isEmpty(trialReportPoExts)){
				logger.warn("TrialReportReadManageImpl.getReportList queryTrialReportList is empty");
				return pageResult;
			}
			List<Long> mpIds = Collections3.extractToList(trialReportPoExts, "mpId");

			// 获取商品基本信息
			List<MerchantProductListMerchantProductByPageResponse> productSimpleInfo = merchantProductRemoteService.getMerchantProductInfo(mpIds,null,null,null,DomainContainer.getChannelCode());
			Map<Long, MerchantProductListMerchantProductByPageResponse> productBaseDtoMap = Maps.newHashMap();
			// If no product info comes back, the map stays empty and the picture step in the loop
			// below is skipped for every report.
			if(Collections3.isNotEmpty(productSimpleInfo)){
				productBaseDtoMap = Collections3.extractToMap(productSimpleInfo, "id");
			}

			UserInDTO userInDTO = new UserInDTO();
			List<Long> userIds = Collections3.extractToList(trialReportPoExts, "userId");
			userInDTO.setUserIds(userIds);
			List<SocialUUserVo> userVoList = userInfoRemoteService.getUserInfo(userInDTO, SystemContext.getCompanyId());
			if(Collections3.isEmpty(userVoList)){
				logger.warn("userInfoRemoteService.getUserInfo result is empty,userInDTO:{}",userInDTO);
				return pageResult;
			}
			Map<Long, SocialUUserVo> userMap = Collections3.extractToMap(userVoList, "id");
			for(TrialReportPOExt trialReportPoExt:trialReportPoExts) {
				// The mobile is copied only when the user was found; otherwise the report keeps
				// its own value.
				if(null!=userMap.get(trialReportPoExt.getUserId())) {
					trialReportPoExt.setMobile(userMap.get(trialReportPoExt.getUserId()).getMobile());
				}
				trialReportPoExt.setSocialUUserVo(userMap.get(trialReportPoExt.getUserId()));
				
				// The picture is the product's main picture when present and otherwise the
				// default; here a failure of the default-picture call is not caught and aborts the
				// whole listing.
				if(!Collections3.isEmpty(productBaseDtoMap)){
					if(null!=productBaseDtoMap.get(trialReportPoExt.getMpId())&&StringUtils.isNotEmpty(productBaseDtoMap.get(trialReportPoExt.getMpId()).getMainPictureUrl())){
						trialReportPoExt.setPic(productBaseDtoMap.get(trialReportPoExt.getMpId()).getMainPictureUrl());
					}else{
						trialReportPoExt.setPic(oscRemoteService.getDefaultProductPicUrl());
					}
				}
			}
			pageResult.setListObj(trialReportPoExts);
			return pageResult;
		}
		logger.warn("TrialReportReadManageImpl.getReportList queryReporCount is empty");
		return pageResult;
	}
	@Override
	public List<TrialReportPOExt> queryFrontTrialReportList(TrialReportVO trialReportVO) {
		if (null==trialReportVO) {
			logger.warn("TrialReportReadManageImpl.queryFrontTrialReportList param is null");
			return Lists.newArrayList();
		}
		List<TrialReportPOExt>  reportList = Lists.newArrayList();
		// Unlike the back-office list, this writes startNum and limitNum straight onto the
		// caller's VO and takes the page number from pageNum.
		trialReportVO.setStartNum(SocialPageInputVo.getStartItem(trialReportVO.getPageNum(), trialReportVO.getPageSize()));
		trialReportVO.setLimitNum(trialReportVO.getPageSize());
		reportList=trialReportReadDAO.queryFrontTrialReportList(trialReportVO);
		if (Collections3.isEmpty(reportList)) {
			logger.warn("TrialReportReadManageImpl.queryTrialReportList result is empty");
			return Lists.newArrayList();
		}
		return reportList;
	}
	/**
	 * 查询前台试用报告数量
	 */
	private Integer queryFrontReporCount(TrialReportVO trialReportVO) {
		// A null filter counts as zero; the DAO counts against a copy of the filter.
		if (null==trialReportVO) {
			logger.warn("TrialApplicedReadManageImpl.queryReporCount params is null");
			return 0;
		}
		TrialReportVO input = new TrialReportVO();
		BeanMapper.copy(trialReportVO, input);
		Integer count = trialReportReadDAO.queryFrontTrialReporCount(input);
		return count;
	}

    @Override
    public List<TrialReportPO> queryUnsubmittedReport(TrialReportVO trialReportVO) {

        // The VO goes to the DAO unchanged, and its result is returned without any null or empty
        // handling.
        List<TrialReportPO> reportLists = trialReportReadDAO.queryUnsubmittedReport(trialReportVO);

        return reportLists;
    }

}

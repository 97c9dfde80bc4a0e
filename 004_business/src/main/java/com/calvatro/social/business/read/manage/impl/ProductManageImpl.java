/*
 * Builds price, stock and promotion data for a list of merchant product ids. The string-parameter
 * getPriceStockList parses its input (proMps pairs, ingredient triples or a combine-product JSON)
 * into a ProductQueryVO. It then calls getProductPriceStock_new, which seeds a product map, adds
 * promotion limits, current prices, single-promotion icon texts and stock, and merges them in
 * buildProductPriceStockVO. The queryVO and the product map are shared and changed along this
 * path, so later steps see what earlier steps wrote. The SOA getPriceStockList wraps the string
 * variant, getProductInnerPurchasePrice adds internal-purchase prices to an existing list in
 * place, and getPriceForCmsServicePro returns ordered standard-product prices.
 */
package com.calvatro.social.business.read.manage.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.annotation.SoaServiceRegister;
import com.calvatro.social.business.read.manage.ProductManage;
import com.calvatro.social.business.read.manage.PromotionManage;
import com.calvatro.social.business.read.manage.UserInfoReadManage;
import com.calvatro.social.business.remote.MerchantProductRemoteService;
import com.calvatro.social.business.remote.OrderRemoteService;
import com.calvatro.social.business.remote.ProductRemoteService;
import com.calvatro.social.business.remote.newRemote.SearchRemoteReadService;
import com.calvatro.social.business.utils.CookieHelper;
import com.calvatro.social.business.utils.GuideConfig;
import com.calvatro.social.business.utils.ProductConvertUtils;
import com.calvatro.social.model.CmsServiceProDTO;
import com.calvatro.social.model.CommonConstant;
import com.calvatro.social.model.dto.trial.RoundPriceDTO;
import com.calvatro.social.model.enums.StandardProCategoryEnum;
import com.calvatro.social.model.enums.product.MerchantProductTypeEnum;
import com.calvatro.social.model.enums.product.ProductPriceEnum;
import com.calvatro.social.model.remote.other.dto.vo.SinglePromotionRuleVO;
import com.calvatro.social.model.remote.price.MerchantProductPromotionDTO;
import com.calvatro.social.model.remote.promotion.dto.output.MPSinglePromotionListOutputDTO;
import com.calvatro.social.model.remote.promotion.dto.output.PromotionLimitListOutputDTO;
import com.calvatro.social.model.remote.promotion.dto.output.PromotionLimitOutputDTO;
import com.calvatro.social.model.vo.ProductPriceStockVO;
import com.calvatro.social.model.vo.ProductQueryVO;
import com.calvatro.social.model.vo.PromotionVO;
import com.calvatro.social.model.vo.SocialConstants;
import com.calvatro.social.model.vo.global.PlatformDTO;
import com.calvatro.social.model.vo.global.Platforms;
import com.calvatro.social.model.vo.global.ProductBaseVO;
import com.calvatro.social.model.vo.global.SeriesStock;
import com.calvatro.social.model.vo.input.product.CombineProductPriceInVO;
import com.calvatro.social.model.vo.output.product.IngredientVO;
import com.calvatro.social.model.vo.output.product.MerchantProductPricePointVO;
import com.calvatro.social.model.vo.output.product.MpCombinePriceOutVO;
import com.calvatro.social.model.vo.promotion.GPricePromVO;
import com.calvatro.social.model.vo.promotion.PromotionPatchCutVO;
import com.calvatro.social.model.vo.remote.ProductMedicalAndTypeInfoVO;
import com.calvatro.social.utils.Collections3;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiOutputDTO;
import com.calvatro.social.web.ReturnCode;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import ody.soa.SoaSdk;
import ody.soa.crm.MemberLabelUserService;
import ody.soa.crm.request.MemberUserGetDetailRequest;
import ody.soa.crm.response.MemberUserGetDetailResponse;
import ody.soa.product.ProductStatisticsService;
import ody.soa.product.backend.ProductReadService;
import ody.soa.product.request.MerchantProductListMerchantProductByPageRequest;
import ody.soa.product.request.StandardProductCategoryRequest;
import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;
import ody.soa.product.response.StandardProductCategoryResponse;
import ody.soa.promotion.InternalPurchaseMemberRead;
import ody.soa.promotion.request.InternalPurchaseMemberMpidsRequest;
import ody.soa.promotion.request.InternalPurchasePriceListRequest;
import ody.soa.promotion.request.PromotionSearchBatchGetPromotionLimitInfoRequest;
import ody.soa.promotion.request.UserInfoDTO;
import ody.soa.promotion.response.InternalPurchaseMemberResponse;
import ody.soa.promotion.response.InternalPurchasePriceResponse;
import ody.soa.social.PriceStockListService;
import ody.soa.social.request.PriceStockListRequest;
import ody.soa.social.response.PriceStockListResponse;
import ody.soa.util.PageResponse;
import ody.soa.util.PageResult;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cglib.beans.BeanCopier;
import org.springframework.stereotype.Service;

/**
 * Registered both as the Spring bean "productManage" and as the SOA provider of
 * PriceStockListService, so the same instance serves the manage interface and the remote
 * price-stock call.
 */
@Service(value = "productManage")
@SoaServiceRegister(interfaceClass = PriceStockListService.class, desc = "价格")
public class ProductManageImpl implements ProductManage , PriceStockListService {

	private Logger log = LoggerFactory.getLogger(getClass());

	@Resource
	private ProductRemoteService productRemoteService;
	
	@Resource
	private OrderRemoteService orderRemoteService;
	
	@Resource
	private MerchantProductRemoteService merchantProductRemoteService;
	@Resource
	private PromotionManage promotionManage;
    @Resource
    private SearchRemoteReadService searchRemoteReadService;

	@Resource
	private  PageInfoManager pageInfoManager;
	
	@Autowired
	private GuideConfig guideConfig;
	
	/**
	 * Read only by the string-parameter getPriceStockList, to take the shopId cookie when no
	 * storeId is passed.
	 */
	@Autowired
    private HttpServletRequest request;
    @Resource
    private UserInfoReadManage userInfoReadManage;
	@Autowired
	private ProductReadService productReadService;

	@Autowired
	private InternalPurchaseMemberRead internalPurchaseMemberRead;

	@Autowired
	private MemberLabelUserService  memberLabelUserService;

	@Resource
    private ProductStatisticsService productStatisticsService;
	
	/**
	 * Compared with SinglePromotionRuleVO.getFrontPromotionType() through equals. Only rules of
	 * these two types get a generated icon text; promotions of any other type keep the text they
	 * already have.
	 */
	private final int PROMOTION_CONTENTTYPE_SINGLE_DISCOUNT = 7;//FrontPromotionTypeMP 7:满折
	private final int PROMOTION_CONTENTTYPE_SINGLE_REDUCT_PRICE = 8; //8:减现价	
	
	/**
	 * Changes queryVO as it goes: pricing method, possibly promotion type, user info and medical
	 * type ids. The steps run in a fixed order because each later call reads what an earlier one
	 * stored. Empty or null mpIds return the immutable Collections.EMPTY_LIST, before any remote
	 * call.
	 */
	@Override
	public List<ProductPriceStockVO> getProductPriceStock_new(ProductQueryVO queryVO,UserInfo userCache) {
        List<Long> mpIds = queryVO.getMpIds();
		if (CollectionUtils.isEmpty(mpIds)) {
			log.error("input param is empty mpIds {}", mpIds);
			return Collections.EMPTY_LIST;
		}
		// Normalises to two values: anything other than the point pricing method, including null,
		// becomes the common method. The supportPromotion check below can then compare against
		// point pricing alone.
		if (queryVO.getPricingMethod() == null || !queryVO.getPricingMethod().equals(ProductPriceEnum.POINT.getPricingMethod()))
			queryVO.setPricingMethod(ProductPriceEnum.COMMON.getPricingMethod());

		// Common pricing always supports promotions; point pricing does so only when the page
		// config key "pointPriceSupportPromotion" equals "1". Example: point pricing with the key
		// set to "0" gives false, so the whole promotion block below is skipped.
		boolean supportPromotion = !ProductPriceEnum.POINT.getPricingMethod().equals(queryVO.getPricingMethod()) ||
				"1".equals(pageInfoManager.getStringByKey("pointPriceSupportPromotion"));

		// 1、初始化商品数据
		Map<Long, ProductBaseVO> productMap = initProductMap(queryVO, mpIds);
		// 2、初始化促销限购数据
		Map<String, PromotionLimitOutputDTO> limitMap = getPromotionLimit(queryVO, productMap);
		// Limits were already fetched, and getPromotionLimit has already replaced productMap
		// entries with promotion-carrying ones. Clearing the promotion type here makes
		// buildProductPriceStockVO skip its limit-based stock capping, and it also reaches the
		// price query below through queryVO.
		if (!supportPromotion) {
			queryVO.setPromotionType(null);
			limitMap = new HashMap<>(0);
		}

		// Receives queryVO after the promotion type may have been cleared, so the price query runs
		// without a promotion type when promotions are off.
		List<MerchantProductPromotionDTO> productPirceDtos = promotionManage.getMerchantProductCurrentPromotionPriceBatch(mpIds,
				SystemContext.getCompanyId(), queryVO);
		if (log.isDebugEnabled()) {
			log.debug("查询价格和赋值权益会员价后：" + JSON.toJSONString(productPirceDtos));
		}

		//转化中台的数据到 product中
		Map<Long, RoundPriceDTO> priceMap = ProductConvertUtils.updateProductPrice(productPirceDtos, productMap , queryVO.getPromotionType());
		if (log.isDebugEnabled()) {
			log.debug("查询价格和赋值权益会员价后：" + JSON.toJSONString(productPirceDtos));
		}
		// Keyed by merchant product id from the price DTOs; if an id repeats, the last DTO wins.
		// Both maps are read in the final loop, to set the crossed-out original price and the
		// membership price.
		Map<Long, BigDecimal> orPrice = new HashMap<>();
		Map<Long, BigDecimal> userPrice = new HashMap<>();
		for (MerchantProductPromotionDTO item : productPirceDtos) {
			orPrice.put(item.getMerchantProductId(), item.getOriginalPrice());
			userPrice.put(item.getMerchantProductId(), item.getMembershipPrice());
		}

        //获取促销查询所需的用户信息
        UserInfoDTO userInfoDTO = userInfoReadManage.getUserInfoForPromotion(SessionHelper.getUserId(),queryVO.getChannelSearchCodes());
        // Stored on queryVO before the promotion queries below, which receive queryVO and so can
        // see the user's promotion-related info.
        queryVO.setUserInfoDTO(userInfoDTO);

		if (supportPromotion) {
			//批量获取商品参加的促销信息
            ProductMedicalAndTypeInfoVO productMedicalAndTypeVo = getMedicalTypeIds(mpIds);
            // Kept on queryVO and also passed to updatePromotionIcon at the end of this block.
            List<Long> medicalTypeIds = productMedicalAndTypeVo.getMedicalTypeList();
			queryVO.setMedicalTypeIds(medicalTypeIds);
			// priceMap comes from updateProductPrice above, so promotions are looked up against
			// the prices just written into productMap; the result may be null, which the check
			// further down handles.
			MPSinglePromotionListOutputDTO singlePromotionListOutputDTO = productRemoteService.batchGetSingleMPPromotions(priceMap, queryVO.getPlatformId(), SystemContext.getCompanyId(), null, queryVO);
			ProductConvertUtils.updateSinglePromotionInfo(singlePromotionListOutputDTO, productMap, orderRemoteService,merchantProductRemoteService);

			// Returns icon-text data per mpId. Its PromotionVO objects are changed in place below
			// and then handed to updatePromotionIcon.
			Map<Long, PromotionPatchCutVO> promotionInfoWithIconText = promotionManage.getPromotionInfoWithIconText(mpIds, SystemContext.getCompanyId(), queryVO.getPlatformId(),queryVO);

			//新人活动文案处理
			Boolean userInfoMemberFlag = false;
			// The new-user flag is looked up only outside the backend domain; in the backend it
			// stays false and no "新人" prefix is added.
			if(!DomainContainer.isBackend()) {
				userInfoMemberFlag = userInfoReadManage.getUserInfoForPlaceOrder(userCache, SystemContext.getCompanyId(), CommonConstant.INT_4);
			}
			// Without single-promotion rules, no icon text is generated and
			// promotionInfoWithIconText goes to updatePromotionIcon as it came back.
			if(singlePromotionListOutputDTO != null && CollectionUtils.isNotEmpty(singlePromotionListOutputDTO.getMpSinglePromotionMapOutput())){
				Map<String, SinglePromotionRuleVO> singlePromotionRuleVOMap = new HashMap<>();
				for (SinglePromotionRuleVO singlePromotionRuleVO : singlePromotionListOutputDTO.getMpSinglePromotionMapOutput()) {
					// The key is mpId and promotionId joined with "_", so each pair has its own
					// entry; the lookup below builds its key the same way.
					singlePromotionRuleVOMap.put(singlePromotionRuleVO.getMpId()+"_"+singlePromotionRuleVO.getPromotionId(),singlePromotionRuleVO);
				}
				//封装满折满减的图标文案
				for (Map.Entry<Long,PromotionPatchCutVO> promotionPatchCutVOEntry : promotionInfoWithIconText.entrySet()) {
					Long mpId = promotionPatchCutVOEntry.getKey();
					List<PromotionVO> promotionVOList = promotionPatchCutVOEntry.getValue().getPromotionVOList();
					for (PromotionVO promotionVO : promotionVOList) {
						// Built the same mpId_promotionId way as the map keys above. A promotion
						// with no matching rule is skipped and keeps its existing icon text.
						SinglePromotionRuleVO singlePromotionRuleVO = singlePromotionRuleVOMap.get(mpId + "_" + promotionVO.getPromotionId());
						if(singlePromotionRuleVO == null){
							continue;
						}
						String iconText = userInfoMemberFlag? "新人":"";
						// The content value is cut to an int before dividing, so any fraction it
						// has is dropped. Dividing by 10 or 100 always gives a terminating
						// decimal, so the unscaled BigDecimal.divide calls below do not throw.
						BigDecimal contentValue = new BigDecimal(singlePromotionRuleVO.getContentValue().intValue());
						if(singlePromotionRuleVO.getFrontPromotionType().equals(PROMOTION_CONTENTTYPE_SINGLE_DISCOUNT)){
							// Example: content value 85 gives 85/10 = 8.5, so the text is "8.5折",
							// or "新人8.5折" when the new-user flag is set.
							iconText = iconText+contentValue.divide(new BigDecimal(10))+"折";
							promotionVO.setIconText(iconText);
						}else if(singlePromotionRuleVO.getFrontPromotionType().equals(PROMOTION_CONTENTTYPE_SINGLE_REDUCT_PRICE)){
							// Example: content value 1250 gives 1250/100 = 12.5, so the text is
							// "立减12.5元"; with the new-user flag it is "新人立减12.5元".
							iconText =  iconText+ "立减"+contentValue.divide(new BigDecimal(100))+"元";
							promotionVO.setIconText(iconText);
						}
					}
				}
			}
			ProductConvertUtils.updatePromotionIcon(promotionInfoWithIconText,productMap,medicalTypeIds,productMedicalAndTypeVo);
		}

		// stockError starts true and becomes false only when the stock call returns a non-null
		// map. An exception or a null result leaves stockMap null and stockError true, and both go
		// to convertToProductBaseVOList.
		Map<Long, SeriesStock> stockMap = null;
		boolean stockError = true;
		try {

            // The area id is sent as a string; when no area is set, null is passed on.
            String areaId = null == queryVO.getAreaId() ? null : queryVO.getAreaId().toString();
			stockMap = productRemoteService.getTotalStockByMpIds(mpIds, queryVO.isWithStockCache(), queryVO.getShopId(),areaId);
			if (stockMap != null) {
				stockError = false;
			}

		} catch (Exception e) {
			// The exception is logged and not thrown again, so prices are still returned when the
			// stock lookup fails.
			OdyExceptionFactory.log(e);
			log.error("error get stock for mpIds {}, {}", mpIds.toArray(), e);
		}

		List<ProductBaseVO> baseVoList = ProductConvertUtils.convertToProductBaseVOList(productMap, stockMap, stockError);
		// productPirceDtos is passed again so buildProductPriceStockVO can add point price, tax
		// prices and ingredient data per product.
		List<ProductPriceStockVO> list = buildProductPriceStockVO(queryVO, productMap, limitMap, baseVoList,productPirceDtos);
		//有促销时按较低价格展示
		for (ProductPriceStockVO item : list) {

			Long mpId = item.getMpId();
			// The original price is set only when the final price is strictly lower. Example:
			// price 80 and original 100 set 100; a price of 100 against an original of 100 sets
			// nothing.
			if (item.getPrice() != null && orPrice.get(mpId) != null &&	item.getPrice().compareTo(orPrice.get(mpId)) < 0)
				item.setOriginalPriceValue(orPrice.get(mpId));

			//存储会员价
			item.setMembershipPrice(userPrice.get(mpId));

		}

		return list;
	}

	/**
	 * Makes a single page request: page 1, at most 500 items, status 2, store data type. Rows
	 * beyond the first 500 are not examined. The two lists it returns feed queryVO and
	 * updatePromotionIcon.
	 */
	private ProductMedicalAndTypeInfoVO getMedicalTypeIds(List<Long> mpIds) {
		// 根据多条平台商品ID，筛选出其中的处方药
		MerchantProductListMerchantProductByPageRequest inputDto = new MerchantProductListMerchantProductByPageRequest();
		inputDto.setItemIds(mpIds);
		inputDto.setCurrentPage(1);
		inputDto.setStatus(2);
		inputDto.setDataType(SocialConstants.PRODUCT_DATA_TYPE_STORE);
		inputDto.setItemsPerPage(500);
		// getListObj() of the response is iterated directly, both in the loop below and in the
		// stream.
		PageResponse<MerchantProductListMerchantProductByPageResponse> invoke = SoaSdk.invoke(inputDto);

		List<Long> medicalTypeIds = new ArrayList();
		for (MerchantProductListMerchantProductByPageResponse vo : invoke.getListObj()){
			// Only rows whose medical type is exactly 1 are collected, using the row's getId
			// value.
			if(null!=vo.getMedicalType()&&vo.getMedicalType().intValue() == 1){
				medicalTypeIds.add(vo.getId());
			}
		}

		//筛选出其中的组合品，获取组合品的品项
		List<Long> combineProList = invoke.getListObj().stream().filter(Objects::nonNull)
				.filter(pro -> pro.getTypeOfProduct().equals(MerchantProductTypeEnum.COMBINE_PRODUCT.getValue()))
				.map(MerchantProductListMerchantProductByPageResponse::getMpId).collect(Collectors.toList());

		ProductMedicalAndTypeInfoVO productMedicalAndTypeVO=new ProductMedicalAndTypeInfoVO();
		productMedicalAndTypeVO.setMedicalTypeList(medicalTypeIds);
		productMedicalAndTypeVO.setProductCombineMap(combineProList);
		return productMedicalAndTypeVO;
	}

	/**
	 * Prices the combine product named by the input's mpId. An empty remote result gives an empty
	 * list; otherwise both the input and the parts are passed to the converter.
	 */
	@Override
	public List<ProductPriceStockVO> getCombineProductPrice(CombineProductPriceInVO combineProductVO) {

    	Long mpId = combineProductVO.getMpId();
		List<MpCombinePriceOutVO> combineProductPrice = productRemoteService.queryCombineProductPrice(mpId);
		if(Collections3.isEmpty(combineProductPrice))
			return Collections.emptyList();

		return ProductConvertUtils.transferToProductPriceStockList(combineProductVO, combineProductPrice);
	}

	/**
	 * 构建基础商品数据
	 * @param queryVO
	 * @param mpIds
	 * @return
	 */
	private Map<Long, ProductBaseVO> initProductMap(ProductQueryVO queryVO, List<Long> mpIds) {
		// One blank ProductBaseVO per mpId. A repeated id collapses into a single entry, so the
		// map can hold fewer products than the input list.
		Map<Long, ProductBaseVO> productMap = new HashMap<Long, ProductBaseVO>();
		for (Long mpId : mpIds) {
			ProductBaseVO baseVO = new ProductBaseVO();
			baseVO.setMpId(mpId);
			productMap.put(mpId, baseVO);
		}
		return productMap;
	}
	
	/**
	 * 根据促销id查询促销限购列表
	 * @param queryVO
	 * @param productMap
	 * @return
	 */
	private Map<String, PromotionLimitOutputDTO> getPromotionLimit(ProductQueryVO queryVO, Map<Long, ProductBaseVO> productMap) {
		queryVO.getMpIds();
        // Stays empty unless a promotion type is set; an empty map makes every limit lookup in
        // buildProductPriceStockVO miss.
        Map<String, PromotionLimitOutputDTO> limitMap = Maps.newHashMap();
        if (null != queryVO.getPromotionType()) {

            PromotionSearchBatchGetPromotionLimitInfoRequest limitList = new PromotionSearchBatchGetPromotionLimitInfoRequest();
            limitList.setFrontPromotionType(queryVO.getPromotionType());
            List<PromotionSearchBatchGetPromotionLimitInfoRequest.PromotionLimitInputDTO> limitInputDtoList = Lists.newArrayList();

            // Each proMps pair replaces its product's blank entry with one carrying the promotion
            // id and management state 1. A pair whose mpId was not in the map adds a new entry.
            for (GPricePromVO promVO : queryVO.getPromVOSet()) {
                PromotionSearchBatchGetPromotionLimitInfoRequest.PromotionLimitInputDTO limitInputDTO = new PromotionSearchBatchGetPromotionLimitInfoRequest.PromotionLimitInputDTO();
                limitInputDTO.setPromotionId(promVO.getPromotionId());
                limitInputDTO.setMpId(promVO.getMpId());
                limitInputDtoList.add(limitInputDTO);

                ProductBaseVO baseVO = new ProductBaseVO(promVO.getMpId());
                baseVO.setPromotionId(promVO.getPromotionId());
                baseVO.setManagementState(1);
                productMap.put(promVO.getMpId(), baseVO);
            }
            limitList.setLimitInputList(limitInputDtoList);
            // A null result leaves the map empty, which makes every promotion-bearing product show
            // zero stock later.
            PromotionLimitListOutputDTO limitListOutputDTO = productRemoteService.batchGetPromotionLimitInfo(limitList);
            if (null != limitListOutputDTO) {
                limitMap.putAll(limitListOutputDTO.getLimitMap());
            }
        }

		return limitMap;
	}
	
	/**
	 * 封装返回商品价格库存结构
	 * @param queryVO
	 * @param productMap
	 * @param limitMap
	 * @param baseVoList
	 * @return
	 */
	private List<ProductPriceStockVO> buildProductPriceStockVO(ProductQueryVO queryVO,Map<Long, ProductBaseVO> productMap,
			Map<String, PromotionLimitOutputDTO> limitMap, List<ProductBaseVO> baseVoList, List<MerchantProductPromotionDTO> productPirceDtos) {

		List<ProductPriceStockVO> retList = new ArrayList<>();

		//编辑价格和会员价,以方便使用
		Map<Long, MerchantProductPromotionDTO> productPriceMap = null;
		// Indexed by the "merchantProductId" property. It stays null when no price DTOs came back,
		// and then the point price, tax price and ingredient step is skipped for every product.
		if(Collections3.isNotEmpty(productPirceDtos))
			productPriceMap = Collections3.extractToMap(productPirceDtos, "merchantProductId");

		if (CollectionUtils.isNotEmpty(baseVoList)) {
			// Created once and reused for every item. Without a converter it copies only
			// properties whose names and types match between the two classes.
			BeanCopier bc = BeanCopier.create(ProductBaseVO.class, ProductPriceStockVO.class, false);
			for (ProductBaseVO productBaseVO : baseVoList) {
				ProductPriceStockVO vo = new ProductPriceStockVO();
				try {

					bc.copy(productBaseVO, vo, null);
					// Stock is capped only for products that got a promotion id from
					// getPromotionLimit, and only while a promotion type is still set.
					if (null != queryVO.getPromotionType() && null != productBaseVO.getMpId() && null != productBaseVO.getPromotionId()) {

						// The lookup key is promotionId_mpId. Example: stock 30 and canSaleNum 10
						// give 10; a null stock counts as 0 and gives 0; a key missing from
						// limitMap sets the stock to 0.
						String key = productBaseVO.getPromotionId() + "_" + productBaseVO.getMpId();
						if (limitMap.containsKey(key)) {
							PromotionLimitOutputDTO limitOutputDTO = limitMap.get(key);
							Long stock = Math.min(Optional.fromNullable(productBaseVO.getStockNum()).or(0L),
									Optional.fromNullable(limitOutputDTO.getCanSaleNum()).or(0).longValue());
							vo.setStockNum(stock);
						} else {
							vo.setStockNum(0L);
						}
					}

					if (CollectionUtils.isNotEmpty(vo.getPromotionIconTexts())) {
						// Removes every "包邮" entry and keeps the order of the other texts.
						vo.setPromotionIconTexts(vo.getPromotionIconTexts().stream().filter(s->!s.equals("包邮")).collect(Collectors.toList()));
						}

					//设置积分商品价格、含税价和配菜信息
					if(productPriceMap != null){
						// A product with no price DTO keeps the values copied from its base VO.
						MerchantProductPromotionDTO productPriceDTO = productPriceMap.get(productBaseVO.getMpId());
						if(productPriceDTO != null){
							//积分价格
							MerchantProductPricePointVO pointPrice = productPriceDTO.getPointPrice();
							//覆盖原有积分商品价格信息（price存在为积分价）
							vo.setPointPrice(pointPrice);
							//赋值含税价重新赋值
							vo.setPurchasePricesWithTax(productPriceDTO.getPurchasePricesWithTax());
                            vo.setSalePricesWithTax(productPriceDTO.getSalePriceWithTax());

							// Adds up the float prices of the requested ingredients that appear in
							// the DTO's ingredients; requested ids not found there add nothing.
							// Example: requested ids 11 and 12 with float prices 2.5 and 1.5 give
							// 4.0. A total of zero leaves the field unset.
							if(Collections3.isNotEmpty(queryVO.getIngredients())){
								List<Long> ingredientIds = Collections3.extractToList(queryVO.getIngredients(), "ingredientId");
								Map<Long, IngredientVO> ingredientVoMap = new HashMap<>();
								if(Collections3.isNotEmpty(productPriceDTO.getIngredients())){
									ingredientVoMap = Collections3.extractToMap(productPriceDTO.getIngredients(), "ingredientId");
								}
								BigDecimal ingredientFloatPrice = BigDecimal.ZERO;
								for (Long ingredientId : ingredientIds) {
									IngredientVO ingredient = ingredientVoMap.get(ingredientId);
									if (ingredient != null) {
										ingredientFloatPrice = ingredientFloatPrice.add(ingredient.getFloatPrice());
									}
								}
								if(ingredientFloatPrice.compareTo(BigDecimal.ZERO) > 0){
									vo.setIngredientFloatPrice(ingredientFloatPrice);
								}
							}
							// The whole ingredient list from the DTO is stored, not just the
							// requested ingredients.
							vo.setIngredients(productPriceDTO.getIngredients());
						}
					}

					retList.add(vo);
				} catch (Exception e) {
					// Any exception while building an item is logged and that item is left out, so
					// the result can be shorter than baseVoList.
					OdyExceptionFactory.log(e);
					log.error("error copy bean properties {}", e);
				}
			}
			for (ProductPriceStockVO vo : retList) {
				// When prices are not required, every price field is blanked and the percentage is
				// set to 0.2. This runs after all items are built, so it also covers the
				// ingredient and tax prices set above.
				if (queryVO.isNotRequiredPrice()) {
					vo.setPrice(null);
					vo.setMarketPrice(null);
					vo.setPromotionPrice(null);
					vo.setPreferentialPrice(null);
					vo.setMemberPrice(null);
					vo.setHighestPrice(null);
					vo.setPresellTotalPrice(null);
					vo.setPercentage(new BigDecimal(0.2));
				}
			}

		}
		return retList;
	}	
	
	@Override
	public ApiOutputDTO<ProductPriceStockVO> getPriceStockList(List<Long> mpIds, Long promotionId, Integer pricingMethod,
															   String proMps, Integer patchAndCutFlag, Integer promotionType, UserInfo userCache, String areaCode,Long storeId, Integer platformId, Integer isVisitor, String ingredinets, String combineProduct, String sysCode, String channelCode, String headerChannelCode, Integer pageType, List<String> channelSearchCodes, String jkAppId) {

		// A null promotionId is allowed; only zero or negative values are rejected.
		if (promotionId != null && promotionId <= 0) {
			return returnResult(ReturnCode.ERROR_PARAM, null, "promotionId" + I18nUtils.translate("参数不合法"));
		}

		Set<GPricePromVO> promVoSet = new HashSet<>();
		Set<IngredientVO> ingredientVoSet = new HashSet<>();
		String msg = "";
		// proMps holds comma-separated "promotionId_mpId" pairs and replaces any mpIds argument.
		// Pairs past the configured maximum are skipped but set the "too many" message. Example:
		// with a maximum of 2, "5_100,6_200,7_300" gives mpIds [100, 200] and the message.
		if (StringUtils.isNotBlank(proMps)) {// 不判断促销和商品不匹配，不存在的默认没有活动

			mpIds = Lists.newArrayList();
			int i = 0;
			String[] proMpsArr = proMps.split(",");
			for (String proMp : proMpsArr) {

				i++;
				if (i > guideConfig.getPriceListMaxSize()) {
					msg = I18nUtils.translate("商品数量过多");
				} else {

					String[] proMpArr = proMp.split("_");
					// A malformed pair within the limit ends the whole call with a parameter
					// error; pairs past the limit are never checked.
					if (proMpArr.length != 2)
						return returnResult(ReturnCode.ERROR_PARAM, null, "proMps" + I18nUtils.translate("参数不合法"));

					// NumberUtils.toLong gives 0 for text that is not a number, and the check
					// below then rejects it.
					long promId = NumberUtils.toLong(proMpArr[0]);
					Long mpId = NumberUtils.toLong(proMpArr[1]);

					if (promId <= 0 || mpId <= 0)
						return returnResult(ReturnCode.ERROR_PARAM, null, "proMps" + I18nUtils.translate("参数不合法"));

					mpIds.add(mpId);
					GPricePromVO promVO = new GPricePromVO();
					promVO.setPromotionId(promId);
					promVO.setMpId(mpId);
					promVoSet.add(promVO);
				}

			}
		}
		else {

			// Without proMps or mpIds, ingredients are tried first, then the combine-product JSON;
			// with neither, a parameter error is returned.
			if (CollectionUtils.isEmpty(mpIds)) { //如果促销Id和商品id都为空，则认为是新版本的与配菜联动的有更新

				if(StringUtils.isNotBlank(ingredinets)) {//有配菜数据
					mpIds = Lists.newArrayList();

					// Each entry has the form "mpId-groupId-ingredientId". The same mpId can
					// appear in several entries and is then added to mpIds more than once.
					String[] ingredientArr = ingredinets.split(",");
					for (String ingredientStr : ingredientArr) {

						String[] ingredientParamArr = ingredientStr.split("-");

						if(ingredientParamArr.length != 3)
							return returnResult(ReturnCode.ERROR_PARAM, null, "ingredinets" + I18nUtils.translate("参数不合法"));

						Long mpId = NumberUtils.toLong(ingredientParamArr[0]);
						long ingredientGroupId = NumberUtils.toLong(ingredientParamArr[1]);
						long ingredientId = NumberUtils.toLong(ingredientParamArr[2]);

						if (ingredientGroupId <= 0 || mpId <= 0 || ingredientId <= 0)
							return returnResult(ReturnCode.ERROR_PARAM, null, "ingredinets" + I18nUtils.translate("参数不合法"));
						mpIds.add(mpId);

						IngredientVO ingredient = new IngredientVO();
						ingredient.setEndMpId(mpId);
						ingredient.setIngredientId(ingredientId);
						ingredient.setGroupId(ingredientGroupId);

						ingredientVoSet.add(ingredient);

					}
				}else if(StringUtils.isNotBlank(combineProduct)){
					// Returns early, so the combine-product path skips queryVO and
					// getProductPriceStock_new completely.
					return getCombineProductPrice(combineProduct);
				}else {
					return returnResult(ReturnCode.ERROR_PARAM, null, "mpIds" + I18nUtils.translate("参数不能为空"));
				}
			}

			if (mpIds.size() > guideConfig.getPriceListMaxSize()) {
				// subList gives a view of the first maximum-size ids and sets the "too many"
				// message. The proMps branch never gets here, because its loop already applies the
				// limit.
				mpIds = mpIds.subList(0, guideConfig.getPriceListMaxSize());
				msg = I18nUtils.translate("商品数量过多");
			}
		}
		// The incoming platform id is first mapped to an inner id, and the outer platform from
		// PlatformDTO is what goes on queryVO.
		platformId = Platforms.getInnerPlatformId(platformId);
		PlatformDTO platformDTO = new PlatformDTO(platformId, true);		
		ProductQueryVO queryVO = new ProductQueryVO();
		queryVO.setMpIds(mpIds);
		queryVO.setPromotionId(promotionId);
		queryVO.setPlatformId(platformDTO.getOuterPlatform());
		// Stock is always queried without the cache on this path.
		queryVO.setWithStockCache(false);
		queryVO.setPromotionType(promotionType);
		queryVO.setPromVOSet(promVoSet);
		queryVO.setIsVisitor(isVisitor);
		queryVO.setPricingMethod(pricingMethod);
		queryVO.setSysCode(sysCode);//系统类型，延续中台，用来对接es查权益会员价，非必填
		queryVO.setChannelCode(channelCode);//商圈，延续中台，用来对接es查权益会员价，非必填
		queryVO.setHeaderChannelCode(headerChannelCode);//渠道，延续中台，用来对接es查权益会员价，非必填
		queryVO.setPageType(pageType);
		queryVO.setChannelSearchCodes(channelSearchCodes);
		if(StringUtils.isNotBlank(areaCode)){
			// Long.parseLong throws NumberFormatException for a non-numeric area code; it is not
			// caught here.
			queryVO.setAreaId(Long.parseLong(areaCode));
        }
		// An explicit storeId takes precedence over the shopId cookie; a non-numeric cookie value
		// makes parseLong throw.
		if (storeId != null) {
			queryVO.setShopId(storeId);
		} else {
			if (StringUtils.isNotBlank(CookieHelper.getCookieValue(request, "shopId"))) {
				queryVO.setShopId(Long.parseLong(CookieHelper.getCookieValue(request, "shopId")));
			}
		}
		
		// Only the value 1 turns the patch-and-cut flag on; null and any other value leave it off.
		if (patchAndCutFlag != null && patchAndCutFlag.equals(1)) {
			queryVO.setPatchAndCutFlag(true);
		} else {
			queryVO.setPatchAndCutFlag(false);
		}
		if (null != userCache && null != userCache.getUserId()) {
		    queryVO.setUserId(userCache.getUserId());
        }
		//与配菜联动新增参数
		if(Collections3.isNotEmpty(ingredientVoSet)){
			// Set only when ingredients were parsed; buildProductPriceStockVO needs it to add up
			// ingredient float prices.
			queryVO.setIngredients(new ArrayList<>(ingredientVoSet));
		}
		queryVO.setJkAppId(jkAppId);
		List<ProductPriceStockVO> list = getProductPriceStock_new(queryVO,userCache);
		// Any "too many" message goes with the SUCCESS code, so a truncated list is still reported
		// as a success.
		return returnResult(ReturnCode.SUCCESS, list, msg);
	}

	private ApiOutputDTO<ProductPriceStockVO> getCombineProductPrice(String combineProduct) {
		// JSON that parses to null gives a parameter error. A successful result is wrapped in a
		// map holding "plist" and a timestamp, unlike the plain list returned on the main path.
		CombineProductPriceInVO combineProductVO = JSON.parseObject(combineProduct, CombineProductPriceInVO.class );
		if(combineProductVO == null)
			return returnResult(ReturnCode.ERROR_PARAM, null, "combineProduct" + I18nUtils.translate("类型转换错误"));

		List<ProductPriceStockVO> list = getCombineProductPrice(combineProductVO);
		LinkedHashMap<String, Object> retMap = new LinkedHashMap<>();
		retMap.put("plist", list);
		retMap.put("timestamp", System.currentTimeMillis());

		return returnResult(ReturnCode.SUCCESS, retMap, "");
	}
	
	/**
	 * Raw ApiOutputDTO: the code and the data are set together, then the message.
	 */
	private ApiOutputDTO returnResult(ReturnCode code, Object data, String message) {
		ApiOutputDTO dto = new ApiOutputDTO();
		dto.setData(code, data);
		dto.setMessage(message);
		return dto;
	}

	/**
	 * Null input or null data throws NullPointerException with the given message. The call
	 * forwards only mpIds, so user, promotion, store and pricing inputs are all null and the
	 * common pricing method applies.
	 */
	@Override
	public OutputDTO<List<PriceStockListResponse>> getPriceStockList(InputDTO<PriceStockListRequest> inputDTO) {
		Objects.requireNonNull(inputDTO, "未获取到请求参数");
		PriceStockListRequest request = inputDTO.getData();
		Objects.requireNonNull(request, "未获取到请求参数");

		List<Long> mpIds = request.getMpIds();
		if (CollectionUtils.isEmpty(mpIds)) {
			Objects.requireNonNull(request, "未获取到请求参数");
		}
		OutputDTO<List<PriceStockListResponse>> outputDTO = new OutputDTO<>();
		List<PriceStockListResponse> responses = new ArrayList<>();
		// With empty mpIds and every other input null, the string variant returns a parameter
		// error with null data, which leaves responses empty.
		ApiOutputDTO<ProductPriceStockVO> apiOutputDTO = getPriceStockList(mpIds, null, null,
				null, null, null, null,
				null, null, null, null, null,
				null, null, null, null, null,
				null, null);
		if(null!=apiOutputDTO){
			// The data is cast to a list; the map-wrapping combine path cannot be reached here
			// because combineProduct is null.
			List<ProductPriceStockVO> priceStocks = (List<ProductPriceStockVO>) apiOutputDTO.getData();
			if (CollectionUtils.isNotEmpty(priceStocks)) {
				priceStocks.forEach(p -> {
					PriceStockListResponse response = new PriceStockListResponse();
					// Copies the properties that share a name between the VO and the response.
					BeanUtils.copyProperties(p, response);
					responses.add(response);
				});
			}
		}
		// "0" when at least one response was built, "1" when none was, including on parameter
		// errors.
		outputDTO.setCode(CollectionUtils.isEmpty(responses)?"1":"0");
		outputDTO.setData(responses);
		return outputDTO;
	}

	/**
	 * Changes the given list in place and returns nothing. The user's label detail (label type 1)
	 * must come back successful before anything else. Per-product internal-purchase info is then
	 * fetched, and only flagged products are sent for price calculation. Every early return leaves
	 * the list unchanged.
	 */
	@Override
	public void getProductInnerPurchasePrice(List<ProductPriceStockVO> productPricesList, String jkAppId) {
		Long userId = SessionHelper.getUserId();
		InputDTO<MemberUserGetDetailRequest> memberUserDetailDTO = new InputDTO<>();
		MemberUserGetDetailRequest memberUserDetail = new MemberUserGetDetailRequest();
		memberUserDetail.setLabeType(1);
		memberUserDetail.setUserId(userId);
		memberUserDetailDTO.setData(memberUserDetail);
		OutputDTO<List<MemberUserGetDetailResponse>> memberLabelUserDetail = memberLabelUserService.getDetailById(memberUserDetailDTO);
		if(!memberLabelUserDetail.isServiceSucceed()){
			log.error("当前身份{}非内购会员，不查询内购价",userId);
			return;
		}


		// Nothing here deduplicates mpIds, so a product listed twice gives the same id twice.
		List<Long> mpIds = productPricesList.stream().map(ProductPriceStockVO::getMpId).collect(Collectors.toList());
		// 组装查询商品内购价相关信息
		InternalPurchasePriceListRequest innerRequest = new InternalPurchasePriceListRequest();
		List<InternalPurchasePriceListRequest.InternalPurchasePriceDto> InternalPurchasePriceDtoList = new ArrayList<>();
		InputDTO<InternalPurchaseMemberMpidsRequest> otherInnerPurchaseDTO = new InputDTO<>();
		InternalPurchaseMemberMpidsRequest mpidsRequest = new InternalPurchaseMemberMpidsRequest();
		mpidsRequest.setMpIds(mpIds);
		mpidsRequest.setUserId(userId);
		// A blank jkAppId sends a null platform; a non-numeric value makes Integer.parseInt throw.
		Integer platform = StringUtils.isBlank(jkAppId) ? null : Integer.parseInt(jkAppId);
		mpidsRequest.setPlatform(platform);
		otherInnerPurchaseDTO.setData(mpidsRequest);
		log.info("根据商品ID和用户ID查询内购其他相关信息入参:{}", JSON.toJSONString(otherInnerPurchaseDTO));
		OutputDTO<List<InternalPurchaseMemberResponse>> internalPurchaseMpIds = internalPurchaseMemberRead.getInternalPurchaseMpIds(otherInnerPurchaseDTO);
		log.info("根据商品ID和用户ID查询内购其他相关信息结果:{}", JSON.toJSONString(internalPurchaseMpIds));
		if (Objects.isNull(internalPurchaseMpIds) || CollectionUtil.isEmpty(internalPurchaseMpIds.getData())) {
			log.error("根据商品ID和用户ID查询内购其他相关信息为空");
			return;
		}
		List<InternalPurchaseMemberResponse> otherInnerInfo = internalPurchaseMpIds.getData();
		// Collectors.toMap throws IllegalStateException when the response holds the same mpId
		// twice.
		Map<Long, InternalPurchaseMemberResponse> otherInfoMap = otherInnerInfo.stream().collect(Collectors.toMap(InternalPurchaseMemberResponse::getMpId, Function.identity()));
		for (ProductPriceStockVO productPrice : productPricesList) {
			InternalPurchasePriceListRequest.InternalPurchasePriceDto innerPriceDTO = new InternalPurchasePriceListRequest.InternalPurchasePriceDto();
			innerPriceDTO.setCostPrice(productPrice.getPurchasePricesWithTax());
			innerPriceDTO.setRetailPrice(productPrice.getSalePricesWithTax());
			innerPriceDTO.setMpId(productPrice.getMpId());
			InternalPurchaseMemberResponse otherInnerInfoResp = otherInfoMap.get(productPrice.getMpId());
			// Only products whose info marks them as internal purchase are sent on. The cost price
			// is the purchase price with tax and the retail price is the sale price with tax.
			if(!Objects.isNull(otherInnerInfoResp) && otherInnerInfoResp.getIsInternalPurchase()){
				innerPriceDTO.setLessGross(otherInnerInfoResp.getLessGross());
				innerPriceDTO.setPurchaseDiscount(otherInnerInfoResp.getPurchaseDiscount());
				innerPriceDTO.setSpecifiedPrice(otherInnerInfoResp.getSpecifiedPrice());
				InternalPurchasePriceDtoList.add(innerPriceDTO);
			}
        }

		if(CollectionUtil.isEmpty(InternalPurchasePriceDtoList)){
			log.error("当前全部商品都不是内购品，不查询内购价信息");
			return;
		}
		innerRequest.setInternalPurchasePriceDtoList(InternalPurchasePriceDtoList);
		InputDTO<InternalPurchasePriceListRequest> internalInputDTO = new InputDTO<>();
		internalInputDTO.setData(innerRequest);
		log.info("根据商品成本价和零售价查询商品内购价入参:{}", JSON.toJSONString(internalInputDTO));
		OutputDTO<InternalPurchasePriceResponse> internalPurchasePriceOutputDTO = internalPurchaseMemberRead.getInternalPurchasePrice(internalInputDTO);
		log.info("根据商品成本价和零售价查询商品内购价结果:{}", JSON.toJSONString(internalPurchasePriceOutputDTO));
		if(Objects.isNull(internalPurchasePriceOutputDTO) || !internalPurchasePriceOutputDTO.isServiceSucceed() || Objects.isNull(internalPurchasePriceOutputDTO.getData()) || CollectionUtil.isEmpty(internalPurchasePriceOutputDTO.getData().getInternalPurchasePriceDtoList())){
			log.error("根据商品成本价和零售价查询商品内购价未获取到指定结果");
			return;
		}
		List<InternalPurchasePriceResponse.InternalPurchasePriceDto> internalPurchasePriceDtoList = internalPurchasePriceOutputDTO.getData().getInternalPurchasePriceDtoList();
		// Keyed by mpId, with the same duplicate-key exception as above. Products without a
		// returned price keep their flag and inner price unchanged.
		Map<Long, InternalPurchasePriceResponse.InternalPurchasePriceDto> priceInfoMap = internalPurchasePriceDtoList.stream().collect(Collectors.toMap(InternalPurchasePriceResponse.InternalPurchasePriceDto::getMpId, Function.identity()));
		productPricesList.forEach(productPrice->{
			InternalPurchasePriceResponse.InternalPurchasePriceDto internalPurchasePriceDto = priceInfoMap.get(productPrice.getMpId());
			if(Objects.nonNull(internalPurchasePriceDto)){
				productPrice.setInnerPurchasePriceFlag(Boolean.TRUE);
				productPrice.setInnerPurchasePrice(internalPurchasePriceDto.getInternalPurchasePrice());
			}
		});
	}

	/**
	 * Queries the service-product category for the given codes, saleable items only; a blank
	 * channel becomes null and the page size comes from dto.getSize(). Any failed or empty result
	 * returns null rather than an empty list.
	 */
	@Override
	public List<StandardProductCategoryResponse> getPriceForCmsServicePro(CmsServiceProDTO dto) {
		StandardProductCategoryRequest request = new StandardProductCategoryRequest();
		request.setCategoryType(StandardProCategoryEnum.SERVICE_PRO_CATEGORY.getCategoryType());
		request.setCodeList(dto.getMpIds());
		String channelCode = StringUtils.isBlank(dto.getChannelCode()) ? null : dto.getChannelCode();
		request.setCanSale(SocialConstants.CAN_SALE_YES);
		request.setChannelCode(channelCode);
		InputDTO<StandardProductCategoryRequest> inputDTO = new InputDTO<>();
		request.setPageSize(dto.getSize());
		inputDTO.setData(request);
		log.info("服务商品根据标品ID查询价格信息：{}", JSON.toJSONString(inputDTO));
		OutputDTO<PageResult<StandardProductCategoryResponse>> outputDTO = productStatisticsService.queryStandardByCategoryPage(inputDTO);
		log.info("服务商品根据标品ID查询价格信息结果：{}", JSON.toJSONString(outputDTO));
		if(Objects.isNull(outputDTO) || Objects.isNull(outputDTO.getData()) || !outputDTO.isServiceSucceed() || CollectionUtils.isEmpty(outputDTO.getData().getData())){
			log.error("未获取到查询标品价格接口结果");
			return null;
		}
		List<String> mpIds = dto.getMpIds();
		List<StandardProductCategoryResponse> categoryList = outputDTO.getData().getData();
		// Built before any sorting and keyed by skuId; toMap throws IllegalStateException when the
		// result holds the same skuId twice.
		Map<String, StandardProductCategoryResponse> categoryMap = categoryList.stream().collect(Collectors.toMap(StandardProductCategoryResponse::getSkuId, Function.identity()));
		// "1" sorts by minimum price ascending and "0" descending. Any other value follows the
		// order of the input ids: example, ids [B, A, C] with results for A and B give [B, A].
		// Unmatched ids are dropped and repeated ids repeat their entry.
		if(StringUtils.equals("1",dto.getOrderBy())){ //升序
			categoryList = categoryList.stream().sorted(Comparator.comparing(StandardProductCategoryResponse::getMinPrice)).collect(Collectors.toList());
		}else if(StringUtils.equals("0",dto.getOrderBy())){ //降序
			categoryList = categoryList.stream().sorted(Comparator.comparing(StandardProductCategoryResponse::getMinPrice, Comparator.reverseOrder())).collect(Collectors.toList());
		}else{  //按入参顺序展示
			List<StandardProductCategoryResponse> categoryListOrderBy = new ArrayList<>();
			mpIds.forEach(mpId->{
				if(Objects.nonNull(categoryMap.get(mpId))){
					categoryListOrderBy.add(categoryMap.get(mpId));
				}
			});
			categoryList=categoryListOrderBy;
		}
		return categoryList;
	}

}

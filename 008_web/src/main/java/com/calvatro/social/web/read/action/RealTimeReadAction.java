/*
 * Serves read endpoints under /realTime for server time, product price and stock, series spec
 * prices, popup and ad-click flags kept in CacheUtil's cache, a user's default address phone and
 * service-product prices. Price requests take one of three paths. The deprecated getPriceStockList
 * endpoints call ProductManage.getPriceStockList directly, and one of them keeps the result in a
 * cache entry. getPriceStocks builds a PriceStockContext and runs it through the PRICE_STOCK_FLOW
 * easy-flow. getSpec joins spec data, price records and groupon records by mpId before caching the
 * result. The channelsearchcode and jk-app-id headers, the request's channel code and the session
 * user shape both the queries and the cache keys.
 */
package com.calvatro.social.web.read.action;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.common.utils.numeric.LongUtil;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.social.business.read.manage.ProductManage;
import com.calvatro.social.business.read.manage.UserInfoReadManage;
import com.calvatro.social.business.remote.UserRemoteService;
import com.calvatro.social.business.utils.CacheKeyEnum;
import com.calvatro.social.business.utils.CacheUtil;
import com.calvatro.social.business.utils.CookieHelper;
import com.calvatro.social.business.utils.GuideConfig;
import com.calvatro.social.business.utils.ListCache;
import com.calvatro.social.business.utils.swagger.OpenApi;
import com.calvatro.social.model.CmsServiceProDTO;
import com.calvatro.social.model.UserAddressVO;
import com.calvatro.social.model.enums.product.ProductPriceEnum;
import com.calvatro.social.model.vo.DefaultMobileInfoVO;
import com.calvatro.social.model.vo.PriceStockContext;
import com.calvatro.social.model.vo.PriceStockInputVO;
import com.calvatro.social.model.vo.ProductPriceStockVO;
import com.calvatro.social.model.vo.ProductQueryVO;
import com.calvatro.social.model.vo.SocialConstants;
import com.calvatro.social.model.vo.global.PlatformDTO;
import com.calvatro.social.model.vo.global.Platforms;
import com.calvatro.social.model.vo.input.product.CombineProductPriceInVO;
import com.calvatro.social.model.vo.output.product.IngredientVO;
import com.calvatro.social.model.vo.sns.UserIsNewOrOldVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseAction;
import com.calvatro.social.web.ApiOutputDTO;
import com.calvatro.social.web.IgnoreUserAllow;
import com.calvatro.social.web.LoginContext;
import com.calvatro.social.web.ReturnCode;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.api.MemberContainer;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserCookie;
import com.calvatro.user.client.model.dto.UserInfo;
import com.calvatro.util.easyflow.EasyFlowManager;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import ody.soa.SoaSdk;
import ody.soa.merchant.ChannelService;
import ody.soa.product.MerchantProductReadWithCacheService;
import ody.soa.product.request.MerchantProductListSpecRequest;
import ody.soa.product.response.MerchantProductListSpecResponse;
import ody.soa.product.response.MerchantProductListStoreMerchantProductWithCacheResponse;
import ody.soa.product.response.StandardProductCategoryResponse;
import ody.soa.promotion.request.BatchQueryPatchGrouponByMpIdsRequest;
import ody.soa.promotion.response.BatchQueryPatchGrouponByMpIdsResponse;
import ody.soa.util.PageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.mockito.internal.util.collections.Sets;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

import springfox.documentation.annotations.ApiIgnore;

@Api(value = "RealTimeReadAction", tags = { "系统当前时间戳、实时价格" })
@Controller
@RequestMapping("/realTime")
public class RealTimeReadAction extends ApiBaseAction {

    private static Logger logger = LoggerFactory.getLogger(RealTimeReadAction.class);

    // Backs the price and stock lookups of getPriceStockList, getPriceStockListForCms, getSpec and
    // getPriceForCmsServicePro.
    @Autowired
    private ProductManage productManage;

    @Autowired
    private GuideConfig guideConfig;

    // Runs the flow named PRICE_STOCK_FLOW in getPriceStocks, which reads the products back from
    // the PriceStockContext it passed in.
    @Autowired
    private EasyFlowManager<PriceStockContext> easyFlowManager;

    // Source of the spec lists that getSpec prices.
    @Autowired
    private MerchantProductReadWithCacheService merchantProductReadWithCacheService;

    // Supplies the address list searched in getUserO2ODefaultAddress.
    @Autowired
    private UserRemoteService remoteService;

    @Resource
    private ChannelService channelService;

    // Decides the new-or-old user status returned by isNeedPopup.
    @Autowired
    private UserInfoReadManage userInfoReadManage;

    @ApiOperation("获取系统当前时间戳")
    @GetMapping("/getTimestamp")
    @IgnoreUserAllow
    public @ResponseBody ApiOutputDTO<Map> getTimestamp(HttpServletResponse response){
        // no-cache keeps browsers and proxies from serving a stale timestamp; the value is the
        // server's epoch milliseconds.
        response.addHeader("Cache-Control","no-cache");
        Map map = new HashMap(1);
        map.put("timestamp", System.currentTimeMillis());
        return returnSuccess(map);
    }

    @ApiOperation("获取系统当前时间戳--直接返回 var timeStre='yyyy-MM-dd'T'HH:mm:ss.SSSZ'")
    @GetMapping("/getTimeStr")
    @IgnoreUserAllow
    public @ResponseBody String getTimeStr(HttpServletResponse response){
        response.addHeader("Cache-Control","no-cache");
        // SimpleDateFormat is not thread-safe, so a new instance is made per call; the pattern
        // gives local time with a numeric zone offset such as +0000.
        String date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(new Date());
        // The body is a JavaScript assignment, not JSON: the text var timeStr='...' with the
        // formatted time inside single quotes.
        return "var timeStr='"+date+"'";
    }

    // List cache of price and stock VOs keyed by each VO's mpId; the loader receives a list of
    // mpIds, wraps them in a ProductQueryVO and queries getProductPriceStock_new with null as its
    // second argument.
    private final ListCache<Long, ProductPriceStockVO> priceStockListCache = new ListCache<>(ProductPriceStockVO.class, ProductPriceStockVO::getMpId,
            mpIds -> {
        ProductQueryVO queryVO = new ProductQueryVO();
        queryVO.setMpIds(mpIds);
        return productManage.getProductPriceStock_new(queryVO, null);
    });

    /**
     * 该接口不用登录也可以调用，未登录时按游客价查询
     * */
    @OpenApi
    @ApiOperation(value = "实时价格")
    @IgnoreUserAllow(getWarehouseIfPossible = true)
    @RequestMapping(value = "/getPriceStockList", method = {RequestMethod.GET, RequestMethod.OPTIONS})
    @Deprecated
    public @ResponseBody ApiOutputDTO<ProductPriceStockVO> getPriceStockList(
            @RequestParam(required = false) @ApiParam(value = "商品id列表", required = false) List<Long> mpIds,
            @RequestParam(required = false) @ApiParam("促销id") Long promotionId,
            @RequestParam(required = false) @ApiParam("定价方式：1：常规定价，2积分定价") Integer pricingMethod,
            @RequestParam(required = false) @ApiParam("促销Id和商品Id字符串") String proMps,
            @RequestParam(required = false) Integer patchAndCutFlag,
            @RequestParam(required = false) @ApiParam("促销类型 拼团 2000(只支持虚品)，砍价3001") Integer promotionType,
            @LoginContext(required = false) @ApiIgnore UserInfo userCache,
            @RequestParam(required = false) @ApiParam("区域Code") String areaCode,
            @RequestParam(required = false) @ApiParam("店铺Id") Long storeId,
            @RequestParam(required = false) @ApiParam("平台Id") Integer platformId,
            @RequestParam(required = false) @ApiParam("是否是游客，默认为0。当为1时，表示是游客，会忽略cookie和入参中的ut，这样查出来的促销价就是游客价") Integer isVisitor,
            @RequestParam(required = false) @ApiParam("加料信息mpId-groupId-ingredientId,mpId-groupId-ingredientId") String ingredinets,
            @RequestParam(required = false) @ApiParam("套餐信息:{\"mpId\":234234,\"groupId\":234234,\"childMp\":[{\"mpId\":234234,\"groupId\":234234,\"childMp\":[{}],ingredients:[{\"ingredientId\":34534,\"groupId\":232342}]}],ingredients:[{\"ingredientId\":34534,\"groupId\":232342}]}") String combineProduct,
            HttpServletRequest request,
            HttpServletResponse response) {
        // A request without a user cookie is priced as a visitor whatever isVisitor says, and this
        // happens before the cache key is built, so the key carries the forced value.
        if (null == MemberContainer.getUserCookie()) {
            isVisitor = SocialConstants.IS_VISITOR_1;
        }
        // channelsearchcode may hold several codes separated by commas, e.g. "a,b" becomes
        // ["a","b"]; a blank header leaves an empty list, and Arrays.asList gives a fixed-size
        // list.
        String channelSearchCode = request.getHeader("channelsearchcode");
        List<String> channelSearchCodes = new ArrayList<>();
        if(StringUtils.isNotBlank(channelSearchCode)){
            channelSearchCodes = Arrays.asList(channelSearchCode.split(","));
        }

        String jkAppId = request.getHeader("jk-app-id");
        // The key is built from the request parameters, channelsearchcode, jk-app-id and the
        // logged-in user's id. areaCode is appended twice, and a key layout change makes older
        // entries unreachable.
        String cacheKey = CacheKeyEnum.STOCK_REAL_PRICE.getKeyPrefix()
                + "_" + mpIds
                + "_" + promotionId
                + "_" + pricingMethod
                + "_" + proMps
                + "_" + patchAndCutFlag
                + "_" + promotionType
                + "_" + areaCode
                + "_" + areaCode
                + "_" + storeId
                + "_" + platformId
                + "_" + isVisitor
                + "_" + ingredinets
                + "_" + combineProduct
                + "_" + channelSearchCode
                + "_" + jkAppId
                + "_" + (null == userCache ? null : userCache.getUserId());
        // The cache keeps a copy of the ApiOutputDTO, so setData below changes only the answer
        // handed back; later reads still find data holding the List.
        ApiOutputDTO<ProductPriceStockVO> priceStockList = (ApiOutputDTO<ProductPriceStockVO>) CacheUtil.getCache().get(cacheKey);
        // On a miss the full result is loaded and stored for STOCK_REAL_PRICE's expiry minutes; a
        // hit skips productManage entirely.
        if (null == priceStockList) {
            // The four nulls fill arguments this endpoint does not supply; channelSearchCodes and
            // jkAppId come from the headers read above.
            priceStockList = productManage.getPriceStockList(mpIds, promotionId, pricingMethod, proMps, patchAndCutFlag, promotionType, userCache, areaCode, storeId, platformId, isVisitor, ingredinets, combineProduct,null,null, null, null, channelSearchCodes, jkAppId);
            CacheUtil.getCache().put(cacheKey, priceStockList, CacheKeyEnum.STOCK_REAL_PRICE.getExpireMins());
        }
        List<ProductPriceStockVO> t = (List<ProductPriceStockVO>) priceStockList.getData();
        // Only the first element is returned, so this endpoint answers for one product even if
        // mpIds has several. A null or empty list yields an empty VO.
        ProductPriceStockVO data = null != t && !t.isEmpty() ? t.get(0) : new ProductPriceStockVO();
        // 原价显示优先市场价
        if (null != data.getMarketPrice()) {
            data.setOriginalPrice(data.getMarketPrice());
        }

        // 未登录的指定渠道不展示营销前缀
        if(isNotShowPromotion(request) ) {
            // Icons are replaced with empty collections rather than null, so the client receives
            // empty lists for all three icon fields.
            data.setPromotionIcon(new HashSet<>());
            data.setPromotionIconUrls(new ArrayList<>());
            data.setPromotionIconTexts(new ArrayList<>());
        }

        // The answer's data is swapped from the list to the single VO, so the client gets one
        // object, not an array.
        priceStockList.setData(data);
        return priceStockList;
    }


    // Reads the user cookie and channel code from MemberContainer and DomainContainer rather than
    // from parameters. Example: no cookie, a listed channel and jk-app-id "107" gives false, so
    // icons stay; the same request with no jk-app-id gives true.
    private boolean isNotShowPromotion(HttpServletRequest request) {
        String jkAppId = request.getHeader("jk-app-id");
        UserCookie userCookie = MemberContainer.getUserCookie();
        String channelCode = DomainContainer.getChannelCode();
        // 没有ut，渠道属于MJK_CHANNEL_CODES，且jk-app-id不是107时，营销前缀置为空
        return Objects.isNull(userCookie)
                && SocialConstants.MJK_CHANNEL_CODES.contains(channelCode)
                && (StringUtils.isBlank(jkAppId) || !StringUtils.equals(jkAppId, "107"));
    }

    /**
     * 该接口不用登录也可以调用，未登录时按游客价查询
     * */
    @OpenApi
    @ApiOperation(value = "中台获取实时价格")
    @IgnoreUserAllow(getWarehouseIfPossible = true)
    @RequestMapping(value = "/getPriceStockListForCms", method = {RequestMethod.GET, RequestMethod.OPTIONS})
    @Deprecated
    public @ResponseBody ApiOutputDTO<ProductPriceStockVO> getPriceStockListForCms(
            @RequestParam(required = false) @ApiParam(value = "商品id列表", required = false) List<Long> mpIds,
            @RequestParam(required = false) @ApiParam("促销id") Long promotionId,
            @RequestParam(required = false) @ApiParam("定价方式：1：常规定价，2积分定价") Integer pricingMethod,
            @RequestParam(required = false) @ApiParam("促销Id和商品Id字符串") String proMps,
            @RequestParam(required = false) Integer patchAndCutFlag,
            @RequestParam(required = false) @ApiParam("促销类型 拼团 2000(只支持虚品)，砍价3001") Integer promotionType,
            @LoginContext(required = false) @ApiIgnore UserInfo userCache,
            @RequestParam(required = false) @ApiParam("区域Code") String areaCode,
            @RequestParam(required = false) @ApiParam("店铺Id") Long storeId,
            @RequestParam(required = false) @ApiParam("平台Id") Integer platformId,
            @RequestParam(required = false) @ApiParam("是否是游客，默认为0。当为1时，表示是游客，会忽略cookie和入参中的ut，这样查出来的促销价就是游客价") Integer isVisitor,
            @RequestParam(required = false) @ApiParam("加料信息mpId-groupId-ingredientId,mpId-groupId-ingredientId") String ingredinets,
            @RequestParam(required = false) @ApiParam("套餐信息:{\"mpId\":234234,\"groupId\":234234,\"childMp\":[{\"mpId\":234234,\"groupId\":234234,\"childMp\":[{}],ingredients:[{\"ingredientId\":34534,\"groupId\":232342}]}],ingredients:[{\"ingredientId\":34534,\"groupId\":232342}]}") String combineProduct,
            @RequestParam(required = false) @ApiParam("是否页面无渠道信息信息 当为1时无渠道信息") Integer pageType,
            HttpServletRequest request,
            HttpServletResponse response) {
        // Same visitor rule as getPriceStockList; this endpoint has no cache, so each call goes to
        // productManage.
        if (null == MemberContainer.getUserCookie()) {
            isVisitor = SocialConstants.IS_VISITOR_1;
        }
        // channelcode and pageType go to productManage in the slots getPriceStockList leaves null,
        // while jkAppId is passed as null here.
        String headerChannelCode = request.getHeader("channelcode");
        String channelsearchcode = request.getHeader("channelsearchcode");
        List<String> channelSearchCodes = new ArrayList<>();
        if(StringUtils.isNotBlank(channelsearchcode)){
            channelSearchCodes = Arrays.asList(channelsearchcode.split(","));
        }
        ApiOutputDTO<ProductPriceStockVO> priceStockList = productManage.getPriceStockList(mpIds, promotionId, pricingMethod, proMps, patchAndCutFlag, promotionType, userCache, areaCode, storeId, platformId, isVisitor, ingredinets, combineProduct, null,null,headerChannelCode,pageType, channelSearchCodes, null);
        List<ProductPriceStockVO> t = (List<ProductPriceStockVO>) priceStockList.getData();
        // 原价显示优先市场价
        t.stream().filter(x -> null != x.getMarketPrice()).collect(Collectors.toList()).forEach(x -> x.setOriginalPrice(x.getMarketPrice()));
        priceStockList.setData(t);
        // LinkedHashMap keeps plist before timestamp in iteration order; the response is built
        // from this map, with the current server time beside the prices.
        LinkedHashMap<String, Object> retMap = new LinkedHashMap<String, Object>();
        // Inner purchase prices are looked up only for non-visitors; a request without a cookie
        // never reaches this call because isVisitor was forced to 1 above.
        if (!SocialConstants.IS_VISITOR_1.equals(isVisitor)) {
            productManage.getProductInnerPurchasePrice(t,null);
        }
        // Entries whose price is still null are dropped here, so plist may hold fewer items than
        // mpIds.
        t = t.stream().filter(price -> Objects.nonNull(price.getPrice())).collect(Collectors.toList());
        retMap.put("plist", t);
        retMap.put("timestamp", System.currentTimeMillis());
        return returnResult(ReturnCode.SUCCESS, retMap, "");
    }

    // Expects combineProduct as JSON matching CombineProductPriceInVO, in the shape given by the
    // combineProduct parameter description.
    private ApiOutputDTO<ProductPriceStockVO> getCombineProductPrice(String combineProduct) {
        CombineProductPriceInVO combineProductVO = JSON.parseObject(combineProduct, CombineProductPriceInVO.class);
        // A null parse result, as for a null string, returns ERROR_PARAM, while malformed JSON
        // throws from fastjson before this check.
        if (combineProductVO == null) {
            return returnResult(ReturnCode.ERROR_PARAM, null, "combineProduct" + I18nUtils.translate("类型转换错误"));
        }
        List<ProductPriceStockVO> list = productManage.getCombineProductPrice(combineProductVO);

        LinkedHashMap<String, Object> retMap = new LinkedHashMap<String, Object>();

        // The response has the same plist and timestamp shape as the other price endpoints.
        retMap.put("plist", list);
        retMap.put("timestamp", System.currentTimeMillis());
        return returnResult(ReturnCode.SUCCESS, retMap, "");
    }

    @OpenApi
    @ApiOperation(value = "实时价格")
    @IgnoreUserAllow(getWarehouseIfPossible = true)
    @PostMapping("/getPriceStocks")
    public @ResponseBody ApiOutputDTO<ProductPriceStockVO> getPriceStocks(PriceStockInputVO input,
            @LoginContext @ApiIgnore UserInfo userCache, HttpServletRequest request) {
        // A missing storeId falls back to the shopId cookie; NumberUtils.toLong gives 0 for a
        // missing or non-numeric cookie, so only a positive value such as "12" is used.
        if (null == input.getStoreId()) {
            Long shopId = NumberUtils.toLong(CookieHelper.getCookieValue(request, "shopId"));
            if (shopId > 0) {
                input.setStoreId(shopId);
            }
        }
        // jk-app-id is copied onto the input so getContext can move it into the context.
        String jkAppId = request.getHeader("jk-app-id");
        input.setJkAppId(jkAppId);

        // getContext sets no products, so whatever plist returns comes from the steps of
        // PRICE_STOCK_FLOW acting on this context.
        PriceStockContext priceStockContext = getContext(input);
        easyFlowManager.startFlow("PRICE_STOCK_FLOW", priceStockContext);

        LinkedHashMap<String, Object> retMap = new LinkedHashMap<String, Object>();
        retMap.put("plist", priceStockContext.getProducts());
        retMap.put("timestamp", System.currentTimeMillis());
        return returnResult(ReturnCode.SUCCESS, retMap, "");
    }

    /**
     * 获取实时价格参数转换
     *
     * @param input 实时价格参数VO
     * @return 价格上下文VO
     */
    private PriceStockContext getContext(PriceStockInputVO input) {
        PriceStockContext context = new PriceStockContext();
        // ProductPriceEnum.of maps the raw pricingMethod code to an enum whose pricing method is
        // stored; the combine branch below can overwrite it.
        context.setPricingMethod(ProductPriceEnum.of(input.getPricingMethod()).getPricingMethod());
        context.setMpIds(input.getMpIds());
        context.setPromotionId(input.getPromotionId());

        // The input platform id goes through Platforms.getInnerPlatformId and PlatformDTO, and the
        // context receives the outer id produced there.
        final PlatformDTO platform = new PlatformDTO(Platforms.getInnerPlatformId(input.getPlatformId()), true);
        context.setPlatformId(platform.getOuterPlatform());
        context.setIsVisitor(input.getIsVisitor());
        // Only the value 1 turns these flags on; null, 0 or any other number leaves them false.
        context.setQueryPreSold(Integer.valueOf(1).equals(input.getQueryPreSold()));
        context.setQuerySalesVolume(Integer.valueOf(1).equals(input.getQuerySalesVolume()));

        // toInt returns 0 for a null or non-numeric areaCode, so such input reaches the flow as
        // area 0.
        context.setAreaCode(NumberUtils.toInt(input.getAreaCode()));
        context.setShopId(input.getStoreId());
        // Channel and company come from the request and system contexts, not from the input VO.
        context.setChannelCode(DomainContainer.getChannelCode());
        context.setCompanyId(SystemContext.getCompanyId());
        context.setJkAppId(input.getJkAppId());

        // Ingredient and combine inputs are read only when no mpIds were sent; with mpIds present
        // both are ignored, and ingredients win over combineProduct.
        if (CollectionUtils.isEmpty(input.getMpIds())) {
            // 传入的是：加料，则以加料信息为准
            if (StringUtils.isNotBlank(input.getIngredinets())) {

                List<Long> mpIds = Lists.newArrayList();
                Set<IngredientVO> ingredientSet = Sets.newSet();

                // Format is comma-separated mpId-groupId-ingredientId triples, e.g.
                // "101-5-7,102-5-8" gives mpIds [101, 102] and two IngredientVOs with endMpId 101
                // and 102.
                String[] ingredientArr = input.getIngredinets().split(",");
                for (String ingredientStr : ingredientArr) {
                    String[] pairArr = ingredientStr.split("-");
                    // Any triple without exactly three parts, like "101-5", aborts the whole
                    // request.
                    if (pairArr.length != 3) {
                        throw OdyExceptionFactory.anyParameterNull("ingredinets");
                    }
                    Long mpId = NumberUtils.toLong(pairArr[0]);
                    Long ingredientGroupId = NumberUtils.toLong(pairArr[1]);
                    Long ingredientId = NumberUtils.toLong(pairArr[2]);
                    // toLong yields 0 for non-numeric parts, so "x-5-7" fails this check just as
                    // explicit zeros or negatives do.
                    if (mpId <=0 || ingredientGroupId <= 0 || ingredientId <= 0 ) {
                        throw OdyExceptionFactory.anyParameterNull("ingredinets");
                    }
                    // mpIds keeps every occurrence, so a repeated triple adds its mpId twice;
                    // whether the Set collapses the repeat depends on IngredientVO's equality.
                    mpIds.add(mpId);

                    IngredientVO ingredient = new IngredientVO();
                    ingredient.setEndMpId(mpId);
                    ingredient.setIngredientId(ingredientId);
                    ingredient.setGroupId(ingredientGroupId);
                    ingredientSet.add(ingredient);
                }

                context.setMpIds(mpIds);
                context.setIngredients(Lists.newArrayList(ingredientSet));
            } else if (StringUtils.isNotBlank(input.getCombineProduct())) {
                // A combine request switches pricing to COMBINE and passes the raw JSON string on
                // unchanged; mpIds stay empty.
                context.setPricingMethod(ProductPriceEnum.COMBINE.getPricingMethod());
                context.setCombineProducts(input.getCombineProduct());
            }
        }

        // userId is set only for a logged-in user and stays unset for visitors.
        if (UserContainer.isLogin()) {
            //已登录，设置用户ID
            context.setUserId(UserContainer.getUserInfo().getUserId());
        }

        return context;
    }

    @OpenApi
    @ApiOperation(value = "获取系列品 + 实时价格")
    @IgnoreUserAllow( getWarehouseIfPossible = true)
    @PostMapping("/getSerialProductByParam")
    public @ResponseBody ApiOutputDTO getSpec(@RequestBody JSONObject json, HttpServletRequest httpServletRequest) {
        final String error = "未获取到任何入参";
        // A null body throws NullPointerException with the message above rather than returning a
        // FAIL result.
        Objects.requireNonNull(json, error);
        if (!json.containsKey("mpId")) {
            return returnResult(ReturnCode.FAIL, null, "未获取到mpId");
        }
        // jk-app-id feeds the cache key, the price lookup and the groupon platform.
        String jkAppId = httpServletRequest.getHeader("jk-app-id");

        // The cache key is the prefix plus mpId and jk-app-id, so callers of the same app share one
        // cached spec list with prices. A missing entry leads to a full rebuild below.
        List<MerchantProductListStoreMerchantProductWithCacheResponse.SpecVO> specList = (List<MerchantProductListStoreMerchantProductWithCacheResponse.SpecVO>) CacheUtil.getCache().get(CacheKeyEnum.PRODUCT_REAL_PRICE.getKeyPrefix() + json.getLong("mpId") + "_" + jkAppId);
        // Example: mpId 42 with jk-app-id 107 gives the key prefix followed by "42_107", with no
        // separator after the prefix; a missing header gives "42_null". A hit returns the cached
        // list without any repricing.
        if (specList == null) {
            InputDTO<MerchantProductListSpecRequest> inputDTO = new InputDTO<>();
            MerchantProductListSpecRequest request = new MerchantProductListSpecRequest();
            request.setMpIds(Arrays.asList(json.getLong("mpId")));
            inputDTO.setData(request);

            OutputDTO<MerchantProductListSpecResponse> responses = this.merchantProductReadWithCacheService.listMerchantProductSpec(inputDTO);
            // A null response, null data or null spec list each return FAIL without writing the
            // cache, so the next call retries the lookup.
            if (null == responses) {
                return returnResult(ReturnCode.FAIL, null, "未获取到任何数据");
            }
            MerchantProductListSpecResponse response = responses.getData();
            if (null == response) {
                return returnResult(ReturnCode.FAIL, null, "未获取到任何数据");
            }
            specList = response.getSpecList();

            if (null == specList) {
                return returnResult(ReturnCode.FAIL, null, "未获取到任何数据");
            }

            // Every treatment mpId across all specs is gathered, so one price query and one
            // groupon query cover the whole series.
            List<Long> mpIds = specList.stream().map(m -> m.getTreatmentList()).flatMap(Collection::stream).map(MerchantProductListStoreMerchantProductWithCacheResponse.TreatmentVO::getMpId).collect(Collectors.toList());

            // Only mpIds and jkAppId are passed, so all other pricing inputs, including user and
            // visitor state, are null for this query.
            ApiOutputDTO<ProductPriceStockVO> priceStockList = productManage.getPriceStockList(mpIds, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, jkAppId);
            // Without price data the spec list is cached and returned with the price fields the
            // spec service gave, because the reset to zero below is not reached.
            if(null == priceStockList) {
                CacheUtil.getCache().put(CacheKeyEnum.PRODUCT_REAL_PRICE.getKeyPrefix() + json.getLong("mpId") + "_" + jkAppId, specList, CacheKeyEnum.PRODUCT_REAL_PRICE.getExpireMins());
                return returnResult(ReturnCode.SUCCESS, specList, "SUCCESS");
            }

            List<ProductPriceStockVO> priceStocks = (List<ProductPriceStockVO>) priceStockList.getData();
            if (null == priceStocks) {
                CacheUtil.getCache().put(CacheKeyEnum.PRODUCT_REAL_PRICE.getKeyPrefix() + json.getLong("mpId") + "_" + jkAppId, specList, CacheKeyEnum.PRODUCT_REAL_PRICE.getExpireMins());
                return returnResult(ReturnCode.SUCCESS, specList, "SUCCESS");
            }

            // Grouping by mpId lets each treatment look up its record; when several records share
            // an mpId, only the first is used below.
            Map<Long, List<ProductPriceStockVO>> priceStocksMap = priceStocks.stream().collect(Collectors.groupingBy(ProductPriceStockVO::getMpId));

            if (null == priceStocksMap) {
                CacheUtil.getCache().put(CacheKeyEnum.PRODUCT_REAL_PRICE.getKeyPrefix() + json.getLong("mpId") + "_" + jkAppId, specList, CacheKeyEnum.PRODUCT_REAL_PRICE.getExpireMins());
                return returnResult(ReturnCode.SUCCESS, specList, "SUCCESS");
            }


            // A blank jk-app-id leaves the groupon platform null; a non-numeric one makes parseInt
            // throw NumberFormatException.
            Integer platform = StringUtils.isBlank(jkAppId)?null:Integer.parseInt(jkAppId);
            BatchQueryPatchGrouponByMpIdsRequest mpIdsRequest = new BatchQueryPatchGrouponByMpIdsRequest();
            // Groupon themes that have not started yet are included in the query.
            mpIdsRequest.setContainsNotStartedThemes(true);

            List<BatchQueryPatchGrouponByMpIdsRequest.ProductDTO> items = new ArrayList<>();
            for (Long mpId : mpIds) {
                BatchQueryPatchGrouponByMpIdsRequest.ProductDTO productDTO = new BatchQueryPatchGrouponByMpIdsRequest.ProductDTO();
                productDTO.setMpId(mpId);
                items.add(productDTO);
            }
            Map<Long, List<BatchQueryPatchGrouponByMpIdsResponse>> map = null;
            mpIdsRequest.setItems(items);
            mpIdsRequest.setPlatfrom(platform);

            PageResponse<BatchQueryPatchGrouponByMpIdsResponse> invoke = SoaSdk.invoke(mpIdsRequest);
            // The groupon map is built only when the response has data and its first element is
            // non-null; otherwise finalMap stays null and no treatment is marked as a group.
            if (CollectionUtils.isNotEmpty(invoke.getData()) && Objects.nonNull(invoke.getData().get(0))) {
                List<BatchQueryPatchGrouponByMpIdsResponse> invokeData = invoke.getData();
                map = invokeData.stream().collect(
                        Collectors.groupingBy(
                                BatchQueryPatchGrouponByMpIdsResponse::getMpId));
            }

            // BigDecimal is immutable, so every treatment can share this one zero instance.
            BigDecimal bigDecimal = new BigDecimal(0);
            // map is reassigned above, so it is not effectively final and cannot be captured by
            // the lambda; finalMap is the captured copy.
            Map<Long, List<BatchQueryPatchGrouponByMpIdsResponse>>  finalMap = map;
            specList.stream().map(MerchantProductListStoreMerchantProductWithCacheResponse.SpecVO::getTreatmentList)
                    .flatMap(Collection::stream).forEach(t -> {
                // Each treatment is first reset to zero price, zero stock and no group, so one
                // without a price record shows 0 rather than the spec service's values.
                t.setPrice(bigDecimal);
                t.setOriginalPrice(bigDecimal);
                t.setStockNum(0L);
                t.setIsPatchGroup(0);
                Optional.ofNullable(priceStocksMap.get(t.getMpId())).ifPresent(p -> {
                    Optional.ofNullable(p.get(0)).ifPresent(v -> {
                        t.setPrice(v.getPrice());
                        // originalPrice is the market price when there is one, else the original price, as the other endpoints do.
                        t.setOriginalPrice(null != v.getMarketPrice() ? v.getMarketPrice() : v.getOriginalPrice());
                        t.setStockNum(v.getStockNum());

                        // Promotion fields are copied only when the price record carries a
                        // promotionId; otherwise the treatment keeps whatever the spec response
                        // held for them.
                        if (Objects.nonNull(v.getPromotionId())) {
                            t.setTotalLimitNum(v.getTotalLimitNum());
                            t.setPromotionPrice(v.getPromotionPrice());
                            t.setIsSeckill(v.getIsSeckill());
                            t.setFrontPromotionType(v.getFrontPromotionType());
                            t.setLimitNum(v.getLimitNum());
                            t.setIndividualLimitNum(v.getIndividualLimitNum());
                            t.setPromotionStatus(v.getPromotionStatus());

                        }

                    });
                });

                if (null != finalMap) {
                    Optional.ofNullable(finalMap.get(t.getMpId())).ifPresent(p -> {
                        Optional.ofNullable(p.get(0)).ifPresent(v -> {
                            // A groupon record sets isPatchGroup to 1 and copies its groupon
                            // price, with groupMembers stored as totalMembers.
                            t.setGrouponPrice(v.getGrouponPrice());
                            t.setIsPatchGroup(1);
                            t.setTotalMembers(v.getGroupMembers());
                        });
                    });
                }


            });
            // The prices written into specList are cached under the mpId and jk-app-id key for the
            // PRODUCT_REAL_PRICE expiry, so price and stock changes do not show until the entry
            // expires.
            CacheUtil.getCache().put(CacheKeyEnum.PRODUCT_REAL_PRICE.getKeyPrefix() + json.getLong("mpId") + "_" + jkAppId, specList, CacheKeyEnum.PRODUCT_REAL_PRICE.getExpireMins());
        }


        return returnResult(ReturnCode.SUCCESS, specList, "SUCCESS");
    }


    @OpenApi
    @ApiOperation(value = "支付宝新人是否弹窗标识")
    @IgnoreUserAllow( getWarehouseIfPossible = true)
    @PostMapping("/isNeedPopupForAliPay")
    public @ResponseBody ApiOutputDTO isNeedPopup(){
        // The session user may be null here since login is not required; getUserStatusIsNewOrOld
        // receives it as is.
        UserInfo userInfo = SessionHelper.getUser();
        String channelCode = DomainContainer.getChannelCode();
        // A null channel code throws NullPointerException with the message above; several codes
        // are split on commas, e.g. "a,b" becomes two entries.
        Objects.requireNonNull(channelCode, "未获取到渠道编码");
        List<String> codeList = Arrays.stream(channelCode.split(",")).collect(Collectors.toList());
        String sysCode = DomainContainer.getSysCode();
        UserIsNewOrOldVO userStatusVo = userInfoReadManage.getUserStatusIsNewOrOld(userInfo, codeList, sysCode);
        return returnResult(ReturnCode.SUCCESS, userStatusVo, "");

    }


    @OpenApi
    @ApiOperation(value = "更新是否弹窗标识")
    @PostMapping("/updateNeedPopupForAliPay")
    public @ResponseBody ApiOutputDTO updateNeedPopup(){
        UserInfo userInfo = SessionHelper.getUser();
        // Without a user the call reports SUCCESS with data true and a message, so a visitor gets
        // no error.
        if(Objects.isNull(userInfo) || LongUtil.isBlank(userInfo.getUserId())){
            return returnResult(ReturnCode.SUCCESS, true, "未获取到用户信息");
        }
        Long userId = userInfo.getUserId();
        String cacheKey = CacheKeyEnum.SOCIAL_HOME_PAGE_IS_NEWMEMBER_ALIPAY.getKeyPrefix() + "_" + userId;
        // The value stored is the time of the call under a per-user key with
        // SOCIAL_HOME_PAGE_IS_NEWMEMBER_ALIPAY's expiry; a false return from put becomes FAIL.
        boolean putFlag = CacheUtil.getCache().put(cacheKey, new Date(), CacheKeyEnum.SOCIAL_HOME_PAGE_IS_NEWMEMBER_ALIPAY.getExpireMins());
        if(putFlag){
            return returnResult(ReturnCode.SUCCESS, putFlag, "更新成功");
        }
        return returnResult(ReturnCode.FAIL, false, "更新失败");
    }




    @OpenApi
    @ApiOperation(value = "更新点击次数")
    @PostMapping("/updateAdClickCount")
    public @ResponseBody ApiOutputDTO updateAdClickCount(@RequestParam(required = true) @ApiParam(value = "素材Code") String adMaterialCode){
        UserInfo userInfo = SessionHelper.getUser();

        // Same rule as updateNeedPopup: no user or user id gives SUCCESS with true.
        if(Objects.isNull(userInfo) || LongUtil.isBlank(userInfo.getUserId())){
            return returnResult(ReturnCode.SUCCESS, true, "未获取到用户信息");
        }
        Long userId = userInfo.getUserId();
        Map<String, Object> paramMap = new HashMap<>();

        // Per-user entry holding a map with date, set only when the entry is created, and
        // codeList, the distinct material codes seen.
        String cacheKey = CacheKeyEnum.SOCIAL_HOME_PAGE_IS_NEWMEMBER_ALIPAY_COUNT.getKeyPrefix() + "_" + userId;

        boolean putFlag = false;
        Object countValue = CacheUtil.getCache().get(cacheKey);
        Set<String> codeSet = new HashSet<>();
        // On a miss the map is created with this code and stored, then the shared path below
        // copies, adds and stores again, so the first call writes twice.
        if(Objects.isNull(countValue)){
            codeSet.add(adMaterialCode);
            paramMap.put("date",new Date());
            paramMap.put("codeList",codeSet);
            CacheUtil.getCache().put(cacheKey, paramMap, CacheKeyEnum.SOCIAL_HOME_PAGE_IS_NEWMEMBER_ALIPAY_COUNT.getExpireMins());
        } else {
            paramMap = (Map)countValue;
        }
        if(MapUtils.isEmpty(paramMap)){
            return returnResult(ReturnCode.FAIL, false, "更新失败");
        }
        // codeList is a set, so clicks on A, A, then B leave {A, B}; repeats do not grow it.
        codeSet = (Set)paramMap.get("codeList");
        // A new set is built instead of changing the cached one in place, and replace swaps it in
        // only while the map still holds the set just read, which it does here.
        Set<String> addCodeSet = new HashSet<>(codeSet);
        addCodeSet.add(adMaterialCode);
        paramMap.replace("codeList",codeSet , addCodeSet);
        // The entry is put again with the same expiry minutes on every call; a false from put
        // becomes FAIL.
        putFlag = CacheUtil.getCache().put(cacheKey, paramMap, CacheKeyEnum.SOCIAL_HOME_PAGE_IS_NEWMEMBER_ALIPAY_COUNT.getExpireMins());
        if(putFlag){
            return returnResult(ReturnCode.SUCCESS, putFlag, "更新成功");
        }
        return returnResult(ReturnCode.FAIL, false, "更新失败");
    }


    /**
     * 获取用户默认o2o地址手机号
     */
    @OpenApi
    @ApiOperation(value = "获取用户默认o2o地址手机号")
    @PostMapping("/getUserO2ODefaultAddress")
    public @ResponseBody ApiOutputDTO getUserO2ODefaultAddress(HttpServletRequest request){
        // Without a session user id the result is SUCCESS with null data.
        Long userId = SessionHelper.getUserId();
        StringBuilder phone = null;
        if(Objects.isNull(userId)){
            return returnResult(ReturnCode.SUCCESS, phone, "未获取到用户信息");
        }

        DefaultMobileInfoVO mobileInfoVO = new DefaultMobileInfoVO();

        String aliPayInfo = request.getHeader("jk-app-id");
        String  channelCodeListStr = request.getHeader("channelsearchcode");
        // channelsearchcode is needed to pick the address; a blank header returns FAIL.
        if (StringUtils.isBlank(channelCodeListStr)) {
            return returnResult(ReturnCode.FAIL, phone, "未获取到用户信息");
        }
        List<String> channelCodeList = Arrays.asList(channelCodeListStr.split(","));

        List<UserAddressVO> addressList = remoteService.getAddressByUserIdAreaIdBatch(userId);
        // The first address whose channel code is among the header codes and whose isDefault
        // converts to true is chosen; list order decides among several matches.
        UserAddressVO userAddressVO = addressList.stream()
                .filter(address -> channelCodeList.contains(address.getChannelCode()))
                .filter(address -> Objects.nonNull(address.getIsDefault()) && BooleanUtils.toBooleanObject(address.getIsDefault()))
                .findFirst()
                .orElse(null);
        phone = Objects.isNull(userAddressVO) ? null : new StringBuilder(userAddressVO.getMobile());
        if (Objects.isNull(phone)) {
            // With no matching address the session user's own mobile is used.
            phone = new StringBuilder(SessionHelper.getUser().getMobile());
        }
        // mobile is set before masking, so it keeps the plain number.
        mobileInfoVO.setMobile(phone.toString());
        // Only when jk-app-id is "107" is the answer a DefaultMobileInfoVO holding both plain and
        // masked numbers; otherwise the data is the plain number itself.
        if(StringUtils.isNotBlank(aliPayInfo) && StringUtils.equals(aliPayInfo, "107")){
            // Characters at index 3 to 7 are masked, e.g. "12345678901" becomes "123*****901".
            phone = phone.replace(3,8,"*****");
            mobileInfoVO.setMobileEnc(phone.toString());
            return returnResult(ReturnCode.SUCCESS, mobileInfoVO, "更新成功");
        }
        return returnResult(ReturnCode.SUCCESS, phone, "更新成功");
    }






    @OpenApi
    @ApiOperation(value = "查询服务商品价格相关信息")
    @PostMapping("/getPriceForCmsServicePro")
    public @ResponseBody ApiOutputDTO getPriceForCmsServicePro(@RequestBody CmsServiceProDTO dto){
        // A null body or empty mpIds returns FAIL before any lookup.
        if(Objects.isNull(dto) || CollectionUtil.isEmpty(dto.getMpIds())){
            return returnResult(ReturnCode.FAIL, null, "入参为空");
        }
        List<StandardProductCategoryResponse> priceList = new ArrayList<>();
        try{
            priceList = productManage.getPriceForCmsServicePro(dto);
        }catch (Exception e){
            // Any failure from productManage is replaced by business exception code 001300 with no
            // arguments; the caught exception is not passed along.
            throw OdyExceptionFactory.businessException("001300", new Object[0]);
        }

        return returnResult(ReturnCode.SUCCESS,priceList,"请求成功");
    }




}

/*
 * Serves one page of a store's products. The request becomes a search parameter, the search
 * service returns matching products, and each hit is copied into a SimpleProductVO. Prices,
 * promotion tags and comment summaries are then fetched in three batch calls keyed by the
 * collected product ids and merged onto those copies, and products that get no price are dropped
 * from the page. The company id comes from SystemContext and is passed to the search, price, tag
 * and comment lookups.
 */
package com.calvatro.social.web.read.action;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.read.manage.GuideCommentReadManage;
import com.calvatro.social.business.read.manage.GuidePriceReadManage;
import com.calvatro.social.business.remote.GuidePromotionRemoteService;
import com.calvatro.social.business.remote.GuideSearchRemoteService;
import com.calvatro.social.business.remote.IOscRemoteService;
import com.calvatro.social.model.remote.merchant.ShopProductInputVO;
import com.calvatro.social.model.vo.GuidePageResult;
import com.calvatro.social.model.vo.global.ProductCommentVO;
import com.calvatro.social.model.vo.input.SaleStatisticsVO;
import com.calvatro.social.model.vo.output.product.SimpleProductVO;
import com.calvatro.social.model.vo.promotion.GPricePromVO;
import com.calvatro.social.model.vo.promotion.GPromTagVO;
import com.calvatro.social.model.vo.search.GSearchMerchantProductVO;
import com.calvatro.social.model.vo.search.ShopSearchParam;
import com.calvatro.social.web.ApiBaseAction;
import com.calvatro.social.web.ApiOutputDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description 店铺商品读取相关查询
 */
@Api(value = "GuideProductReadAction", tags = "查询店铺商品")
@Controller
@RequestMapping("/read/product")
public class GuideProductReadAction extends ApiBaseAction {

    private Logger log = LoggerFactory.getLogger(GuideProductReadAction.class);


    @Resource
    private GuideSearchRemoteService guideSearchRemoteService;

    @Resource
    private GuidePromotionRemoteService guidePromotionRemoteService;
    @Resource
    private GuidePriceReadManage guidePriceReadManage;
    @Resource
    private GuideCommentReadManage guideCommentReadManage;

    @Autowired
    private IOscRemoteService oscRemoteService;

    @ApiOperation(value = "查询店铺商品")
    @GetMapping(value = "/queryShopProductList")
    @ResponseBody
    public ApiOutputDTO<GuidePageResult<SimpleProductVO>> queryShopProductList(@RequestBody ShopProductInputVO input,
                                                                               @RequestHeader(name = "jk-app-id", required = false) Integer appId) {
        Long companyId = SystemContext.getCompanyId();
        GuidePageResult<SimpleProductVO> result = new GuidePageResult<SimpleProductVO>();
        // A null parameter means no input or no merchant id; the response is then an empty page
        // with total 0 and no next page, the same shape used when the search finds nothing.
        ShopSearchParam param = buildShopSearchParam(input);
        if (param == null) {
            result.setDataList(new ArrayList<SimpleProductVO>());
            result.setTotalNum(0l);
            result.setIsHaveNext(0);
            return returnSuccess(result);
        }
        GuidePageResult<GSearchMerchantProductVO> searchResult = guideSearchRemoteService.queryPageProductListWithSearch(param, companyId);
        if (searchResult == null || searchResult.getTotalNum() == 0) {
            result.setDataList(new ArrayList<SimpleProductVO>());
            result.setTotalNum(0l);
            result.setIsHaveNext(0);
            return returnSuccess(result);
        }
        result.setTotalNum(searchResult.getTotalNum());
        // This comparison relies on buildShopSearchParam having filled in a default page size.
        // Only a short page sets the no-next-page flag; a full page leaves it unset here.
        if (searchResult.getDataList().size() < input.getPageSize()) {
            result.setIsHaveNext(0);
        }
        // The default picture is fetched lazily the first time a product lacks an image and reused
        // for the rest of the page. If the fetch throws, the value stays null, so that product
        // gets a null image and the next product without an image tries again.
        String defaultProductPicUrl = null;
        List<SimpleProductVO> dataList = new ArrayList<SimpleProductVO>();
        // Ids are collected in search order so the three batch lookups below cover exactly the
        // products on this page.
        List<Long> mpidList = new ArrayList<Long>();
        for (GSearchMerchantProductVO search : searchResult.getDataList()) {
            mpidList.add(search.getMpId());
            SimpleProductVO productVo = new SimpleProductVO();
            productVo.setMerchantId(search.getMerchantId());
            productVo.setMpCode(search.getMpCode());
            productVo.setMpId(search.getMpId());
            productVo.setMpName(search.getMpName());
            productVo.setProductId(search.getProductId());
            productVo.setCategoryId(search.getCategoryId());
            productVo.setShopId(search.getShopId());
            productVo.setSrcImgUrl(search.getPicUrl());
            // Sales volume is narrowed to int for the monthly figure; with no volume from the
            // search, no sale info is attached.
            if (search.getVolume4sale() != null) {
                SaleStatisticsVO volume = new SaleStatisticsVO();
                volume.setMonthSaleNum(search.getVolume4sale().intValue());
                productVo.setSaleInfo(volume);
            }
            if (StringUtils.isEmpty(productVo.getSrcImgUrl())) {
                if (defaultProductPicUrl == null) {
                    try {
                        defaultProductPicUrl = oscRemoteService.getDefaultProductPicUrl();
                    } catch (Exception e) {
                        OdyExceptionFactory.log(e);
                    }
                }
                productVo.setSrcImgUrl(defaultProductPicUrl);
            }
            dataList.add(productVo);
        }
        // These maps are read with get below without null checks, so each call must return a map,
        // even an empty one.
        Map<Long, GPricePromVO> priceMap = guidePriceReadManage.queryMapPriceInfoByPmid(mpidList, input.getPlatformId(), companyId, appId);
        Map<Long, List<GPromTagVO>> tagMap = guidePromotionRemoteService.queryMapTagMPPromotion(mpidList, input.getPlatformId(), companyId, appId);
        Map<Long, ProductCommentVO> pCommentMap = guideCommentReadManage.queryMapProductCommentSum(mpidList, companyId);
        for (Iterator<SimpleProductVO> iterator = dataList.iterator(); iterator.hasNext(); ) {
            SimpleProductVO product = iterator.next();
            GPricePromVO priceVo = priceMap.get(product.getMpId());
            // Removal goes through the iterator so the list can shrink while it is walked; the
            // total count set above is not reduced.
            if (priceVo == null) {
                iterator.remove();
                continue;
            }
            // With a promotion price, e.g. promotion 80 and price 100, the product shows 80 as
            // sale price and 100 as source price; without one, price becomes the sale price and
            // market price the source price.
            if (priceVo.getPromotionPrice() != null) {
                product.setSalePrice(priceVo.getPromotionPrice());
                product.setSourcePrice(priceVo.getPrice());
            } else {
                product.setSalePrice(priceVo.getPrice());
                product.setSourcePrice(priceVo.getMarketPrice());
            }
            ProductCommentVO commentPo = pCommentMap.get(product.getMpId());
            if (commentPo != null) {
                product.setCommentInfo(commentPo);
            }
            List<GPromTagVO> tagList = tagMap.get(product.getMpId());
            // An empty tag list is treated like a missing one and leaves the tags unset.
            if (tagList != null && tagList.size() > 0) {
                product.setTagList(tagList);
            }
        }
        result.setDataList(dataList);
        return returnSuccess(result);
    }

    /**
     * Returns null when the input or its merchant id is missing. Otherwise it writes defaults of
     * page 1 and size 10 back into the input itself, which the caller relies on, and turns the
     * page number into a zero-based offset.
     */
    private ShopSearchParam buildShopSearchParam(ShopProductInputVO input) {
        ShopSearchParam result = new ShopSearchParam();
        if (input == null || input.getMerchantId() == null) {
            return null;
        }
        if (input.getPageNum() == null) {
            input.setPageNum(1);
        }
        if (input.getPageSize() == null) {
            input.setPageSize(10);
        }
        // For pageNum 3 and pageSize 10 the offset is (3 - 1) * 10 = 20.
        result.setPageStart((input.getPageNum() - 1) * input.getPageSize());
        result.setPageNum(input.getPageNum());
        result.setPageLimit(input.getPageSize());
        List<Long> midList = new ArrayList<Long>();
        midList.add(input.getMerchantId());
        result.setMerchantIdList(midList);
        // The product currently being viewed, when given, is excluded from the results.
        if (input.getCurrentVisitMpId() != null) {
            List<Long> excludeMpIds = new ArrayList<Long>();
            excludeMpIds.add(input.getCurrentVisitMpId());
            result.setExcludeMpIds(excludeMpIds);
        }
        result.setKeyword(input.getKeyword());
        if (input.getCategoryId() != null) {
            List<Long> categoryIds = new ArrayList<Long>();
            categoryIds.add(input.getCategoryId());
            result.setCategoryId(categoryIds);
        }
        if (input.getTopMpId() != null) {
            List<Long> topMpId = new ArrayList<Long>();
            topMpId.add(input.getTopMpId());
            result.setTopMpId(topMpId);
        }
        // Promotion ids arrive as one comma-separated string and are parsed into longs.
        if (input.getPromotionIds() != null) {
            List<Long> promotionIds = getLongParamList(input.getPromotionIds());
            result.setPromotionIds(promotionIds);
        }
        result.setSortType(input.getSortType());
        return result;
    }

    /**
     * Splits on commas and parses each piece as a Long; a piece that fails to parse is logged and
     * skipped, so the request goes on. For ",12,ab,7" the leading comma is removed first, the
     * pieces are 12, ab and 7, and the result is [12, 7].
     */
    private List<Long> getLongParamList(String param) {
        List<Long> paramList = new ArrayList<>();
        param = getParam(param);
        String[] params = param.split(",");
        for (int i = 0; i < params.length; i++) {
            try {
                paramList.add(Long.valueOf(params[i]));
            } catch (NumberFormatException e) {
                OdyExceptionFactory.log(e);
                log.error("数字转换失败" + params[i]);
            }
        }
        return paramList;
    }

    /**
     * Removes only one leading comma; with ",,5" the first piece is empty, fails to parse and is
     * skipped.
     */
    private String getParam(String param) {
        if (param.startsWith(",")) {
            param = param.substring(1, param.length());
        }
        return param;
    }

}

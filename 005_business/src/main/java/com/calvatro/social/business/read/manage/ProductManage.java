/*
 * Declares product price and stock reads: by query and user, for combined products, a widely
 * parameterised list lookup, and a CMS service lookup, plus an inner purchase price step applied
 * to an existing list.
 */
package com.calvatro.social.business.read.manage;

import com.calvatro.social.model.CmsServiceProDTO;
import com.calvatro.social.model.vo.ProductPriceStockVO;
import com.calvatro.social.model.vo.ProductQueryVO;
import com.calvatro.social.model.vo.input.product.CombineProductPriceInVO;
import com.calvatro.social.web.ApiOutputDTO;
import com.calvatro.user.client.model.dto.UserInfo;
import ody.soa.product.response.StandardProductCategoryResponse;

import java.util.List;

public interface ProductManage {

    List<ProductPriceStockVO> getProductPriceStock_new(ProductQueryVO productQueryVO, UserInfo user);

    List<ProductPriceStockVO> getCombineProductPrice(CombineProductPriceInVO productPriceInVO);

    /**
     * Takes nineteen positional arguments, with several String and Integer parameters next to each
     * other. A swapped pair still compiles, so check the order at every call site.
     */
    ApiOutputDTO<ProductPriceStockVO> getPriceStockList(List<Long> mpIds, Long promotionId, Integer pricingMethod, String proMps, Integer patchAndCutFlag, Integer promotionType, UserInfo userCache, String areaCode, Long storeId, Integer platformId, Integer isVisitor, String ingredinets, String combineProduct, String sysCode, String channelCode, String headerChannelCode, Integer pageType, List<String> channelSearchCodes, String jkAppId);

    /**
     * Returns void, so its result can reach the caller only through the list it is given or that
     * list's elements.
     */
    void getProductInnerPurchasePrice(List<ProductPriceStockVO> productPricesList, String jkAppId);

    List<StandardProductCategoryResponse> getPriceForCmsServicePro(CmsServiceProDTO dto);
}

/*
 * Declares a paged merchant product search that takes a ShopSearchParam and a usePriceCompanyId
 * and answers with a GuidePageResult of GSearchMerchantProductVO.
 */
package com.calvatro.social.business.remote;

import com.calvatro.social.model.vo.GuidePageResult;
import com.calvatro.social.model.vo.search.GSearchMerchantProductVO;
import com.calvatro.social.model.vo.search.ShopSearchParam;

/**
 * Methods of the GuideSearchRemoteService beans.
 */
public interface GuideSearchRemoteService {

    GuidePageResult<GSearchMerchantProductVO> queryPageProductListWithSearch(ShopSearchParam shopSearchParam, Long usePriceCompanyId);
}

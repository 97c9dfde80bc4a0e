/*
 * Returns a product search page whose contents depend only on whether the search parameter carries
 * any merchant ids; no search is performed.
 */
package com.calvatro.social.business.impl;

import com.calvatro.social.business.remote.GuideSearchRemoteService;
import com.calvatro.social.model.vo.GuidePageResult;
import com.calvatro.social.model.vo.search.GSearchMerchantProductVO;
import com.calvatro.social.model.vo.search.ShopSearchParam;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

@Service("guideSearchRemoteService")
public class GuideSearchRemoteServiceImpl implements GuideSearchRemoteService {

    @Override
    public GuidePageResult<GSearchMerchantProductVO> queryPageProductListWithSearch(ShopSearchParam shopSearchParam, Long usePriceCompanyId) {
        GuidePageResult<GSearchMerchantProductVO> searchProductResult = new GuidePageResult<GSearchMerchantProductVO>();
        List<Long> shopIdList = shopSearchParam.getMerchantIdList();
        //商家id为空 直接返回空的gurid
        if(!(shopIdList != null && 0 != shopIdList.size())){
            searchProductResult.setTotalNum(0L);
            searchProductResult.setDataList(new ArrayList<>());
            return searchProductResult;
        }else{
            searchProductResult.setDataList(null);
            return searchProductResult;
        }

    }

}

/*
 * Queries the search SOA service for product availability and sales numbers. Both methods build
 * their request from product ids, a channel code and a store id, sending -1 when storeId is null.
 * queryMpCanSale treats an empty result as an error and throws, while getqueryMpSaleNum swallows
 * SDK errors and can return null.
 */
package com.calvatro.social.business.remote.newRemote;

import com.alibaba.fastjson.JSON;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.exception.SocialErrorCode;
import com.calvatro.social.utils.Collections3;

import java.util.List;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.search.request.SearchBusinessGetMpSaleNumRequest;
import ody.soa.search.request.SearchBusinessQueryMpCanSaleRequest;
import ody.soa.search.response.SearchBusinessGetMpSaleNumResponse;
import ody.soa.search.response.SearchBusinessQueryMpCanSaleResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class SearchRemoteReadService {

    private Logger logger = LoggerFactory.getLogger(SearchRemoteReadService.class);

    public List<SearchBusinessQueryMpCanSaleResponse.MerchantProductCanSale> queryMpCanSale(List<Long> mpIds, Long storeId, String channelCode, Long companyId) {
        SearchBusinessQueryMpCanSaleRequest searchMpCanSaleRequest = new SearchBusinessQueryMpCanSaleRequest();
        searchMpCanSaleRequest.setMpIds(mpIds);
        searchMpCanSaleRequest.setChannelCode(channelCode);
        searchMpCanSaleRequest.setCompanyId(companyId);
        if (storeId == null) {
            searchMpCanSaleRequest.setStoreId(-1L);
        } else {
            searchMpCanSaleRequest.setStoreId(storeId);
        }
        // SoaSdkException is not caught here, so SDK failures reach the caller unchanged.
        SearchBusinessQueryMpCanSaleResponse response = SoaSdk.invoke(searchMpCanSaleRequest);
        //设置公司Id上下文
        SystemContext.setCompanyId(companyId);
        // The company id is written to SystemContext only after invoke returns normally. It stays
        // set even when the empty-list check below throws.
        List<SearchBusinessQueryMpCanSaleResponse.MerchantProductCanSale> mpCanSaleList = response.getMpCanSaleList();
        if (Collections3.isEmpty(mpCanSaleList)) {
            // An empty availability list is logged with the request JSON and raised as business
            // exception 020076.
            logger.error("调用搜索查询商品上下架为空, {}", JSON.toJSONString(searchMpCanSaleRequest));
            throw OdyExceptionFactory.businessException("020076", new Object[0]);
        }
        return mpCanSaleList;
    }

    public SearchBusinessGetMpSaleNumResponse getqueryMpSaleNum(List<Long> mpIds, Long storeId, String channelCode) {
        SearchBusinessGetMpSaleNumRequest searchMpSaleNumRequest = new SearchBusinessGetMpSaleNumRequest();
        searchMpSaleNumRequest.setChannelCode(channelCode);
        searchMpSaleNumRequest.setMpIds(mpIds);
        if (storeId == null) {
            searchMpSaleNumRequest.setStoreId(-1L);
        } else {
            searchMpSaleNumRequest.setStoreId(storeId);
        }
        SearchBusinessGetMpSaleNumResponse mpSaleNum = null;
        try {
            mpSaleNum = SoaSdk.invoke(searchMpSaleNumRequest);
        } catch (SoaSdkException e) {
            OdyExceptionFactory.log(e);
            logger.error(SocialErrorCode.SERACH_SOA_ERROR.getMsg(), e);
        }
        return mpSaleNum;
    }

}

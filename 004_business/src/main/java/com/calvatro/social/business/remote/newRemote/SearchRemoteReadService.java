/*
 * Wraps two product queries. queryMpCanSale asks the product service for one page of items and
 * turns the reply into one can-sale entry per requested id, in request order; getqueryMpSaleNum
 * asks the search service for sales numbers. They differ on failure: SDK exceptions from
 * queryMpCanSale reach the caller, while getqueryMpSaleNum logs them and returns null.
 */
package com.calvatro.social.business.remote.newRemote;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.exception.SocialErrorCode;
import com.calvatro.social.model.MerchantProductCanSaleVO;
import com.calvatro.social.model.vo.SocialConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.product.request.MerchantProductListMerchantProductByPageRequest;
import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;
import ody.soa.search.request.SearchBusinessGetMpSaleNumRequest;
import ody.soa.search.response.SearchBusinessGetMpSaleNumResponse;
import ody.soa.util.PageResponse;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Classname SearchRemoteReadService
 */
@Service
public class SearchRemoteReadService {

    private Logger logger = LoggerFactory.getLogger(SearchRemoteReadService.class);

    /**
     * 根据渠道商品id列表批量查询渠道商品是否可售
     *
     * @param mpIds
     * @param companyId
     * @return
     */
    public List<MerchantProductCanSaleVO> queryMpCanSale(List<Long> mpIds, Long storeId, String channelCode, Long companyId) {
        List<MerchantProductCanSaleVO> mpCanSaleList = new ArrayList<MerchantProductCanSaleVO>();
        MerchantProductListMerchantProductByPageRequest inputDto = new MerchantProductListMerchantProductByPageRequest();
        // The query is limited to page 1 with at most 500 items, status 2 and the store data type;
        // any id not in that page is later reported with canSale 0.
        inputDto.setItemIds(mpIds);
        inputDto.setCurrentPage(1);
        inputDto.setStatus(2);
        inputDto.setDataType(SocialConstants.PRODUCT_DATA_TYPE_STORE);
        inputDto.setItemsPerPage(500);
        PageResponse<MerchantProductListMerchantProductByPageResponse> invoke = SoaSdk.invoke(inputDto);
        // On an empty or null result every id is reported with canSale 0.
        if (Objects.isNull(invoke) || CollectionUtils.isEmpty(invoke.getListObj())) {
            for (Long mpId : mpIds) {
                MerchantProductCanSaleVO merchantProductCanSaleVO = new MerchantProductCanSaleVO();
                merchantProductCanSaleVO.setMpId(mpId);
                merchantProductCanSaleVO.setCanSale(0);
                mpCanSaleList.add(merchantProductCanSaleVO);
            }
            return mpCanSaleList;
        }
        List<MerchantProductListMerchantProductByPageResponse> listObj = invoke.getListObj();
        // Indexes the reply by mpId for lookup; Collectors.toMap throws IllegalStateException if
        // two returned items share an mpId.
        Map<Long, MerchantProductListMerchantProductByPageResponse> merchantProductByPageResponseMap = listObj.stream().collect(Collectors.toMap(MerchantProductListMerchantProductByPageResponse::getMpId, Function.identity()));
        // Walks the requested ids, not the reply, so the output has one entry per input id,
        // duplicates included; for example ids [1, 2, 3] with a reply holding items 1 and 3 give 1
        // and 3 their frontCanSale values and 2 a value of 0.
        mpIds.forEach(mpId -> {
            MerchantProductCanSaleVO merchantProductCanSaleVO1 = new MerchantProductCanSaleVO();
            MerchantProductListMerchantProductByPageResponse productInfoResponse = merchantProductByPageResponseMap.get(mpId);
            Integer canSale = 0;
            if (Objects.nonNull(productInfoResponse)) {
                // frontCanSale is copied as returned, so a null from the service stays null rather
                // than becoming 0.
                canSale = productInfoResponse.getFrontCanSale();
            }
            merchantProductCanSaleVO1.setMpId(mpId);
            merchantProductCanSaleVO1.setCanSale(canSale);
            mpCanSaleList.add(merchantProductCanSaleVO1);
        });
        return mpCanSaleList;
    }

    /**
     * 查询商城搜索服务，查询商品服务的销量
     *
     * @param mpIds       渠道商品
     * @param storeId     门店ID
     * @param channelCode 渠道编码
     * @return
     */
    public SearchBusinessGetMpSaleNumResponse getqueryMpSaleNum(List<Long> mpIds, Long storeId, String channelCode) {
        SearchBusinessGetMpSaleNumRequest searchMpSaleNumRequest = new SearchBusinessGetMpSaleNumRequest();
        searchMpSaleNumRequest.setChannelCode(channelCode);
        searchMpSaleNumRequest.setMpIds(mpIds);
        // A null storeId is sent as -1 rather than left unset.
        if (storeId == null) {
            searchMpSaleNumRequest.setStoreId(-1L);
        } else {
            searchMpSaleNumRequest.setStoreId(storeId);
        }

        SearchBusinessGetMpSaleNumResponse mpSaleNum = null;
        try {
            mpSaleNum = SoaSdk.invoke(searchMpSaleNumRequest);
        } catch (SoaSdkException e) {
            // The failure is logged with the search error message and the method falls through to
            // return null, so callers must handle a null result.
            OdyExceptionFactory.log(e);
            logger.error(SocialErrorCode.SERACH_SOA_ERROR.getMsg(), e);
        }
        return mpSaleNum;
    }
}

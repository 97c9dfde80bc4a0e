/*
 * Wraps three product-service calls made through SoaSdk: the attributes of one product, a page of
 * product records, and channel prices for a batch of products. Each public method builds a request
 * object, invokes it and maps the response to local types. SDK failures are rethrown as business
 * exceptions with an error code. The price query builds its request in two steps: a private helper
 * stamps channel, online flag and store onto the request and returns the per-product entries,
 * which the caller then attaches before invoking.
 */
package com.calvatro.social.business.remote;

import com.google.common.collect.Lists;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.model.remote.product.MerchantProductPriceChannelVO;
import com.calvatro.social.model.vo.SocialConstants;
import com.calvatro.social.model.vo.sns.MpAttrVO;
import com.calvatro.social.utils.Collections3;

import java.util.Collection;
import java.util.List;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.product.request.MerchantProductListMerchantProductByPageRequest;
import ody.soa.product.request.MerchantProductListMerchantProductPriceByChannelCodeRequest;
import ody.soa.product.request.MerchantProductListMpAttributesRequest;
import ody.soa.product.response.MerchantProductListMerchantProductByPageResponse;
import ody.soa.product.response.MerchantProductListMpAttributesResponse;
import ody.soa.util.DeepCopier;
import ody.soa.util.PageResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("merchantProductRemoteService")
public class MerchantProductRemoteService {

    private static Logger logger = LoggerFactory.getLogger(MerchantProductRemoteService.class);

    /**
     * 获取平台商品属性
     *
     * @param mpId
     * @return
     */
    public List<MpAttrVO> getMpAttr(Long mpId) {

        MerchantProductListMpAttributesRequest merchantProductAttributeInDTO = new MerchantProductListMpAttributesRequest();
        merchantProductAttributeInDTO.setMpIds(Lists.newArrayList(mpId));
        // Attribute type 2 and data type 3 are fixed filter values sent to the product service;
        // callers cannot change them.
        merchantProductAttributeInDTO.setAttTypes(Lists.newArrayList(2));
        merchantProductAttributeInDTO.setDataType(3);

        try {
            List<MerchantProductListMpAttributesResponse> data = SoaSdk.invoke(merchantProductAttributeInDTO);

            List<MpAttrVO> mpAttrList = Lists.newArrayList();
            // A null or empty response gives an empty list, never null.
            if (Collections3.isNotEmpty(data)) {
                // Only the first response entry is read, matching the single product id requested;
                // any further entries are ignored.
                List<MerchantProductListMpAttributesResponse.MerchantProductAttNameOutDTO> merchantProductAttNameOutDtos = data.get(0).getMerchantProductAttNameOutDTOS();
                if (Collections3.isNotEmpty(merchantProductAttNameOutDtos)) {
                    for (MerchantProductListMpAttributesResponse.MerchantProductAttNameOutDTO dto : merchantProductAttNameOutDtos) {
                        MpAttrVO mpAttrVO = new MpAttrVO();
                        mpAttrVO.setName(dto.getAttName());
                        mpAttrVO.setValue(dto.getAttValue());
                        mpAttrList.add(mpAttrVO);
                    }
                }
            }

            return mpAttrList;
        } catch (SoaSdkException e) {
            // Every SDK failure becomes a business exception with code 020048, so an empty list
            // always means the call succeeded with no attributes.
            throw OdyExceptionFactory.businessException(e, "020048");
        }
    }

    /**
     * 获取商品信息
     *
     * @param mpIds
     * @param parentIds
     * @param pageNo
     * @param pageSize
     * @param ch
     * @return
     */
    public List<MerchantProductListMerchantProductByPageResponse> getMerchantProductInfo(List<Long> mpIds, List<Long> parentIds, Integer pageNo, Integer pageSize, String ch) {
        MerchantProductListMerchantProductByPageRequest merchantProductListByPageInDTO = new MerchantProductListMerchantProductByPageRequest();
        // Id filters are set only when non-empty, so a null or empty list leaves that filter off
        // the request instead of sending an empty one.
        if (Collections3.isNotEmpty(mpIds)) {
            merchantProductListByPageInDTO.setItemIds(mpIds);
        }
        if (Collections3.isNotEmpty(parentIds)) {
            merchantProductListByPageInDTO.setParentIds(parentIds);
        }
        // Paging falls back to page 1 and 100 items when either value is null; for example
        // pageNo=null, pageSize=20 asks for the first 20 records.
        merchantProductListByPageInDTO.setCurrentPage(pageNo == null ? 1 : pageNo);
        merchantProductListByPageInDTO.setItemsPerPage(pageSize == null ? 100 : pageSize);
        merchantProductListByPageInDTO.setChannelCode(ch);
        merchantProductListByPageInDTO.setDataType(SocialConstants.PRODUCT_DATA_TYPE_STORE);

        try {
            PageResponse<MerchantProductListMerchantProductByPageResponse> data = SoaSdk.invoke(merchantProductListByPageInDTO);

            // Only the current page's records are returned; any paging totals in the response are
            // dropped.
            return data.getList();
        } catch (SoaSdkException e) {
            throw OdyExceptionFactory.businessException(e, "020048");
        }
    }

    /**
     * 批量查询价格
     *
     * @param mpIds
     * @param ch
     * @param storeId
     * @return
     */
    public List<MerchantProductPriceChannelVO> getBatchMerchantProductPrice(List<Long> mpIds, String ch, Long storeId) {
        MerchantProductListMerchantProductPriceByChannelCodeRequest merchantProductPriceChannelInputVO = new MerchantProductListMerchantProductPriceByChannelCodeRequest();
        // The helper also sets channel code, online flag and store id directly on the request
        // passed in, so it must run before the invoke below.
        List<MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO> merchantProductPirceChannelInputDataVos = buildMerchantPriceInputVO(merchantProductPriceChannelInputVO, mpIds, ch, storeId);
        merchantProductPriceChannelInputVO.setMerchantProductList(merchantProductPirceChannelInputDataVos);
        merchantProductPriceChannelInputVO.setDataType(SocialConstants.PRODUCT_DATA_TYPE_STORE);

        try {
            // The SDK result is handled as a raw Collection and deep-copied into price view
            // objects.
            Collection merchantProductPrices = (Collection) SoaSdk.invoke(merchantProductPriceChannelInputVO);

            return DeepCopier.copy(merchantProductPrices, MerchantProductPriceChannelVO.class);
        } catch (SoaSdkException.SoaSdkResponseException e) {
            throw OdyExceptionFactory.businessException(e, "020030");
        } catch (SoaSdkException e) {
            throw OdyExceptionFactory.businessException(e, "020048");
        }
    }

    /**
     * Mutates the request it is given and returns one entry per product id, in input order, with
     * duplicates kept. mpIds must not be null, because it is iterated directly.
     */
    private List<MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO> buildMerchantPriceInputVO(MerchantProductListMerchantProductPriceByChannelCodeRequest merchantProductPriceChannelInputVO, List<Long> mpIds, String ch, Long storeId) {

        merchantProductPriceChannelInputVO.setChannelCode(ch);
        merchantProductPriceChannelInputVO.setIsOnLine(1);
        merchantProductPriceChannelInputVO.setStoreId(storeId);


        List<MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO> merchantProductList = Lists.newArrayList();

        for (Long mpId : mpIds) {
            MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO m = new MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO();
            m.setMerchantProductId(mpId);
            merchantProductList.add(m);
        }
        return merchantProductList;
    }
}

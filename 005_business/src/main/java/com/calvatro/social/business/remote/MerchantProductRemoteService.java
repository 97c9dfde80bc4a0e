/*
 * Wraps three product-service SOA calls behind a Spring bean: attribute lookup for one product, a
 * paged product-info query, and a batch price query per channel and store. Each method builds a
 * request object, passes it to SoaSdk.invoke, and either converts the response into local VOs or
 * returns the response list directly. The price query hands request assembly to a private helper,
 * which fills the outer request fields and adds one line per product id. Each method rethrows
 * SoaSdkException as an unchecked business exception with an error code, so callers handle no
 * checked exceptions.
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

/**
 * Merchant product remote service
 *
 */
@Service("merchantProductRemoteService")
public class MerchantProductRemoteService {
    private static Logger logger = LoggerFactory.getLogger(MerchantProductRemoteService.class);

    /**
     * 查询商品属性
     *
     * @param mpId
     * @return
     */
    public List<MpAttrVO> getMpAttr(Long mpId) {
        // The request covers a single product: the id is wrapped in a one-element list, and the
        // attribute-type and data-type filters are fixed values passed through as they are.
        MerchantProductListMpAttributesRequest merchantProductAttributeInDTO = new MerchantProductListMpAttributesRequest();
        merchantProductAttributeInDTO.setMpIds(Lists.newArrayList(mpId));
        merchantProductAttributeInDTO.setAttTypes(Lists.newArrayList(2));
        merchantProductAttributeInDTO.setDataType(3);
        try {
        	List<MerchantProductListMpAttributesResponse> merchantProductAttributeOutDTOS =SoaSdk.invoke(merchantProductAttributeInDTO);
            List<MpAttrVO> mpAttrList = Lists.newArrayList();
            // 仅取第一条返回结果的属性
            List<MerchantProductListMpAttributesResponse.MerchantProductAttNameOutDTO> merchantProductAttNameOutDtos;
            // Both checks guard against null or empty input, so with no response or no attribute
            // list the method returns an empty list, not null. The assignment inside the condition
            // runs only when the first check passes, because && short-circuits.
            if (Collections3.isNotEmpty(merchantProductAttributeOutDTOS) && Collections3.isNotEmpty(merchantProductAttNameOutDtos = merchantProductAttributeOutDTOS.get(0).getMerchantProductAttNameOutDTOS())) {
                for (MerchantProductListMpAttributesResponse.MerchantProductAttNameOutDTO merchantProductAttNameOutDTO : merchantProductAttNameOutDtos) {
                    // Each attribute becomes one name/value pair, kept in the order the service
                    // returned them.
                    MpAttrVO mpAttrVO = new MpAttrVO();
                    mpAttrVO.setName(merchantProductAttNameOutDTO.getAttName());
                    mpAttrVO.setValue(merchantProductAttNameOutDTO.getAttValue());
                    mpAttrList.add(mpAttrVO);
                }
            }
            return mpAttrList;
        } catch (SoaSdkException e) {
            // SDK failures leave through this exception, so an empty list from this method means
            // the call succeeded but found no attributes.
            throw OdyExceptionFactory.businessException(e, "020048");
        }
    }


    /**
     * 批量查询商品信息
     *
     * @param mpIds    商品id集合
     * @param pageNo   当前第几页
     * @param pageSize 每页大小
     * @return
     */
    public List<MerchantProductListMerchantProductByPageResponse> getMerchantProductInfo(List<Long> mpIds, List<Long> parentIds, Integer pageNo, Integer pageSize, String channelCode) {
        // Both id filters are optional: each is set only when non-empty, so a null or empty list
        // leaves that filter unset instead of sending an empty list.
        MerchantProductListMerchantProductByPageRequest merchantProductListByPageInDTO = new MerchantProductListMerchantProductByPageRequest();
        if (Collections3.isNotEmpty(mpIds)) {
            merchantProductListByPageInDTO.setItemIds(mpIds);
        }
        if (Collections3.isNotEmpty(parentIds)) {
            merchantProductListByPageInDTO.setParentIds(parentIds);
        }
        // Null paging arguments fall back to page 1 with 100 items. For example, pageNo=null and
        // pageSize=20 request page 1 of 20 items.
        merchantProductListByPageInDTO.setCurrentPage(pageNo == null ? 1 : pageNo);
        merchantProductListByPageInDTO.setItemsPerPage(pageSize == null ? 100 : pageSize);
        merchantProductListByPageInDTO.setChannelCode(channelCode);
        // Every call from this method uses the store data-type constant.
        merchantProductListByPageInDTO.setDataType(SocialConstants.PRODUCT_DATA_TYPE_STORE);
        try {
            // Only the current page's list is returned and the other PageResponse paging data is
            // dropped, so a caller that needs later pages must call again with the next pageNo.
            PageResponse<MerchantProductListMerchantProductByPageResponse> merchantProductInfoOutList = (PageResponse<MerchantProductListMerchantProductByPageResponse>) SoaSdk.invoke(merchantProductListByPageInDTO);
            return merchantProductInfoOutList.getList();
        } catch (SoaSdkException e) {
            throw OdyExceptionFactory.businessException(e, "020048");
        }
    }

    /**
     * 获取商品价格信息
     *
     * @param mpIds 商品信息集合
     * @return
     */
    public List<MerchantProductPriceChannelVO> getBatchMerchantProductPrice(List<Long> mpIds, String channelCode, Long storeId) {
        // The helper fills this request's channel, online flag and store id as a side effect and
        // returns the per-product lines. The lines are attached here, so the helper must run
        // before invoke.
        MerchantProductListMerchantProductPriceByChannelCodeRequest merchantProductPriceChannelInputVO = new MerchantProductListMerchantProductPriceByChannelCodeRequest();
        List<MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO> merchantProductPirceChannelInputDataVos = buildMerchantProductPriceInputList(merchantProductPriceChannelInputVO, mpIds, channelCode, storeId);
        merchantProductPriceChannelInputVO.setMerchantProductList(merchantProductPirceChannelInputDataVos);
        merchantProductPriceChannelInputVO.setDataType(SocialConstants.PRODUCT_DATA_TYPE_STORE);
        try {
            // The raw result is cast to a Collection and deep-copied element by element into local
            // price VOs.
            return DeepCopier.copy((Collection) SoaSdk.invoke(merchantProductPriceChannelInputVO),MerchantProductPriceChannelVO.class);
        } catch (SoaSdkException.SoaSdkResponseException e) {
            // The response-exception subtype is caught first so it gets its own code. The general
            // SoaSdkException clause below handles every other SDK failure and must stay after it,
            // because Java rejects a superclass catch placed ahead of its subclass.
            throw OdyExceptionFactory.businessException(e, "020030");
        } catch (SoaSdkException e) {
            throw OdyExceptionFactory.businessException(e, "020048");
        }
    }

    /**
     * @param merchantProductPriceChannelInputVO
     * @param mpIds
     * @param channelCode
     * @description 构建获取商品价格入参
     */
    private List<MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO> buildMerchantProductPriceInputList(MerchantProductListMerchantProductPriceByChannelCodeRequest merchantProductPriceChannelInputVO,
                                                                                                                                                      List<Long> mpIds, String channelCode, Long storeId) {
        // Request-level fields are set on the caller's request object rather than returned, so the
        // caller and this helper share that object.
        merchantProductPriceChannelInputVO.setChannelCode(channelCode); //渠道编码
        merchantProductPriceChannelInputVO.setIsOnLine(1);
        merchantProductPriceChannelInputVO.setStoreId(storeId);//门店id
        List<MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO> merchantProductList = Lists.newArrayList();
        // Input order is kept and duplicate ids produce duplicate lines, because nothing is
        // de-duplicated. Each line carries only the product id.
        for (Long mpId : mpIds) {
        	MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO m = new MerchantProductListMerchantProductPriceByChannelCodeRequest.MerchantProductPirceChannelInputDataVO();
            m.setMerchantProductId(mpId);
            merchantProductList.add(m);
        }
        return merchantProductList;
    }

}

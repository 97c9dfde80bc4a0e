/*
 * Fetches store and merchant organisation data from the merchant service through SoaSdk and copies
 * responses into local DTOs. The store lookup reads the company id from SystemContext, so it
 * depends on that context being set for the current call. The two merchant queries return only the
 * list from the returned page. Failures surface as business exceptions: 020053 for the store and
 * platform lookups, 020054 for the caller-built merchant query.
 */
package com.calvatro.social.business.remote;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.model.remote.merchant.MerchantOrgOutDTO;
import com.calvatro.social.model.remote.other.dto.StoreOrgInfoOutDTO;

import java.util.List;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.merchant.request.MerchantGetMerchantPageRequest;
import ody.soa.merchant.request.StoreQueryStoreOrgInfoByIdRequest;
import ody.soa.merchant.response.StoreQueryStoreOrgInfoByIdResponse;
import ody.soa.util.DeepCopier;
import ody.soa.util.PageResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("merchantRemoteService")
public class MerchantRemoteService {

    private Logger logger = LoggerFactory.getLogger(MerchantRemoteService.class);

    /**
     * 查询门店信息
     *
     * @param storeId
     * @return
     */
    public StoreOrgInfoOutDTO getShopInfo(Long storeId) {
        StoreQueryStoreOrgInfoByIdRequest storeOrgInfoInDTO = new StoreQueryStoreOrgInfoByIdRequest();
        storeOrgInfoInDTO.setStoreId(storeId);
        // The company id comes from the ambient SystemContext, not from a parameter, so the result
        // depends on which company is set when this runs.
        storeOrgInfoInDTO.setCompanyId(SystemContext.getCompanyId());

        try {
            StoreQueryStoreOrgInfoByIdResponse response = SoaSdk.invoke(storeOrgInfoInDTO);
            StoreOrgInfoOutDTO data = response.copyTo(StoreOrgInfoOutDTO.class);
            return data;
        } catch (SoaSdkException e) {
            throw OdyExceptionFactory.businessException(e, "020053");
        }
    }

    /**
     * 获取平台信息
     * @return
     */
    public List<MerchantOrgOutDTO> getPlatformMerchant() {
        MerchantGetMerchantPageRequest merchantOrgInDTO = new MerchantGetMerchantPageRequest();
        // Merchant type "0" is the only field set; paging is left to the request's defaults, and
        // only the list in the returned page is copied.
        merchantOrgInDTO.setMerchantType("0");  //商家类型

        try {
            PageResponse<?> data = SoaSdk.invoke(merchantOrgInDTO);
            List<MerchantOrgOutDTO> merchantOrgOutDTOs = DeepCopier.copy(data.getList(), MerchantOrgOutDTO.class);
            return merchantOrgOutDTOs;
        } catch (SoaSdkException e) {
            throw OdyExceptionFactory.businessException(e, "020053");
        }
    }

    /**
     * 获取商家信息
     * @param merchantOrgInDTO
     * @return
     */
    public List<MerchantOrgOutDTO> getMerchantInfo(MerchantGetMerchantPageRequest merchantOrgInDTO) {
        try {
            // The caller builds the whole request, including filters and paging; this method only
            // invokes it and copies the page's list.
            PageResponse<?> data = SoaSdk.invoke(merchantOrgInDTO);
            List<MerchantOrgOutDTO> merchantOrgOutDTOs = DeepCopier.copy(data.getList(), MerchantOrgOutDTO.class);
            return merchantOrgOutDTOs;
        } catch (SoaSdkException e) {
            throw OdyExceptionFactory.businessException(e, "020054");
        }
    }
}

/*
 * Fetches store and merchant organisation data from user-service SOA endpoints and copies each
 * response into local DTOs. getShopInfo scopes its store lookup by the company id held in
 * SystemContext, so the caller's context must already hold it. The two merchant queries return
 * only the list of the current page. SDK failures become business exceptions: the shop and
 * platform lookups share one code, and the caller-built merchant query uses another.
 */
package com.calvatro.social.business.remote;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.model.remote.merchant.MerchantOrgOutDTO;
import com.calvatro.social.model.remote.other.dto.StoreOrgInfoOutDTO;

import java.util.List;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.ouser.request.MerchantGetMerchantPageRequest;
import ody.soa.ouser.request.StoreQueryStoreOrgInfoByIdRequest;
import ody.soa.ouser.response.StoreQueryStoreOrgInfoByIdResponse;
import ody.soa.util.DeepCopier;
import ody.soa.util.PageResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("merchantRemoteService")
public class MerchantRemoteService{

    private Logger logger  = LoggerFactory.getLogger(MerchantRemoteService.class);

    public  StoreOrgInfoOutDTO getShopInfo(Long storeId){
        StoreQueryStoreOrgInfoByIdRequest storeOrgInfoInDTO = new StoreQueryStoreOrgInfoByIdRequest();
        storeOrgInfoInDTO.setStoreId(storeId);
        // The company id comes from SystemContext, not from a parameter, so the result depends on
        // what the caller's context holds at call time.
        storeOrgInfoInDTO.setCompanyId(SystemContext.getCompanyId());
        try{

            StoreQueryStoreOrgInfoByIdResponse storeQueryStoreOrgInfoOutData =(StoreQueryStoreOrgInfoByIdResponse) SoaSdk.invoke(storeOrgInfoInDTO);
           
            return storeQueryStoreOrgInfoOutData.copyTo(StoreOrgInfoOutDTO.class);
      }catch (SoaSdkException e){
    	  throw OdyExceptionFactory.businessException(e, "020053");
      }
    }

    /** 查询平台商信息 */
    public List<MerchantOrgOutDTO> getPlatformMerchant( ){
        MerchantGetMerchantPageRequest merchantOrgInDTO = new MerchantGetMerchantPageRequest();
        merchantOrgInDTO.setMerchantType("0");//平台商
        try {
        	PageResponse response = (PageResponse)SoaSdk.invoke(merchantOrgInDTO);
          // Only the page list is copied into local DTOs, and the paging totals are discarded.
          return DeepCopier.copy(response.getList(),MerchantOrgOutDTO.class);
        }catch (SoaSdkException e) {
        	throw OdyExceptionFactory.businessException(e, "020053");
        }
    }

    /**
     * The caller builds the whole request, including any filters and paging. This method only
     * invokes it, copies the page list, and fails with its own error code.
     */
    public List<MerchantOrgOutDTO> getMerchantInfo(MerchantGetMerchantPageRequest merchantOrgInDTO){
    	try {
    		PageResponse response = (PageResponse)SoaSdk.invoke(merchantOrgInDTO);
            return DeepCopier.copy(response.getList(),MerchantOrgOutDTO.class);
          }catch (SoaSdkException e) {
          	throw OdyExceptionFactory.businessException(e, "020054");
          }
    }
}

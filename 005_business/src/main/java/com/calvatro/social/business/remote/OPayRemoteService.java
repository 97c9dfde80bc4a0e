/*
 * Looks up payment-gateway configuration for a company and gateway, and returns the first matching
 * record as a local DTO. Unlike the sibling remote services, it does not rethrow SDK errors. An
 * empty result or an SDK failure is logged and the method returns null, so callers must check for
 * null.
 */
package com.calvatro.social.business.remote;

import com.alibaba.fastjson.JSON;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.model.remote.other.dto.PayConfigOutDTO;

import java.util.List;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.opay.request.PayConfigFindConfigByParamsRequest;
import ody.soa.opay.response.PayConfigFindConfigByParamsResponse;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("oPayRemoteService")
public class OPayRemoteService{

    private Logger log = LoggerFactory.getLogger(OPayRemoteService.class);

    public PayConfigOutDTO getPayWXAccount(Long compnyId, Integer paymentGateway){
        PayConfigFindConfigByParamsRequest payConfigInDTO = new PayConfigFindConfigByParamsRequest();
        payConfigInDTO.setPaymentGateway(paymentGateway);
        payConfigInDTO.setCompanyId(compnyId);
        try {
            List<PayConfigFindConfigByParamsResponse> scrmPayConfigOutDTO = (List<PayConfigFindConfigByParamsResponse>)SoaSdk.invoke(payConfigInDTO);
            if(CollectionUtils.isNotEmpty(scrmPayConfigOutDTO)){
                // When several configurations match, only the first in the service's order is
                // used.
                return scrmPayConfigOutDTO.get(0).copyTo(PayConfigOutDTO.class);
            }else{
                // The request is serialized to JSON in the log so the company and gateway values
                // that found nothing are visible.
                log.error("OPayRemoteService.getPayWXAccount 获取微信支付平台的账号数据为空，inputDTO {}", JSON.toJSONString(payConfigInDTO));
            }
        }catch(SoaSdkException e) {
        	// The exception is recorded by both the shared exception logger and this class's log
        	// before control falls through to return null.
        	OdyExceptionFactory.log(e);
            log.error("OPayRemoteService.getPayWXAccount 获取微信支付平台的账号信息异常", e);
        }
        return null;
     }

}

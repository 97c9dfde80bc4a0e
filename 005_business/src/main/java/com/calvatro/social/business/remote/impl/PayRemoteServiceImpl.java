/*
 * Loads a company's payment platforms with one pay config query by company id. Each answered
 * config is copied into a PayPlatformPO, and only copies that have a pay type are kept. A
 * SoaSdkException is logged and gives an empty list, so the method returns a list, never null.
 */
package com.calvatro.social.business.remote.impl;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.remote.PayRemoteService;
import com.calvatro.social.model.remote.pay.PayPlatformPO;

import java.util.ArrayList;
import java.util.List;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.opay.request.PayConfigFindConfigByParamsRequest;
import ody.soa.opay.response.PayConfigFindConfigByParamsResponse;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * Payment service calls: the payment platforms configured for a company (every gateway).
 */
@Service
public class PayRemoteServiceImpl implements PayRemoteService {

    @Override
    public List<PayPlatformPO> getPaymentList(Long companyId) {
        List<PayPlatformPO> result = new ArrayList<>();
        PayConfigFindConfigByParamsRequest request = new PayConfigFindConfigByParamsRequest();
        // The company id is sent without a check, null included, and no other filter is set on the
        // request.
        request.setCompanyId(companyId);
        try {
            List<PayConfigFindConfigByParamsResponse> configs = SoaSdk.invoke(request);
            // A null or empty answer leaves the result empty.
            if (CollectionUtils.isNotEmpty(configs)) {
                for (PayConfigFindConfigByParamsResponse config : configs) {
                    PayPlatformPO platform = config.copyTo(PayPlatformPO.class);
                    // Copies that are null or lack a pay type are dropped. For example, three
                    // configs with one payType missing give two platforms.
                    if (platform != null && platform.getPayType() != null) {
                        result.add(platform);
                    }
                }
            }
        } catch (SoaSdkException e) {
            OdyExceptionFactory.log(e);
        }
        return result;
    }
}

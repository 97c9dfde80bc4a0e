package com.calvatro.social.business.remote;

import java.util.List;

import com.calvatro.social.model.remote.pay.PayPlatformPO;

/**
 * Payment service calls: the payment platforms a company offers.
 */
public interface PayRemoteService {

    /**
     * PayRemoteServiceImpl answers an empty list, not null, when the call fails.
     */
    List<PayPlatformPO> getPaymentList(Long companyId);
}

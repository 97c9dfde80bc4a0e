/*
 * Builds the checkout payment-method list for a company, reading first from a cache keyed by
 * module, method name and company id. On a miss, or when the cached list is empty, it asks
 * PayRemoteService for the company's pay platforms. Each pay type is mapped to a PaymentVO named
 * through PayConstant, and a non-empty result is cached for the SHORT period.
 */
package com.calvatro.social.business.impl;

import com.calvatro.social.business.read.manage.PaymentManage;
import com.calvatro.social.business.remote.PayRemoteService;
import com.calvatro.social.business.utils.CacheUtil;
import com.calvatro.social.cache.CacheTimeEnum;
import com.calvatro.social.cache.GlobalCacheKeyUtils;
import com.calvatro.social.model.constants.FrontModule;
import com.calvatro.social.model.constants.PayConstant;
import com.calvatro.social.model.remote.pay.PayPlatformPO;
import com.calvatro.social.model.vo.PaymentVO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PaymentManageImpl implements PaymentManage{

    private Logger log = LoggerFactory.getLogger(PaymentManageImpl.class);

    @Resource
    private PayRemoteService payRemoteService;

    @Override
    public List<PaymentVO> getPaymentList(Long companyId) {
        List<PaymentVO> paymentList = new ArrayList<>(3);
        // A LinkedHashMap keeps the key parameters in insertion order, so the same company always
        // produces the same cache key.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("cId",companyId);
        String cacheKey = GlobalCacheKeyUtils.getCacheKey(FrontModule.CHECKOUT, "getPaymentList", map);

        paymentList = (List<PaymentVO>) CacheUtil.getCache().get(cacheKey);
        // An empty cached list counts as a miss. Because empty lists are never stored, a company
        // without platforms triggers a remote call every time.
        if (CollectionUtils.isEmpty(paymentList)) {
            List<PayPlatformPO> payPlatformList = payRemoteService.getPaymentList(companyId);
            if (CollectionUtils.isNotEmpty(payPlatformList)) {
                paymentList = new ArrayList<>(payPlatformList.size());
                for (PayPlatformPO payPlatform : payPlatformList) {
                    PaymentVO paymentVO = new PaymentVO();
                    paymentVO.setPaymentId(payPlatform.getPayType());
                    paymentVO.setName(PayConstant.PayMethod.getPayMethodNameById(paymentVO.getPaymentId()));
                    paymentList.add(paymentVO);
                }
                if (CollectionUtils.isNotEmpty(paymentList)) {
                    CacheUtil.getCache().put(cacheKey, paymentList, CacheTimeEnum.SHORT.getMinutes());
                }
            }
        }
        // When the remote list is empty, whatever the cache read returned is passed back
        // unchanged.
        return paymentList;
    }
}

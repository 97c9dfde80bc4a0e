/*
 * Returns the payment methods a company can use, through a cache. The cache key is built from the
 * checkout module, the method name and the company id. On a miss, or an empty cached list, the pay
 * platforms are fetched remotely and mapped to PaymentVOs. A non-empty result is then stored for
 * the SHORT time. Empty results are never cached, so a company with no platforms goes to the
 * remote service on every call.
 */
package com.calvatro.social.business.read.manage.impl;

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
public class PaymentManageImpl implements  PaymentManage{

	private Logger log = LoggerFactory.getLogger(PaymentManageImpl.class);

	@Resource
	private PayRemoteService payRemoteService;
	
	@Override
	public List<PaymentVO> getPaymentList(Long companyId) {
		List<PaymentVO> paymentList = new ArrayList<PaymentVO>(3);

        // Keeps insertion order, so the key parts always come out in the same order.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("cId", companyId);
        String cacheKey = GlobalCacheKeyUtils.getCacheKey(FrontModule.CHECKOUT, "getPaymentList", map);
        paymentList = (List<PaymentVO>) CacheUtil.getCache().get(cacheKey);
        // If the remote list is also empty, the method returns whatever the cache gave back, not a
        // new list.
        if (CollectionUtils.isEmpty(paymentList)) {
            List<PayPlatformPO> payPlatformList = payRemoteService.getPaymentList(companyId);
            if(CollectionUtils.isNotEmpty(payPlatformList)){
                paymentList = new ArrayList<>(payPlatformList.size());
                for(PayPlatformPO payPlatform:payPlatformList){
                    PaymentVO paymentVO = new PaymentVO();
                    // The platform's pay type is used as the payment id, and its display name is
                    // looked up by that id.
                    paymentVO.setPaymentId(payPlatform.getPayType());
                    String payName = PayConstant.PayMethod.getPayMethodNameById(paymentVO.getPaymentId());
                    paymentVO.setName(payName);
                    paymentList.add(paymentVO);
                }

                if(CollectionUtils.isNotEmpty(paymentList)){
                    CacheUtil.getCache().put(cacheKey, paymentList, CacheTimeEnum.SHORT.getMinutes());
                }
            }
        }
		return paymentList;
	}

}

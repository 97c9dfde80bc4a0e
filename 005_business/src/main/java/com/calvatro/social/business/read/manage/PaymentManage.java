/*
 * Declares a lookup of the payment methods for one company.
 */
package com.calvatro.social.business.read.manage;

import com.calvatro.social.model.vo.PaymentVO;

import java.util.List;

public interface PaymentManage {
    /**
     * 获取支付方式
     **/
    List<PaymentVO> getPaymentList(Long companyId);


}

/*
 * Declares the exchange of a WeChat code for a payment openId for each company.
 */
package com.calvatro.social.business.read.manage;

public interface WeiXinReadManage {

    /**
     * 根据code获取微信支付的openId
     **/
    String getWxPayOpenIdByCode(String code, Long companyId);
}

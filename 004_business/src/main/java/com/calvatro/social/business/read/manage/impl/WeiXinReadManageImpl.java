/*
 * Resolves a WeChat Pay openid from an authorization code, returning an empty string rather than
 * null when an argument is missing or no openid comes back.
 */
package com.calvatro.social.business.read.manage.impl;

import com.calvatro.social.business.read.manage.WeiXinReadManage;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.business.utils.weixin.WeixinUtil;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 功能描述：微信相关逻辑实现层 <br>
 */
@Service("weiXinReadManage")
public class WeiXinReadManageImpl implements WeiXinReadManage {

    private Logger log = LoggerFactory.getLogger(WeiXinReadManageImpl.class);



    @Override
    public String getWxPayOpenIdByCode(String authCode, Long companyId) {
        if (CommonUtil.hasNull(authCode,companyId)) {
            log.warn("WeiXinReadManageImpl.getWxPayOpenIdByCode 参数为空: code {}, companyId {}",authCode,companyId);
            return "";
        }
        // companyId is only checked above; the lookup itself uses the code alone.
        String openid = WeixinUtil.getWxPayOpenIdByCode(authCode);
        if (StringUtils.isNotEmpty(openid)){
            return openid;
        }
        return "";
    }

}

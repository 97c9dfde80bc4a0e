/*
 * Resolves a WeChat Pay openid from an authorization code through WeixinUtil. It returns an empty
 * string instead of null when CommonUtil.hasNull flags the arguments or when no openid comes back.
 */
package com.calvatro.social.business.impl;

import com.calvatro.social.business.read.manage.WeiXinReadManage;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.business.utils.weixin.WeixinUtil;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("weiXinReadManage")
public class WeiXinReadManageImpl implements WeiXinReadManage {

    private Logger log = LoggerFactory.getLogger(WeiXinReadManageImpl.class);

    @Override
    public String getWxPayOpenIdByCode(String authCode, Long companyId) {
        // companyId is only checked here and is not passed on, so a null company id by itself
        // makes the call return empty.
        if(CommonUtil.hasNull(authCode, companyId)) {
            log.warn("WeiXinReadManageImpl.getWxPayOpenIdByCode 参数为空: code {}, companyId {}", authCode, companyId);
            return StringUtils.EMPTY;
        }
        String openid = WeixinUtil.getWxPayOpenIdByCode(authCode);
        // Null and empty results both collapse to StringUtils.EMPTY, so callers test with isEmpty
        // and never receive null from this method.
        if(StringUtils.isNotEmpty(openid)) {
            return openid;
        }
        return StringUtils.EMPTY;
    }
}

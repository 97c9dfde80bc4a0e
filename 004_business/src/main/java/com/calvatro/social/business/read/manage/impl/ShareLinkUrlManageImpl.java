/*
 * Builds an absolute share-page URL for a business value. The share.html query template is filled
 * with the URL-encoded bizValue, the type and the share code. The domain looked up for the channel
 * is then prefixed, and the request protocol goes in front when one is set.
 */
package com.calvatro.social.business.read.manage.impl;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.read.manage.ShareLinkUrlManage;
import com.calvatro.social.business.remote.newRemote.DomainReadRemoteService;
import com.calvatro.social.model.share.enums.ShareLinkUserEnum;
import com.calvatro.user.client.api.DomainContainer;

import java.net.URLEncoder;
import java.util.Map;

import ody.soa.ouser.response.DomainGetDomainInfoListResponse;

import org.apache.commons.collections.map.HashedMap;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ShareLinkUrlManageImpl implements ShareLinkUrlManage {

    private static Logger log = LoggerFactory.getLogger(ShareLinkUrlManageImpl.class);

    @Autowired
    private DomainReadRemoteService domainReadRemoteService;

    /**
     * 获取分享连接
     */
    @Override
    public String generateShareLinkUrl(String bizValue,Integer bizType,String shareCode,String channelCode) {
        //渠道编号
        if (StringUtils.isEmpty(channelCode)) {
            // A missing channel code falls back to the one held in DomainContainer for the current
            // request, so the domain lookup below always gets a channel.
            channelCode = DomainContainer.getChannelCode();
        }
        String result = "";
        Map<String, Object> map = new HashedMap();
        try {
            map.put("bizValue", URLEncoder.encode(bizValue, "UTF-8"));
        } catch (Exception e) {
            // If encoding fails (for example because bizValue is null), only a log entry is
            // written and bizValue is left out of the map, so the URL is still built without that
            // value.
            OdyExceptionFactory.log(e);
            log.error("ShareLinkUrlManageImpl generateShareLinkUrl error",e);
        }
        map.put("bizType", String.valueOf(bizType));
        map.put("shareCode", shareCode);
        //替换参数
        result = ShareLinkUserEnum.transLateUrl(map,
                "/share.html?bizValue=${bizValue}&type=${bizType}&shareCode=${shareCode}");
        //获取域名信息
        DomainGetDomainInfoListResponse domainInfoOutDTO = domainReadRemoteService.getCurrentDomainInfoByCompanyId(channelCode);
        StringBuffer sb = new StringBuffer();
        //组装域名协议
        if (null != domainInfoOutDTO) {
            result = domainInfoOutDTO.getAccessDomainUrl() + result;
            if (StringUtils.isNotBlank(DomainContainer.getProtocol())) {
                sb.append(DomainContainer.getProtocol()).append("//");
            }
        }
        result = sb.append(result).toString();
        return  result;
    }
}

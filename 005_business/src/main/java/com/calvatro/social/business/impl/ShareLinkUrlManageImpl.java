/*
 * Builds the full share page link for a share code. Business value, type and code are filled into
 * a path template, then the channel's access domain and the request protocol are put in front.
 */
package com.calvatro.social.business.impl;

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

    @Override
    public String generateShareLinkUrl(String bizValue, Integer bizType, String shareCode, String channelCode) {

        // An empty channel code falls back to the one held by DomainContainer.
        if(StringUtils.isEmpty(channelCode)){
            channelCode = DomainContainer.getChannelCode();
        }
        String result = "";

        Map<String, Object> params = new HashedMap();
        try {
            // URL-encoding lets the value sit inside the query string, e.g. "a b" becomes "a+b";
            // if encoding throws, the error is logged and bizValue is left out of the map.
            params.put("bizValue", URLEncoder.encode(bizValue, "UTF-8"));
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("ShareLinkUrlManageImpl generateShareLinkUrl error", e);
        }
        params.put("bizType", String.valueOf(bizType));
        params.put("shareCode", shareCode);

        result = ShareLinkUserEnum.transLateUrl(params, "/share.html?bizValue=${bizValue}&type=${bizType}&shareCode=${shareCode}");

        DomainGetDomainInfoListResponse domainInfoOutDTO = domainReadRemoteService.getCurrentDomainInfoByCompanyId(channelCode);

        StringBuffer sb = new StringBuffer();
        // Without domain info the result is only the relative path with no protocol. With it, the
        // result is protocol, two slashes, domain, then path, and the protocol part is skipped
        // when blank.
        if (null != domainInfoOutDTO) {
            result = domainInfoOutDTO.getAccessDomainUrl()+result;
            if(StringUtils.isNotBlank(DomainContainer.getProtocol())){
                sb.append(DomainContainer.getProtocol()).append("//");
            }
        }
        result = sb.append(result).toString();
        return result;
    }

}

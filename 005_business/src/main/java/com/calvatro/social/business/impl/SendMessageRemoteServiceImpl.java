/*
 * Looks up the message type settings for a company through a read-through cache. It builds an
 * ordered parameter map from the company id and the optional enums, and passes it to the cache
 * under one prefix and method name. On a miss, or when the cached output has no result data, it
 * loads from the message setting manage layer and stores the whole output with the normal cache
 * time. isCanSend gives no per-company check.
 */
package com.calvatro.social.business.impl;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.read.manage.MessageSettingManage;
import com.calvatro.social.business.remote.SendMessageRemoteService;
import com.calvatro.social.business.utils.SocialCachePrefixEnum;
import com.calvatro.social.business.utils.SocialCacheTimeEnum;
import com.calvatro.social.business.utils.SocialCacheUtils;
import com.calvatro.social.model.remote.osc.MessageTypeEnum;
import com.calvatro.social.model.remote.osc.MessageWarnTypeEnum;
import com.calvatro.social.model.remote.osc.SaasOutputDTO;
import com.calvatro.social.model.remote.other.dto.MessageTypeDTO;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.LinkedMap;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sendMessageRemoteService")
public class SendMessageRemoteServiceImpl implements SendMessageRemoteService {
    private static Logger logger = LoggerFactory.getLogger(SendMessageRemoteServiceImpl.class);

    @Autowired
    private SocialCacheUtils socialCacheUtils;

    @Autowired
    private MessageSettingManage messageSettingManage;

    @Override
    public List<MessageTypeDTO> getMessageTypeDTO(Long companyId, MessageWarnTypeEnum messageWarnTypeEnum, MessageTypeEnum messageTypeEnum) {
        // LinkedMap keeps insertion order, so the parameters always reach the cache as c, then
        // mwte, then mte; a null enum is left out, so a call with only a company id passes just
        // "c".
        Map<String, Object> paramMap = new LinkedMap();
        paramMap.put("c", companyId);
        if (messageWarnTypeEnum != null) {
            paramMap.put("mwte", messageWarnTypeEnum.name());
        }

        if (messageTypeEnum != null) {
            paramMap.put("mte", messageTypeEnum.name());
        }

        SaasOutputDTO<List<MessageTypeDTO>> saasOutputDTO = (SaasOutputDTO<List<MessageTypeDTO>>) socialCacheUtils.get(SocialCachePrefixEnum.SOCIAL_INNER_MESSAGE, this.getClass(), "getMessageTypeDTO", paramMap);
        // A cached output whose result data is null counts as a miss and is reloaded, not
        // returned.
        if (saasOutputDTO == null || saasOutputDTO.getResultData() == null) {
            try {
                saasOutputDTO = messageSettingManage.getMessageTypeDTO(companyId, messageWarnTypeEnum, messageTypeEnum);
            } catch (Exception e) {
                // Any failure from the manage layer is logged and rethrown as a business
                // exception, and nothing is cached for that call.
                OdyExceptionFactory.log(e);
                throw OdyExceptionFactory.businessException(e, "020065");
            }
            // A null output is returned as null without caching, so the next call with the same
            // parameters asks the manage layer again.
            if (null == saasOutputDTO) {
                return null;
            }
            socialCacheUtils.put(SocialCachePrefixEnum.SOCIAL_INNER_MESSAGE, this.getClass(), "getMessageTypeDTO", paramMap, saasOutputDTO, SocialCacheTimeEnum.CACHE_TIME_NORMAL);
        }

        return saasOutputDTO.getResultData();
    }

    @Override
    public boolean isCanSend(Long companyId) {
        // Returns true for every company id, null included.
        return true;
    }
}

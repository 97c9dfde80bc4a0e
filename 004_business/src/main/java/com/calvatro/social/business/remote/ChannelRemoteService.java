/*
 * Queries sales channels from the remote merchant service and converts the keyed result map into
 * local channel DTOs. Each key is kept and each value is deep-copied into ChannelOutDTO. On
 * failure the query is logged as JSON and the error is rethrown as business error 020045.
 */
package com.calvatro.social.business.remote;

import com.alibaba.fastjson.JSON;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.model.remote.user.ChannelInDTO;
import com.calvatro.social.model.remote.user.ChannelOutDTO;

import java.util.Map;
import java.util.stream.Collectors;

import ody.soa.SoaSdk;
import ody.soa.SoaSdkException;
import ody.soa.merchant.request.ChannelQueryChannelRequest;
import ody.soa.merchant.response.ChannelQueryChannelResponse;
import ody.soa.util.DeepCopier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("channelRemoteService")
public class ChannelRemoteService {

    private Logger logger = LoggerFactory.getLogger(ChannelRemoteService.class);

    public Map<String, ChannelOutDTO> queryChannel(ChannelInDTO channelInDTO) {
        try {
            ChannelQueryChannelRequest channelQueryChannelRequest = new ChannelQueryChannelRequest().copyFrom(channelInDTO);
            Map<String, ChannelQueryChannelResponse> response = SoaSdk.invoke(channelQueryChannelRequest);
            // Keys are taken unchanged from the service's map, so they are already unique and
            // toMap needs no merge function.
            return response.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, entry -> (ChannelOutDTO) DeepCopier.copy((Object) entry.getValue(), ChannelOutDTO.class)));
        } catch (SoaSdkException e) {
            logger.error("调用用户接口异常, {}", JSON.toJSONString(channelInDTO), e);
            throw OdyExceptionFactory.businessException(e, "020045", new Object[0]);
        }
    }
}

/*
 * Sends each read request of MessageReadService to the message center as an HTTP POST and returns
 * the parsed response body. Every method builds its URL from the configured base URL plus an
 * endpoint path, stamps the call with the configured appId, a millisecond timestamp and a sign
 * from Md5Utils, then posts through the shared RestTemplate. The paged template query carries
 * those three values in the query string, while the other four methods write them onto the
 * caller's request object. Results are logged and come back as received, so callers read their
 * status themselves.
 */
package com.calvatro.social.business.read.manage.message.impl;

import com.calvatro.social.business.config.MessageCenterUrlProperties;
import com.calvatro.social.business.read.manage.message.MessageReadService;
import com.calvatro.social.business.utils.Md5Utils;

import ody.soa.social.request.QueryAppPushPageRequest;
import ody.soa.social.request.QueryInnerTemplateDetailRequest;
import ody.soa.social.request.QueryMessageTemplateRequest;
import ody.soa.social.request.QuerySmsBatchListRequest;
import ody.soa.social.request.QuerySmsDetailRequest;
import ody.soa.social.response.QueryAppPushPageResponse;
import ody.soa.social.response.QueryInnerTemplateDetailResponse;
import ody.soa.social.response.QueryMessageTemplatePageResponse;
import ody.soa.social.response.QuerySmsBatchListResponse;
import ody.soa.social.response.QuerySmsDetailResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service("messageReadServiceImpl")
public class MessageReadServiceImpl implements MessageReadService {

    private final static Logger LOGGER = LoggerFactory.getLogger(MessageReadServiceImpl.class);

    /**
     * Shared injected client that all five methods post through, so its configuration applies to
     * every call here.
     */
    @Autowired
    private RestTemplate restTemplate;
    @Autowired
    private MessageCenterUrlProperties messageCenterUrlProperties;

    @Override
    public QueryMessageTemplatePageResponse queryMessageTemplatePage(QueryMessageTemplateRequest messageTemplateRequest) {
        LOGGER.info("开始分页查询站内信消息模板：{}", messageTemplateRequest);
        // ts is read once so that the sign and the timestamp parameter carry the same value. For
        // example, ts = 1700000000000 goes both into encrypt and into "&timestamp=1700000000000".
        Long ts = System.currentTimeMillis();
        String sign = Md5Utils.encrypt(Long.valueOf(messageCenterUrlProperties.getAppId()),messageCenterUrlProperties.getAppSecret(),ts);
        // Unlike the other methods, appId, timestamp and sign travel here as URL query parameters,
        // and the request object is posted unchanged as the body.
        String url = messageCenterUrlProperties.getBaseUrl() + messageCenterUrlProperties.getInnerMsgTemplatePageUrl()+
                "?appId=" +messageCenterUrlProperties.getAppId()+"&timestamp="+ts+"&sign="+sign;
        // getBody is null when the reply has no body, and that null is returned to the caller.
        ResponseEntity<QueryMessageTemplatePageResponse> responseEntity = restTemplate.postForEntity
                (url, messageTemplateRequest,QueryMessageTemplatePageResponse.class);
        LOGGER.info("查询站内信消息模板列表结果：{}",responseEntity.getBody());
        return responseEntity.getBody();
    }

    @Override
    public QueryInnerTemplateDetailResponse queryInnerTemplateDetail(QueryInnerTemplateDetailRequest queryInnerTemplateDetailRequest) {
        LOGGER.info("开始查询站内信消息模板详情:{}",queryInnerTemplateDetailRequest);
        // The request passed in is modified: any appId, timestamp or sign the caller already set
        // is replaced before posting.
        String url = messageCenterUrlProperties.getBaseUrl() +messageCenterUrlProperties.getInnerMsgTemplateDetailUrl();
        queryInnerTemplateDetailRequest.setAppId(messageCenterUrlProperties.getAppId());
        queryInnerTemplateDetailRequest.setTimestamp(System.currentTimeMillis());
        // The sign here comes from the two-argument Md5Utils.encrypt with only the appId and the
        // secret, so the timestamp set just above does not enter it.
        queryInnerTemplateDetailRequest.setSign(Md5Utils.encrypt(Long.valueOf(queryInnerTemplateDetailRequest.getAppId()),messageCenterUrlProperties.getAppSecret()));
        ResponseEntity<QueryInnerTemplateDetailResponse> responseEntity = restTemplate.postForEntity(url,queryInnerTemplateDetailRequest, QueryInnerTemplateDetailResponse.class);
        LOGGER.info("查询站内信消息模板详情结果:{}",responseEntity.getBody());
        return responseEntity.getBody();
    }

    @Override
    public QuerySmsBatchListResponse querySmsBatchList(QuerySmsBatchListRequest smsBatchListRequest) {
        LOGGER.info("开始批次查询短信发送结果：{}",smsBatchListRequest);
        String url = messageCenterUrlProperties.getBaseUrl()+ messageCenterUrlProperties.getQuerySmsListDetailUrl();
        // The body carries appId, timestamp and sign, and one ts feeds both the sign and
        // setTimestamp so that the two agree.
        smsBatchListRequest.setAppId(messageCenterUrlProperties.getAppId());
        long ts = System.currentTimeMillis();
        String sign = Md5Utils.encrypt(Long.valueOf(messageCenterUrlProperties.getAppId()),
                messageCenterUrlProperties.getAppSecret(), ts);
        smsBatchListRequest.setTimestamp(ts);
        smsBatchListRequest.setSign(sign);
        // postForObject returns the body directly, or null if there is none, and the result goes
        // back without any status check.
        QuerySmsBatchListResponse batchListResponse = restTemplate.postForObject(url,smsBatchListRequest, QuerySmsBatchListResponse.class);
        LOGGER.info("查询批次短信发送结果：{}", batchListResponse);
        return batchListResponse;
    }

    @Override
    public QuerySmsDetailResponse querySmsDetail(QuerySmsDetailRequest smsDetailRequest) {
        LOGGER.info("开始查询短信发送明细：{}",smsDetailRequest);
        String url = messageCenterUrlProperties.getBaseUrl()+ messageCenterUrlProperties.getQuerySmsDetailUrl();
        // Stamped like querySmsBatchList: appId comes from configuration, and one ts serves both
        // timestamp and sign, all written onto the caller's request.
        smsDetailRequest.setAppId(messageCenterUrlProperties.getAppId());
        long ts = System.currentTimeMillis();
        smsDetailRequest.setTimestamp(ts);
        String sign = Md5Utils.encrypt(Long.valueOf(messageCenterUrlProperties.getAppId()), messageCenterUrlProperties.getAppSecret(), ts);
        smsDetailRequest.setSign(sign);
        QuerySmsDetailResponse detailResponse = restTemplate.postForObject(url, smsDetailRequest,QuerySmsDetailResponse.class);
        LOGGER.info("查询短信发送明细结果：{}",detailResponse);
        return detailResponse;
    }

    @Override
    public QueryAppPushPageResponse queryAppPushPageRes(QueryAppPushPageRequest queryAppPushPageRequest) {
        LOGGER.info("开始分页查询app推送记录：{}",queryAppPushPageRequest);
        String url = messageCenterUrlProperties.getBaseUrl() + messageCenterUrlProperties.getQueryAppPushUserPageUrl();
        // Stamps the caller's request like the SMS queries and posts it to the app-push user page
        // endpoint. The paged result, or null, is returned unchanged.
        queryAppPushPageRequest.setAppId(messageCenterUrlProperties.getAppId());
        long ts = System.currentTimeMillis();
        queryAppPushPageRequest.setTimestamp(ts);
        String sign = Md5Utils.encrypt(Long.valueOf(messageCenterUrlProperties.getAppId()), messageCenterUrlProperties.getAppSecret(), ts);
        queryAppPushPageRequest.setSign(sign);
        QueryAppPushPageResponse pageResponse = restTemplate.postForObject(url,queryAppPushPageRequest, QueryAppPushPageResponse.class);
        LOGGER.info("分页查询app推送记录的结果：{}", pageResponse);
        return pageResponse;
    }
}

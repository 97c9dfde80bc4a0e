/*
 * Performs the message center's write operations by signing each request, posting it over HTTP and
 * returning the response body. Sending an in-site message first looks up its template through
 * MessageReadService, and the send is posted only if that lookup is ok; otherwise a
 * MessageCenterBusinessException is thrown. Every request gets the configured appId, a fresh
 * millisecond timestamp and a sign from Md5Utils built from appId, secret and that timestamp. The
 * in-site and app push sends turn an empty reply into a business exception, and app push also
 * rejects a non-ok reply; the other four calls return whatever comes back, including null.
 */
package com.calvatro.social.business.write.message.impl;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.config.MessageCenterUrlProperties;
import com.calvatro.social.business.exception.MessageCenterBusinessException;
import com.calvatro.social.business.read.manage.message.MessageReadService;
import com.calvatro.social.business.utils.Md5Utils;
import com.calvatro.social.business.write.message.MessageWriteService;

import ody.soa.social.request.CancelSmsSendRequest;
import ody.soa.social.request.EditInnerTemplateRequest;
import ody.soa.social.request.QueryInnerTemplateDetailRequest;
import ody.soa.social.request.RemoveInnerTemplateRequest;
import ody.soa.social.request.SendAppPushRequest;
import ody.soa.social.request.SendSiteInnerRequest;
import ody.soa.social.request.SendSmsRequest;
import ody.soa.social.response.CancelSmsSendResponse;
import ody.soa.social.response.EditInnerTemplateResponse;
import ody.soa.social.response.QueryInnerTemplateDetailResponse;
import ody.soa.social.response.RemoveInnerTemplateResponse;
import ody.soa.social.response.SendAppPushResponse;
import ody.soa.social.response.SendSiteInnerResponse;
import ody.soa.social.response.SendSmsResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class MessageWriteServiceImpl implements MessageWriteService {

    @Autowired
    private RestTemplate restTemplate;

    private final static Logger LOGGER = LoggerFactory.getLogger(MessageWriteServiceImpl.class);
    @Autowired
    private MessageCenterUrlProperties urlProperties;

    /**
     * Used only by sendInnerMessage, to confirm the template exists before sending.
     */
    @Autowired
    private MessageReadService messageReadService;

    /**
     * Makes two signed calls in order: a template detail query by templateCode, then the send. The
     * send is never attempted when the lookup fails.
     */
    @Override
    public SendSiteInnerResponse sendInnerMessage(SendSiteInnerRequest sendSiteInnerRequest) {
        //判断站内信消息模板是否存在
        QueryInnerTemplateDetailRequest innerTemplateDetailRequest = new QueryInnerTemplateDetailRequest();
        // The sign and the timestamp come from the same currentTimeMillis call.
        long detailTs = System.currentTimeMillis();
        String innerDetailSign = Md5Utils.encrypt(Long.valueOf(urlProperties.getAppId()),
                urlProperties.getAppSecret(),detailTs);
        innerTemplateDetailRequest.setSign(innerDetailSign);
        innerTemplateDetailRequest.setTimestamp(detailTs);
        innerTemplateDetailRequest.setAppId(urlProperties.getAppId());
        innerTemplateDetailRequest.setTemplateCode(sendSiteInnerRequest.getTemplateCode());
        // queryInnerTemplateDetail rewrites this request's appId, timestamp and sign before
        // posting, so the values set above are replaced there.
        QueryInnerTemplateDetailResponse innerTemplateDetailResponse
                = messageReadService.queryInnerTemplateDetail(innerTemplateDetailRequest);
        // A non-ok lookup becomes a MessageCenterBusinessException carrying the lookup's own
        // status and message, so the caller sees the message center's error.
        if(!innerTemplateDetailResponse.isOk()){
            LOGGER.error("查询消息模板出现错误:{}",innerTemplateDetailResponse);
            throw MessageCenterBusinessException.errorOf(innerTemplateDetailResponse.getStatus(),innerTemplateDetailResponse.getMessage());
        }
        LOGGER.info("开始准备发送站内信:{}",sendSiteInnerRequest);
        String url = urlProperties.getBaseUrl()+ urlProperties.getInnerSendMsgUrl();
        // The caller's request is modified: appId, timestamp and sign are overwritten, and a new
        // timestamp is taken instead of reusing detailTs.
        sendSiteInnerRequest.setAppId(urlProperties.getAppId());
        long sendTs = System.currentTimeMillis();
        sendSiteInnerRequest.setTimestamp(sendTs);
        sendSiteInnerRequest.setSign(Md5Utils.encrypt(Long.valueOf(urlProperties.getAppId()),
                urlProperties.getAppSecret(),sendTs));
        ResponseEntity<SendSiteInnerResponse> responseEntity = restTemplate.postForEntity(url,
                sendSiteInnerRequest, SendSiteInnerResponse.class);
        LOGGER.info("发送站内信的结果：{}",responseEntity.getBody());
        // A missing body becomes a business exception with code 080119. A present body is returned
        // even if its status is not ok.
        if (responseEntity.getBody() == null) {
            throw OdyExceptionFactory.businessException("080119");
        }
        return responseEntity.getBody();
    }

    @Override
    public SendAppPushResponse sendAppPushMessage(SendAppPushRequest sendAppPushRequest) {
        // The request is stamped before the log line, so the logged request already shows appId,
        // sign and timestamp.
        String pushUrl = urlProperties.getBaseUrl()+ urlProperties.getAppPushSendUrl();
        sendAppPushRequest.setAppId(urlProperties.getAppId());
        long ts = System.currentTimeMillis();
        String sign = Md5Utils.encrypt(Long.valueOf(urlProperties.getAppId()),
                urlProperties.getAppSecret(), ts);
        sendAppPushRequest.setSign(sign);
        sendAppPushRequest.setTimestamp(ts);
        LOGGER.info("开始准备发送app推送的消息：{}",sendAppPushRequest);
        ResponseEntity<SendAppPushResponse> sendAppPushResponseResponseEntity =
                restTemplate.postForEntity(pushUrl,sendAppPushRequest, SendAppPushResponse.class);

        // The reply is checked in two steps. A null body throws with code 080120, then a non-ok
        // body throws a MessageCenterBusinessException with the server's status and message, so
        // only an ok body is returned.
        if (sendAppPushResponseResponseEntity.getBody() == null) {
            throw  OdyExceptionFactory.businessException("080120");
        }
        if (!sendAppPushResponseResponseEntity.getBody().isOk()) {
            throw MessageCenterBusinessException.errorOf(sendAppPushResponseResponseEntity.getBody().getStatus(),
                    sendAppPushResponseResponseEntity.getBody().getMessage());
        }
        return  sendAppPushResponseResponseEntity.getBody();
    }

    /**
     * Stamps and posts the SMS request. The response is null when the reply has no body, and it is
     * returned without any status check.
     */
    @Override
    public SendSmsResponse sendSms(SendSmsRequest sendSmsRequest) {
        String url = urlProperties.getBaseUrl() + urlProperties.getSendSmsUrl();
        sendSmsRequest.setAppId(urlProperties.getAppId());
        long ts = System.currentTimeMillis();
        String sign = Md5Utils.encrypt(Long.valueOf(urlProperties.getAppId()), urlProperties.getAppSecret(), ts);
        sendSmsRequest.setSign(sign);
        sendSmsRequest.setTimestamp(ts);
        LOGGER.info("开始发送短信：{}",sendSmsRequest);
        SendSmsResponse sendSmsResponse = restTemplate.postForObject(url, sendSmsRequest, SendSmsResponse.class);
        LOGGER.info("请求发送短信的结果：{}",sendSmsResponse );
        return sendSmsResponse;
    }

    @Override
    public EditInnerTemplateResponse editInnerTemplate(EditInnerTemplateRequest editInnerTemplateRequest) {
        String url = urlProperties.getBaseUrl() +urlProperties.getInnerMsgTemplateEditUrl();
        // This request takes appId as a Long, so the configured value is converted with
        // Long.valueOf here, unlike the other requests.
        editInnerTemplateRequest.setAppId(Long.valueOf(urlProperties.getAppId()));
        long ts = System.currentTimeMillis();
        editInnerTemplateRequest.setTimestamp(ts);
        String sign = Md5Utils.encrypt(Long.valueOf(urlProperties.getAppId()), urlProperties.getAppSecret(),ts);
        editInnerTemplateRequest.setSign(sign);
        LOGGER.info("开始请求编辑站内信模板:{}",editInnerTemplateRequest);
        EditInnerTemplateResponse response = restTemplate.postForObject(url,editInnerTemplateRequest,EditInnerTemplateResponse.class);
        LOGGER.info("请求编辑站内信模板的结果：{}",response);
        return response;
    }

    @Override
    public RemoveInnerTemplateResponse removeInnerTemplate(RemoveInnerTemplateRequest removeInnerTemplateRequest) {
        // Stamped the same way as editInnerTemplate, except that appId is passed as configured.
        // The result is returned unchecked and may be null.
        String url  = urlProperties.getBaseUrl() +urlProperties.getInnerMsgTemplateRemoveUrl();
        removeInnerTemplateRequest.setAppId(urlProperties.getAppId());
        long ts = System.currentTimeMillis();
        removeInnerTemplateRequest.setTimestamp(ts);
        String sign = Md5Utils.encrypt(Long.valueOf(urlProperties.getAppId()), urlProperties.getAppSecret(),ts);
        removeInnerTemplateRequest.setSign(sign);
        LOGGER.info("开始请求移除站内信模板:{}",removeInnerTemplateRequest);
        RemoveInnerTemplateResponse response = restTemplate.postForObject(url,removeInnerTemplateRequest,RemoveInnerTemplateResponse.class);
        LOGGER.info("请求移除站内信模板结果：{}",response);
        return response;
    }

    @Override
    public CancelSmsSendResponse cancelSmsSend(CancelSmsSendRequest cancelSmsSendRequest) {
        // Cancels through its own endpoint with the same appId, timestamp and sign stamping.
        // Unlike the send methods, it logs nothing before the post.
        String url = urlProperties.getBaseUrl() + urlProperties.getCancelSmsSendUrl();
        cancelSmsSendRequest.setAppId(urlProperties.getAppId());
        long ts = System.currentTimeMillis();
        String sign = Md5Utils.encrypt(Long.valueOf(urlProperties.getAppId()), urlProperties.getAppSecret(), ts);
        cancelSmsSendRequest.setSign(sign);
        cancelSmsSendRequest.setTimestamp(ts);
        CancelSmsSendResponse smsSendResponse = restTemplate.postForObject(url, cancelSmsSendRequest, CancelSmsSendResponse.class);
        LOGGER.info("取消短信发送的结果：{}",smsSendResponse);
        return smsSendResponse;
    }

}

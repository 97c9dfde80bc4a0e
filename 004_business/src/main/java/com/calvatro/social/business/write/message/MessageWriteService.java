/*
 * Declares the write side of the message center calls: sending in-site messages, app pushes and
 * SMS, editing and removing in-site message templates, and cancelling an SMS send. Each method
 * takes one request object and returns the matching response object.
 */
package com.calvatro.social.business.write.message;

import ody.soa.social.request.CancelSmsSendRequest;
import ody.soa.social.request.EditInnerTemplateRequest;
import ody.soa.social.request.RemoveInnerTemplateRequest;
import ody.soa.social.request.SendAppPushRequest;
import ody.soa.social.request.SendSiteInnerRequest;
import ody.soa.social.request.SendSmsRequest;
import ody.soa.social.response.CancelSmsSendResponse;
import ody.soa.social.response.EditInnerTemplateResponse;
import ody.soa.social.response.RemoveInnerTemplateResponse;
import ody.soa.social.response.SendAppPushResponse;
import ody.soa.social.response.SendSiteInnerResponse;
import ody.soa.social.response.SendSmsResponse;

/**
 * Implemented by MessageWriteServiceImpl, which signs each request and posts it to the message
 * center. Only the in-site and app push sends check the reply there, so callers of the other four
 * methods should read the response status themselves.
 */
public interface MessageWriteService {
    /**
     *  发送站内信
     * @param sendSiteInnerRequest
     * @return
     */
    public SendSiteInnerResponse sendInnerMessage(SendSiteInnerRequest sendSiteInnerRequest);

    /**
     *  发送app消息
     * @param sendAppPushRequest
     * @return
     */
    public SendAppPushResponse sendAppPushMessage(SendAppPushRequest sendAppPushRequest);

    /**
     * 发送短信
     * @param sendSmsRequest
     * @return
     */
    public SendSmsResponse sendSms(SendSmsRequest sendSmsRequest);

    /**
     * 编辑站内信消息模板
     * @param editInnerTemplateRequest
     * @return
     */
    public EditInnerTemplateResponse editInnerTemplate(EditInnerTemplateRequest editInnerTemplateRequest);

    /**
     * 移除站内信消息模板
     * @param removeInnerTemplateRequest
     * @return
     */
    public RemoveInnerTemplateResponse removeInnerTemplate(RemoveInnerTemplateRequest removeInnerTemplateRequest);


    /**
     * 取消短信发送
     * @param cancelSmsSendRequest
     * @return
     */
    public CancelSmsSendResponse cancelSmsSend(CancelSmsSendRequest cancelSmsSendRequest);
}

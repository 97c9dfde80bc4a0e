/*
 * Declares the write side of the message center. It sends in-site messages, app pushes and SMS,
 * edits and removes in-site templates, and cancels an SMS send. Each operation takes its own
 * request type wrapped in an InputDTO and answers a matching response in an OutputDTO.
 */
package ody.soa.social;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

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
 * 消息中心写服务
 */
public interface MessageCenterWriteService {

    OutputDTO<SendSiteInnerResponse> sendInnerMessage(InputDTO<SendSiteInnerRequest> inputDTO);

    OutputDTO<SendAppPushResponse> sendAppPush(InputDTO<SendAppPushRequest> inputDTO);

    OutputDTO<SendSmsResponse> sendSms(InputDTO<SendSmsRequest> inputDTO);

    /**
     * EditInnerTemplateRequest carries a template code and content alongside its appId, timestamp
     * and sign.
     */
    OutputDTO<EditInnerTemplateResponse> editInnerTemplate(InputDTO<EditInnerTemplateRequest> inputDTO);

    OutputDTO<RemoveInnerTemplateResponse> removeInnerTemplate(InputDTO<RemoveInnerTemplateRequest> inputDTO);

    OutputDTO<CancelSmsSendResponse> cancelSmsSend(InputDTO<CancelSmsSendRequest> inputDTO);
}

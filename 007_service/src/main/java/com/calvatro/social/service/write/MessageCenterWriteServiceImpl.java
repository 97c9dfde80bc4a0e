/*
 * Exposes six message-center write operations as SOA methods, each of which hands the request data
 * to the injected MessageWriteService and wraps the return value in a new OutputDTO. Every method
 * makes exactly one business call and then marks the output with code "0", flag TRUE and message
 * "success", whatever the returned object holds. There is no validation, retry or exception
 * handling here, so any exception from MessageWriteService leaves the method before an OutputDTO
 * is built. sendInnerMessage and cancelSmsSend log only the request, while the other four also log
 * the result.
 */
package com.calvatro.social.service.write;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.annotation.SoaMethodRegister;
import com.calvatro.soa.annotation.SoaServiceRegister;
import com.calvatro.social.business.write.message.MessageWriteService;

import ody.soa.social.MessageCenterWriteService;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered both as the SOA provider for MessageCenterWriteService and as a Spring bean with an
 * explicit name; the order of the two annotations makes no difference to Java.
 */
@SoaServiceRegister(desc = "消息中心写服务", interfaceClass = MessageCenterWriteService.class)
@Service("messageCenterWriteServiceImpl")
public class MessageCenterWriteServiceImpl implements MessageCenterWriteService {
    private static final Logger LOGGER = LoggerFactory.getLogger(MessageCenterWriteServiceImpl.class);
    /**
     * These values are shared by every method below, and since no branch sets another code, a
     * normal return always carries "0" and MSG_SUCCESS.
     */
    private static final String CODE_SUCCESS = "0";
    private static final String MSG_SUCCESS = "success";

    /**
     * Spring injects this field; without container wiring it stays null, and every method would
     * then throw a NullPointerException at its delegate call.
     */
    @Autowired
    private MessageWriteService messageWriteService;

    @Override
    @SoaMethodRegister(desc = "发送站内信")
    public OutputDTO<SendSiteInnerResponse> sendInnerMessage(InputDTO<SendSiteInnerRequest> sendSiteInnerRequestInputDTO) {
        LOGGER.info("开始发送站内信:{}",sendSiteInnerRequestInputDTO.getData());
        // The business result is not logged, so the request line above is this call's only log
        // entry in this class.
        SendSiteInnerResponse response = messageWriteService.sendInnerMessage(sendSiteInnerRequestInputDTO.getData());
        OutputDTO<SendSiteInnerResponse> responseOutputDTO = new OutputDTO<>();
        responseOutputDTO.setData(response);
        responseOutputDTO.setFlag(Boolean.TRUE);
        responseOutputDTO.setCode(CODE_SUCCESS);
        responseOutputDTO.setSuccessMsg(MSG_SUCCESS);
        return responseOutputDTO;
    }

    @Override
    @SoaMethodRegister(desc = "发送app推送")
    public OutputDTO<SendAppPushResponse> sendAppPush(InputDTO<SendAppPushRequest> sendAppPushRequestInputDTO) {
        LOGGER.info("开始发送app推送消息：{}",sendAppPushRequestInputDTO.getData());
        // The delegate method is sendAppPushMessage rather than sendAppPush, and its result is
        // logged before it is wrapped.
        SendAppPushResponse appPushResponse = messageWriteService.sendAppPushMessage(sendAppPushRequestInputDTO.getData());
        LOGGER.info("开始发送app推送的结果：{}",appPushResponse);
        OutputDTO<SendAppPushResponse> outputDTO = new OutputDTO<>();
        outputDTO.setData(appPushResponse);
        outputDTO.setCode(CODE_SUCCESS);
        outputDTO.setSuccessMsg(MSG_SUCCESS);
        outputDTO.setFlag(Boolean.TRUE);
        return outputDTO;
    }

    @Override
    @SoaMethodRegister(desc = "发送短信")
    public OutputDTO<SendSmsResponse> sendSms(InputDTO<SendSmsRequest> sendSmsRequestInputDTO) {
        LOGGER.info("开始发送短信：{}", sendSmsRequestInputDTO.getData());
        // The SMS result is logged on the next line before wrapping, so the log shows exactly what
        // the business service returned, even when the output is still reported as a success.
        SendSmsResponse sendSmsResponse = messageWriteService.sendSms(sendSmsRequestInputDTO.getData());
        LOGGER.info("发送短信结果：{}",sendSmsResponse);
        OutputDTO<SendSmsResponse> sendSmsResponseOutputDTO = new OutputDTO<>();
        sendSmsResponseOutputDTO.setData(sendSmsResponse);
        sendSmsResponseOutputDTO.setCode(CODE_SUCCESS);
        sendSmsResponseOutputDTO.setSuccessMsg(MSG_SUCCESS);
        sendSmsResponseOutputDTO.setFlag(Boolean.TRUE);
        return sendSmsResponseOutputDTO;
    }

    @Override
    @SoaMethodRegister(desc = "编辑站内信模板")
    public OutputDTO<EditInnerTemplateResponse> editInnerTemplate(InputDTO<EditInnerTemplateRequest> innerTemplateRequestInputDTO) {
        LOGGER.info("开始编辑站内信模板：{}",innerTemplateRequestInputDTO.getData());
        EditInnerTemplateResponse editInnerTemplateResponse = messageWriteService.editInnerTemplate(innerTemplateRequestInputDTO.getData());
        LOGGER.info("编辑站内信模板结果：{}",editInnerTemplateResponse);
        // The raw new OutputDTO() without the diamond causes an unchecked conversion warning, but
        // the variable's declared type still ties setData to EditInnerTemplateResponse.
        OutputDTO<EditInnerTemplateResponse> innerTemplateResponseOutputDTO = new OutputDTO();
        innerTemplateResponseOutputDTO.setData(editInnerTemplateResponse);
        innerTemplateResponseOutputDTO.setCode(CODE_SUCCESS);
        // The primitive true is passed here where the other methods pass Boolean.TRUE; through
        // boxing or unboxing, both forms set the same flag value.
        innerTemplateResponseOutputDTO.setFlag(true);
        innerTemplateResponseOutputDTO.setSuccessMsg(MSG_SUCCESS);
        return innerTemplateResponseOutputDTO;
    }

    @Override
    @SoaMethodRegister(desc = "移除站内信模板")
    public OutputDTO<RemoveInnerTemplateResponse> removeInnerTemplate(InputDTO<RemoveInnerTemplateRequest> requestInputDTO) {
        LOGGER.info("开始移除站内信模板：{}",requestInputDTO.getData());
        // Removal is entirely up to the business service; this layer forwards only the request
        // data and does not inspect the response before reporting success.
        RemoveInnerTemplateResponse response = messageWriteService.removeInnerTemplate(requestInputDTO.getData());
        LOGGER.info("移除站内信模板的结果：{}",response);
        OutputDTO<RemoveInnerTemplateResponse> responseOutputDTO = new OutputDTO<>();
        responseOutputDTO.setData(response);
        responseOutputDTO.setCode(CODE_SUCCESS);
        responseOutputDTO.setFlag(Boolean.TRUE);
        responseOutputDTO.setSuccessMsg(MSG_SUCCESS);
        return responseOutputDTO;
    }

    @Override
    @SoaMethodRegister(desc = "取消站内信发送")
    public OutputDTO<CancelSmsSendResponse> cancelSmsSend(InputDTO<CancelSmsSendRequest> cancelSmsSendRequestInputDTO) {
        // Only the request is logged; the cancel result goes back to the caller without a log
        // entry and, as elsewhere, is reported as a success regardless of its contents.
        LOGGER.info("开始取消短信发送：{}",cancelSmsSendRequestInputDTO.getData());
        CancelSmsSendResponse smsSendResponse = messageWriteService.cancelSmsSend(cancelSmsSendRequestInputDTO.getData());
        OutputDTO<CancelSmsSendResponse> cancelSmsSendResponseOutputDTO = new OutputDTO<>();
        cancelSmsSendResponseOutputDTO.setData(smsSendResponse);
        cancelSmsSendResponseOutputDTO.setFlag(Boolean.TRUE);
        cancelSmsSendResponseOutputDTO.setSuccessMsg(MSG_SUCCESS);
        cancelSmsSendResponseOutputDTO.setCode(CODE_SUCCESS);
        return cancelSmsSendResponseOutputDTO;
    }
}

/*
 * Serves message-center write actions under /jzt/message/write: sending SMS, app push and site
 * messages, and editing or removing internal message templates. Each handler reads and validates
 * its request body, forwards it to one MessageWriteService method, and returns that result through
 * the inherited returnSuccess.
 */
package com.calvatro.social.web.write.action;

import com.calvatro.social.business.write.message.MessageWriteService;
import com.calvatro.social.web.ApiBaseAction;
import com.calvatro.social.web.ApiOutputDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import ody.soa.social.request.EditInnerTemplateRequest;
import ody.soa.social.request.RemoveInnerTemplateRequest;
import ody.soa.social.request.SendAppPushRequest;
import ody.soa.social.request.SendSiteInnerRequest;
import ody.soa.social.request.SendSmsRequest;
import ody.soa.social.response.EditInnerTemplateResponse;
import ody.soa.social.response.SendAppPushResponse;
import ody.soa.social.response.SendSmsResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 外部系统调用的消息中心入口类 用于发送，更新，删除
 */
@Api(value = "MessageCenter-YF", tags = "远帆写消息中心对接api")
@RestController
@RequestMapping(value = "/jzt/message/write")
public class MessageCenterWriteAction extends ApiBaseAction {
    /**
     * This field is injected by Spring and is the only collaborator, shared by all five handlers.
     */
    @Autowired
    private MessageWriteService messageWriteService;

    /**
     * The handler is mapped to GET yet reads a validated JSON body, as every handler in this class
     * does.
     */
    @ApiOperation("发送短信")
    @GetMapping("/sendSms")
    public ApiOutputDTO<SendSmsResponse> sendSms(@RequestBody @Valid SendSmsRequest sendSmsRequest) {
        return returnSuccess(messageWriteService.sendSms(sendSmsRequest));
    }

    @ApiOperation("发送app push消息")
    @GetMapping("/sendAppPush")
    public ApiOutputDTO<SendAppPushResponse> sendAppPush(@RequestBody @Valid SendAppPushRequest sendAppPushRequest) {
        // The handler and service method names differ here: sendAppPush delegates to
        // sendAppPushMessage.
        return returnSuccess(messageWriteService.sendAppPushMessage(sendAppPushRequest));
    }

    @ApiOperation("编辑站内信模板")
    @GetMapping("/editTemplate")
    public ApiOutputDTO<EditInnerTemplateResponse> editTemplate(@RequestBody @Valid EditInnerTemplateRequest editInnerTemplateRequest) {
        // A body that fails its @Valid constraints is rejected before this call, so the service
        // only sees requests that passed validation.
        return returnSuccess(messageWriteService.editInnerTemplate(editInnerTemplateRequest));
    }

    @ApiOperation("移除站内信消息模板")
    @GetMapping("/removeTemplate")
    public ApiOutputDTO<?> removeTemplate(@RequestBody @Valid RemoveInnerTemplateRequest removeInnerTemplateRequest) {
        // ApiOutputDTO<?> leaves the payload type to removeInnerTemplate, and its result is
        // wrapped as is.
        return returnSuccess(messageWriteService.removeInnerTemplate(removeInnerTemplateRequest));
    }

    @ApiOperation("发送站内信")
    @GetMapping("/sendInnerMsg")
    public ApiOutputDTO<?> sendInnerMsg(@RequestBody @Valid SendSiteInnerRequest sendSiteInnerRequest) {
        // Exceptions thrown by sendInnerMessage propagate out of the handler and are not wrapped
        // by returnSuccess.
        return returnSuccess(messageWriteService.sendInnerMessage(sendSiteInnerRequest));
    }
}

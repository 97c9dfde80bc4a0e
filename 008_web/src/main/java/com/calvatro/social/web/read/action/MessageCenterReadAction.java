/*
 * Serves read-only message-center queries over HTTP under /jzt/message/read: SMS send details, SMS
 * batch results, app push results, and internal message templates. Each handler binds its request
 * object from the body, has Spring validate it, and passes it unchanged to the one injected
 * MessageReadService. It then hands the result to the inherited returnSuccess to build the
 * ApiOutputDTO. The handlers share no state beyond that service, and they need no call order.
 */
package com.calvatro.social.web.read.action;

import com.calvatro.social.business.read.manage.message.MessageReadService;
import com.calvatro.social.web.ApiBaseAction;
import com.calvatro.social.web.ApiOutputDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import ody.soa.social.request.QueryAppPushPageRequest;
import ody.soa.social.request.QueryInnerTemplateDetailRequest;
import ody.soa.social.request.QueryMessageTemplateRequest;
import ody.soa.social.request.QuerySmsBatchListRequest;
import ody.soa.social.request.QuerySmsDetailRequest;
import ody.soa.social.response.QueryAppPushPageResponse;
import ody.soa.social.response.QueryInnerTemplateDetailResponse;
import ody.soa.social.response.QueryMessageTemplatePageResponse;
import ody.soa.social.response.QuerySmsDetailResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 外部系统调用入口，消息中心
 */
@Api(value = "MessageReadCenter-YF", tags = "远帆读消息中心对接api")
@RestController
@RequestMapping("/jzt/message/read")
public class MessageCenterReadAction extends ApiBaseAction {
    /**
     * Spring injects this field after construction, so it stays null if the class is created
     * outside the container. Every handler here depends on it.
     */
    @Autowired
    private MessageReadService messageReadService;

    @ApiOperation(value = "查询短信发送详情")
    @GetMapping(value = "/querySmsDetail")
    public ApiOutputDTO<QuerySmsDetailResponse> querySmsDetail(@RequestBody @Valid QuerySmsDetailRequest querySmsDetailRequest) {
        // Nothing here catches exceptions, so a failure in the service propagates out of the
        // handler and never reaches returnSuccess.
        return returnSuccess(messageReadService.querySmsDetail(querySmsDetailRequest));
    }

    @ApiOperation(value = "批次查询sms短信发送结果")
    @GetMapping("/querySmsBatchList")
    public ApiOutputDTO<?> querySmsBatchList(@RequestBody @Valid QuerySmsBatchListRequest smsBatchListRequest) {
        // ApiOutputDTO<?> leaves the payload type open, so whatever querySmsBatchList returns is
        // wrapped as is.
        return returnSuccess(messageReadService.querySmsBatchList(smsBatchListRequest));
    }

    @ApiOperation(value = "分页查询app推送的结果")
    @GetMapping("/queryAppPushPageRes")
    public ApiOutputDTO<QueryAppPushPageResponse> queryAppPushPageRes(@RequestBody @Valid QueryAppPushPageRequest queryAppPushPageRequest) {
        return returnSuccess(messageReadService.queryAppPushPageRes(queryAppPushPageRequest));
    }

    @ApiOperation(value = "查询模板消息详情")
    @GetMapping("/queryInnerTemplateDetail")
    public ApiOutputDTO<QueryInnerTemplateDetailResponse> queryInnerTemplateDetail(@RequestBody @Valid QueryInnerTemplateDetailRequest queryInnerTemplateDetailRequest) {
        return returnSuccess(messageReadService.queryInnerTemplateDetail(queryInnerTemplateDetailRequest));
    }

    @ApiOperation(value = "分页查询模板消息")
    @GetMapping("/queryMessageTemplatePage")
    public ApiOutputDTO<QueryMessageTemplatePageResponse> queryMessageTemplatePage(@RequestBody @Valid QueryMessageTemplateRequest queryMessageTemplateRequest) {
        return returnSuccess(messageReadService.queryMessageTemplatePage(queryMessageTemplateRequest));
    }
}

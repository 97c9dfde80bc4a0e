/*
 * Exposes five read-only message-center queries as SOA methods, each of which delegates to the
 * injected MessageReadService and wraps its answer in an OutputDTO. Every method follows the same
 * fixed sequence: it logs the request, calls the business service once with the request's data,
 * copies the returned object into a fresh OutputDTO, stamps it with code "0", flag TRUE and
 * message "success", logs the result and returns. No state beyond the injected service and the
 * constants is shared between calls. No method checks the returned value or catches exceptions, so
 * a failure in MessageReadService propagates to the caller instead of producing an OutputDTO.
 */
package com.calvatro.social.service.read;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.annotation.SoaMethodRegister;
import com.calvatro.soa.annotation.SoaServiceRegister;
import com.calvatro.social.business.read.manage.message.MessageReadService;

import ody.soa.social.MessageCenterReadService;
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
import org.springframework.stereotype.Service;

/**
 * Registered twice: as a Spring bean under an explicit name, and through SoaServiceRegister as the
 * SOA provider for the MessageCenterReadService interface that the class also implements.
 */
@Service("messageCenterReadServiceImpl")
@SoaServiceRegister(desc = "消息中心读服务" ,interfaceClass = MessageCenterReadService.class)
public class MessageCenterReadServiceImpl implements MessageCenterReadService {
    private static final Logger LOGGER = LoggerFactory.getLogger(MessageCenterReadServiceImpl.class);

    /**
     * Field injection means Spring sets this after construction; an instance created with new
     * keeps it null, and the first call to any method would then throw a NullPointerException.
     */
    @Autowired
    private MessageReadService messageReadService;

    /**
     * No path in this class ever sets a different code, so a method that returns normally always
     * reports "0".
     */
    private static final String CODE_SUCCESS = "0";

    private static final String SUCCESS_MSG = "success";

    @Override
    @SoaMethodRegister(desc = "分页查询站内信消息模板列表")
    public OutputDTO<QueryMessageTemplatePageResponse> queryMessageTemplatePage(InputDTO<QueryMessageTemplateRequest> inputDTO) {
        LOGGER.info("开始分页查询站内信模板：{}",inputDTO.getData());
        // Only the unwrapped request data is forwarded; nothing else carried by the InputDTO
        // reaches the business service.
        QueryMessageTemplatePageResponse pageResponse = messageReadService.queryMessageTemplatePage(inputDTO.getData());
        OutputDTO<QueryMessageTemplatePageResponse> pageResponseOutputDTO = new OutputDTO<>();
        pageResponseOutputDTO.setData(pageResponse);
        // These are set unconditionally, so even a null pageResponse comes back marked as a
        // success.
        pageResponseOutputDTO.setCode(CODE_SUCCESS);
        pageResponseOutputDTO.setFlag(Boolean.TRUE);
        pageResponseOutputDTO.setSuccessMsg(SUCCESS_MSG);
        LOGGER.info("分页查询站内信模板结果：{}", pageResponse);
        return pageResponseOutputDTO;
    }

    @Override
    @SoaMethodRegister(desc = "查询站内信模板详情")
    public OutputDTO<QueryInnerTemplateDetailResponse> queryInnerTemplateDetail(InputDTO<QueryInnerTemplateDetailRequest> inputDTO) {
        LOGGER.info("开始查询站内信模板详情：{}",inputDTO.getData());
        QueryInnerTemplateDetailResponse detailResponse = messageReadService.queryInnerTemplateDetail(inputDTO.getData());
        OutputDTO<QueryInnerTemplateDetailResponse> detailResponseOutputDTO = new OutputDTO<>();
        detailResponseOutputDTO.setCode(CODE_SUCCESS);
        detailResponseOutputDTO.setData(detailResponse);
        detailResponseOutputDTO.setFlag(Boolean.TRUE);
        detailResponseOutputDTO.setSuccessMsg(SUCCESS_MSG);
        LOGGER.info("查询站内信模板详情的结果：{}",detailResponse);
        return detailResponseOutputDTO;
    }

	@Override
	@SoaMethodRegister
	public OutputDTO<QuerySmsBatchListResponse> querySmsBatchList(InputDTO<QuerySmsBatchListRequest> querySmsBatchListRequestInputDTO) {
		LOGGER.info("开始批量查询短信发送结果:{}",querySmsBatchListRequestInputDTO.getData());
		QuerySmsBatchListResponse smsBatchListResponse = messageReadService.querySmsBatchList(querySmsBatchListRequestInputDTO.getData());
		OutputDTO<QuerySmsBatchListResponse> smsBatchListResponseOutputDTO = new OutputDTO<>();
		smsBatchListResponseOutputDTO.setData(smsBatchListResponse);
		smsBatchListResponseOutputDTO.setCode(CODE_SUCCESS);
		smsBatchListResponseOutputDTO.setFlag(Boolean.TRUE);
		smsBatchListResponseOutputDTO.setSuccessMsg(SUCCESS_MSG);
		LOGGER.info("查询批量短信发送结果：{}",smsBatchListResponse);
		return smsBatchListResponseOutputDTO;
	}

    @Override
    @SoaMethodRegister(desc = "查询短信详情")
    public OutputDTO<QuerySmsDetailResponse> querySmsDetail(InputDTO<QuerySmsDetailRequest> smsDetailRequestInputDTO) {
        // The whole InputDTO, not getData(), goes to the logger here, so this line records the
        // wrapper's string form.
        LOGGER.info("开始查询短信发送记录：{}",smsDetailRequestInputDTO);
        QuerySmsDetailResponse smsDetailResponse = messageReadService.querySmsDetail(smsDetailRequestInputDTO.getData());
        OutputDTO<QuerySmsDetailResponse> smsBatchListResponseOutputDTO = new OutputDTO<>();
        smsBatchListResponseOutputDTO.setData(smsDetailResponse);
        smsBatchListResponseOutputDTO.setCode(CODE_SUCCESS);
        smsBatchListResponseOutputDTO.setFlag(Boolean.TRUE);
        smsBatchListResponseOutputDTO.setSuccessMsg(SUCCESS_MSG);
        LOGGER.info("查询短信发送记录的结果：{}",smsDetailResponse);
        return smsBatchListResponseOutputDTO;
    }

    @Override
    @SoaMethodRegister(desc = "分页查询app推送结果")
    public OutputDTO<QueryAppPushPageResponse> queryAppPushPage(InputDTO<QueryAppPushPageRequest> appPushPageRequestInputDTO) {
        LOGGER.info("开始分页查询app推送的结果：{}",appPushPageRequestInputDTO.getData());
        // The delegate here is queryAppPushPageRes; its result is wrapped exactly like the other
        // queries.
        QueryAppPushPageResponse pageResponse = messageReadService.queryAppPushPageRes(appPushPageRequestInputDTO.getData());
        OutputDTO<QueryAppPushPageResponse> pageResponseOutputDTO = new OutputDTO<>();
        pageResponseOutputDTO.setData(pageResponse);
        pageResponseOutputDTO.setCode(CODE_SUCCESS);
        pageResponseOutputDTO.setFlag(Boolean.TRUE);
        pageResponseOutputDTO.setSuccessMsg(SUCCESS_MSG);
        LOGGER.info("分页查询app推送结果：{}",pageResponse);
        return pageResponseOutputDTO;
    }
}

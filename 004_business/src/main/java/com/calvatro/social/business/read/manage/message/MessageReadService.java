/*
 * Declares the read side of the message center calls: paged queries of in-site message templates
 * and app push records, the detail of one template, and SMS send results by batch and by message.
 * Every method takes one request object and returns one response object, and the interface holds
 * no shared state.
 */
package com.calvatro.social.business.read.manage.message;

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

/**
 * Implemented by MessageReadServiceImpl, which signs each request and posts it over HTTP.
 * MessageWriteServiceImpl calls queryInnerTemplateDetail through this interface before it sends an
 * in-site message.
 */
public interface MessageReadService {

    /**
     * 分页查询站内信消息模板
     *
     * @param messageTemplateRequest
     * @return
     */
    public QueryMessageTemplatePageResponse queryMessageTemplatePage(QueryMessageTemplateRequest messageTemplateRequest);

    /**
     * 查询站内信模板详情
     *
     * @param queryInnerTemplateDetailRequest
     * @return
     */
    public QueryInnerTemplateDetailResponse queryInnerTemplateDetail(QueryInnerTemplateDetailRequest queryInnerTemplateDetailRequest);

    /**
     * 批次查询短信发送结果
     *
     * @param smsBatchListRequest
     * @return
     */
    public QuerySmsBatchListResponse querySmsBatchList(QuerySmsBatchListRequest smsBatchListRequest);

    /**
     * 查询短信发送明细
     *
     * @param smsDetailRequest
     * @return
     */
    public QuerySmsDetailResponse querySmsDetail(QuerySmsDetailRequest smsDetailRequest);

    /**
     * 分页查询app推送记录
     *
     * @param queryAppPushPageRequest
     * @return
     */
    public QueryAppPushPageResponse queryAppPushPageRes(QueryAppPushPageRequest queryAppPushPageRequest);
}

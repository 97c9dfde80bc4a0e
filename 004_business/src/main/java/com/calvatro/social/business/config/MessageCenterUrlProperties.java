/*
 * Holds the settings that Spring Boot binds from properties under the prefix message.jzt. These
 * are an app id and secret, a base address, and one endpoint address for each message-center
 * operation: SMS, app push, in-site messages and in-site message templates. The class only stores
 * values; it does not join baseUrl with the other addresses or check any of them. Binding goes
 * through the setters, and a property left out of the configuration stays null, so every caller of
 * a getter must handle null.
 */
package com.calvatro.social.business.config;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Relaxed binding maps keys such as message.jzt.send-sms-url or message.jzt.sendSmsUrl onto
 * sendSmsUrl. Renaming a field changes the key it reads, so existing configuration would stop
 * reaching it without any error.
 */
@ConfigurationProperties(prefix = "message.jzt")
public class MessageCenterUrlProperties {

    /**
     * Credentials for the message center, held as plain strings and returned unchanged by their
     * getters.
     */
    private String appId;
    private String appSecret;
    /**
     * 消息中心基础地址
     */
    private String baseUrl;
    /**
     * 短信 - 查询消息详情url
     */
    private String querySmsDetailUrl;
    /**
     * 短信 - 查询消息列表url
     */
    private String querySmsListDetailUrl;
    /**
     * 短信 - 撤销发送消息url
     */
    private String cancelSmsSendUrl;
    /**
     * 短信 - 发送短信消息url
     */
    private String sendSmsUrl;

    /**
     * App 通知用户查询接口
     */
    private String queryAppPushUserUrl;

    /**
     * app应用查询接口(分页)
     */
    private String queryAppPushUserPageUrl;

    /**
     * App 通知用户操作接口
     */
    private String editAppPushUserUrl;
    /**
     * app发送接口
     */
    private String appPushSendUrl;
    /**
     * app读取消息接口
     */
    private String appPushReadUrl;
    /**
     * app发送结果查询接口
     */
    private String appPushQueryResultUrl;
    /**
     * 批量删除app用户绑定接口
     */
    private String appPushDeleteUserUrl;
    /**
     * 发送站内消息接口
     */
    private String innerSendMsgUrl;
    /**
     * 读取站内消息接口
     */
    private String innerReadMsgUrl;
    /**
     * 站内消息分页查询接口
     */
    private String innerMsgPageUrl;
    /**
     * 站内消息模板编辑接口
     */
    private String innerMsgTemplateEditUrl;
    /**
     * 站内消息模板删除接口
     */
    private String innerMsgTemplateRemoveUrl;
    /**
     * 站内消息模板分页接口
     */
    private String innerMsgTemplatePageUrl;
    /**
     * 站内消息模板详情接口
     */
    private String innerMsgTemplateDetailUrl;


    /**
     * Binding relies on each setter below because the class has no binding constructor. Removing a
     * setter leaves that property unbound and its getter returning null.
     */
    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    /**
     * Kept separate from the per-operation addresses; how the two combine is decided by the code
     * that reads them.
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getQuerySmsDetailUrl() {
        return querySmsDetailUrl;
    }

    public void setQuerySmsDetailUrl(String querySmsDetailUrl) {
        this.querySmsDetailUrl = querySmsDetailUrl;
    }

    public String getQuerySmsListDetailUrl() {
        return querySmsListDetailUrl;
    }

    public void setQuerySmsListDetailUrl(String querySmsListDetailUrl) {
        this.querySmsListDetailUrl = querySmsListDetailUrl;
    }

    public String getCancelSmsSendUrl() {
        return cancelSmsSendUrl;
    }

    public void setCancelSmsSendUrl(String cancelSmsSendUrl) {
        this.cancelSmsSendUrl = cancelSmsSendUrl;
    }

    public String getSendSmsUrl() {
        return sendSmsUrl;
    }

    public void setSendSmsUrl(String sendSmsUrl) {
        this.sendSmsUrl = sendSmsUrl;
    }

    public String getQueryAppPushUserUrl() {
        return queryAppPushUserUrl;
    }

    public void setQueryAppPushUserUrl(String queryAppPushUserUrl) {
        this.queryAppPushUserUrl = queryAppPushUserUrl;
    }

    public String getQueryAppPushUserPageUrl() {
        return queryAppPushUserPageUrl;
    }

    public void setQueryAppPushUserPageUrl(String queryAppPushUserPageUrl) {
        this.queryAppPushUserPageUrl = queryAppPushUserPageUrl;
    }

    public String getEditAppPushUserUrl() {
        return editAppPushUserUrl;
    }

    public void setEditAppPushUserUrl(String editAppPushUserUrl) {
        this.editAppPushUserUrl = editAppPushUserUrl;
    }

    public String getAppPushSendUrl() {
        return appPushSendUrl;
    }

    public void setAppPushSendUrl(String appPushSendUrl) {
        this.appPushSendUrl = appPushSendUrl;
    }

    public String getAppPushReadUrl() {
        return appPushReadUrl;
    }

    public void setAppPushReadUrl(String appPushReadUrl) {
        this.appPushReadUrl = appPushReadUrl;
    }

    public String getAppPushQueryResultUrl() {
        return appPushQueryResultUrl;
    }

    public void setAppPushQueryResultUrl(String appPushQueryResultUrl) {
        this.appPushQueryResultUrl = appPushQueryResultUrl;
    }

    public String getAppPushDeleteUserUrl() {
        return appPushDeleteUserUrl;
    }

    public void setAppPushDeleteUserUrl(String appPushDeleteUserUrl) {
        this.appPushDeleteUserUrl = appPushDeleteUserUrl;
    }

    /**
     * The in-site message keys are bound one by one, like the SMS and app push keys. Nothing
     * checks that a group is complete, so a partly configured group yields null for each missing
     * address.
     */
    public String getInnerSendMsgUrl() {
        return innerSendMsgUrl;
    }

    public void setInnerSendMsgUrl(String innerSendMsgUrl) {
        this.innerSendMsgUrl = innerSendMsgUrl;
    }

    public String getInnerReadMsgUrl() {
        return innerReadMsgUrl;
    }

    public void setInnerReadMsgUrl(String innerReadMsgUrl) {
        this.innerReadMsgUrl = innerReadMsgUrl;
    }

    public String getInnerMsgPageUrl() {
        return innerMsgPageUrl;
    }

    public void setInnerMsgPageUrl(String innerMsgPageUrl) {
        this.innerMsgPageUrl = innerMsgPageUrl;
    }

    public String getInnerMsgTemplateEditUrl() {
        return innerMsgTemplateEditUrl;
    }

    public void setInnerMsgTemplateEditUrl(String innerMsgTemplateEditUrl) {
        this.innerMsgTemplateEditUrl = innerMsgTemplateEditUrl;
    }

    public String getInnerMsgTemplateRemoveUrl() {
        return innerMsgTemplateRemoveUrl;
    }

    public void setInnerMsgTemplateRemoveUrl(String innerMsgTemplateRemoveUrl) {
        this.innerMsgTemplateRemoveUrl = innerMsgTemplateRemoveUrl;
    }

    public String getInnerMsgTemplatePageUrl() {
        return innerMsgTemplatePageUrl;
    }

    public void setInnerMsgTemplatePageUrl(String innerMsgTemplatePageUrl) {
        this.innerMsgTemplatePageUrl = innerMsgTemplatePageUrl;
    }

    public String getInnerMsgTemplateDetailUrl() {
        return innerMsgTemplateDetailUrl;
    }

    public void setInnerMsgTemplateDetailUrl(String innerMsgTemplateDetailUrl) {
        this.innerMsgTemplateDetailUrl = innerMsgTemplateDetailUrl;
    }
}

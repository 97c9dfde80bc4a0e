/*
 * Describes a message type configuration: its category, sending window, landing page templates,
 * warning type, receiver, channel, node, template variables, on/off status, title and content,
 * owning company, OMC app id and key values, verification code expiry, and a status list per
 * notification method. All methods are plain accessors with no defaults or checks. Times and the
 * expiry are kept as Strings and the status list as json-lib JSONObject elements, so the code that
 * reads them does the parsing and interpretation.
 */
package com.calvatro.social.model.remote.other.dto;

import java.io.Serializable;
import java.util.List;

import net.sf.json.JSONObject;

/**
 * Implements Serializable with no declared serialVersionUID, so the runtime computes one from the
 * class structure and any field change alters it.
 */
public class MessageTypeDTO implements Serializable{

    /**
     * A Long rather than a long, so an unset category id is null rather than 0.
     */
    private Long messageCategoryId;

    private String messageCategoryName;

    /*** 批次发送开始时间 */

    private String startTime;

    /*** 批次发送结束时间 */

    private String endTime;

    /*** 落地页类型*/
    private Integer landPageType;

    /*** H5 落地页模板*/
    private String h5landPageTemplate;

    /*** app 落地页模板*/
    private String  appLandPageTemplate;


    /*** 消息预警类型*/
    private String messageWarnType;

    /*** 消息接受者 针对skCustomer 不针对ao_user 所以 必须为前台登录用户 */
    private String messageReceiver;

    /*** 消息类型 邮件 短信 系统内消息*/
    private String messageType;

    /*** 消息节点*/
    private String messageNode;

    /*** 消息模板变量*/
    private String messageVar;

    /*** 通知上下架状态 true 开 false 关*/
    private Boolean status;

    /*** 模板标题*/
    private String title;

    /*** 模板编码*/
    private String omcTemplateCode;

    /*** 消息内容*/
    private String content;

    /*** 公司id*/
    private Long companyId;


    /*** OMC 应用id*/
    private String omcAppId;

    /*** app 密钥*/
    private String omcAppSecretCode;

    /*** 验证码过期秒数*/
    private String authCodeExpireSecond;

    /*** 通知方式上下架状态*/
    private List<JSONObject> messageWarnTypeStatusList;

    public List<JSONObject> getMessageWarnTypeStatusList() {
        // Returns the list reference itself, so adding or removing elements through it changes
        // this object; the value is null until the setter runs.
        return messageWarnTypeStatusList;
    }

    public void setMessageWarnTypeStatusList(List<JSONObject> messageWarnTypeStatusList) {
        this.messageWarnTypeStatusList = messageWarnTypeStatusList;
    }

    public String getAuthCodeExpireSecond() {
        // The expiry is a String that nothing here parses, so a consumer converting it with
        // Integer.parseInt gets NumberFormatException for null, empty or non-numeric text.
        return authCodeExpireSecond;
    }

    public void setAuthCodeExpireSecond(String authCodeExpireSecond) {
        this.authCodeExpireSecond = authCodeExpireSecond;
    }

    public String getOmcAppSecretCode() {
        return omcAppSecretCode;
    }

    public void setOmcAppSecretCode(String omcAppSecretCode) {
        this.omcAppSecretCode = omcAppSecretCode;
    }

    public String getOmcAppId() {
        return omcAppId;
    }

    public void setOmcAppId(String omcAppId) {
        this.omcAppId = omcAppId;
    }

    public Long getMessageCategoryId() {
        return messageCategoryId;
    }

    public void setMessageCategoryId(Long messageCategoryId) {
        this.messageCategoryId = messageCategoryId;
    }

    public String getMessageCategoryName() {
        return messageCategoryName;
    }

    public void setMessageCategoryName(String messageCategoryName) {
        this.messageCategoryName = messageCategoryName;
    }

    public String getStartTime() {
        // startTime and endTime are unparsed Strings with no check that start comes before end;
        // comparing them as text orders them correctly only if both use the same fixed-width
        // format.
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getLandPageType() {
        // landPageType is an Integer code, and nothing here decides whether h5landPageTemplate or
        // appLandPageTemplate applies.
        return landPageType;
    }

    public void setLandPageType(Integer landPageType) {
        this.landPageType = landPageType;
    }

    public String getH5landPageTemplate() {
        return h5landPageTemplate;
    }

    public void setH5landPageTemplate(String h5landPageTemplate) {
        this.h5landPageTemplate = h5landPageTemplate;
    }

    public String getAppLandPageTemplate() {
        return appLandPageTemplate;
    }

    public void setAppLandPageTemplate(String appLandPageTemplate) {
        this.appLandPageTemplate = appLandPageTemplate;
    }

    public String getMessageWarnType() {
        return messageWarnType;
    }

    public void setMessageWarnType(String messageWarnType) {
        this.messageWarnType = messageWarnType;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageReceiver() {
        return messageReceiver;
    }

    public void setMessageReceiver(String messageReceiver) {
        this.messageReceiver = messageReceiver;
    }

    public String getMessageVar() {
        return messageVar;
    }

    public void setMessageVar(String messageVar) {
        this.messageVar = messageVar;
    }

    public Long getCompanyId() {
        // companyId is stored without validation and apart from omcAppId; this value is the only
        // link between a message type and a company in this class.
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Boolean getStatus() {
        // This is a Boolean wrapper, so null means the status was never set, and unboxing it in a
        // condition such as if (dto.getStatus()) throws NullPointerException.
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessageNode() {
        return messageNode;
    }

    public void setMessageNode(String messageNode) {
        this.messageNode = messageNode;
    }

    public String getOmcTemplateCode() {
        return omcTemplateCode;
    }

    public void setOmcTemplateCode(String omcTemplateCode) {
        this.omcTemplateCode = omcTemplateCode;
    }
}

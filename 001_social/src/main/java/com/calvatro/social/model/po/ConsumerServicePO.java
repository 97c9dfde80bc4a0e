/*
 * Carries the settings for two customer-service integrations in one Serializable object. Per the
 * Swagger descriptions, merchantId through userKey serve one provider and siteId through userLevel
 * serve the other. Each field is a String with a plain accessor pair, so nothing here links the
 * two groups or checks which one is filled.
 */
package com.calvatro.social.model.po;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel
public class ConsumerServicePO implements Serializable {
    @ApiModelProperty(value = "udesk客服所需参数")
    private String merchantId;
    @ApiModelProperty(value = "udesk客服所需参数")
    private String pageCode;
    @ApiModelProperty(value = "udesk客服所需参数")
    private String domain;
    @ApiModelProperty(value = "udesk客服所需参数")
    private String appKey;
    @ApiModelProperty(value = "udesk客服所需参数")
    private String appId;
    @ApiModelProperty(value = "udesk客服所需参数")
    private String code;
    @ApiModelProperty(value = "udesk客服所需参数")
    private String link;
    @ApiModelProperty(value = "udesk客服所需参数")
    private String scriptUrl;
    @ApiModelProperty(value = "udesk客服所需参数")
    private String userKey;
    @ApiModelProperty(value = "小能客服所需参数")
    private String siteId;
    @ApiModelProperty(value = "小能客服所需参数")
    private String settingId;
    @ApiModelProperty(value = "小能客服所需参数")
    private String uId;
    @ApiModelProperty(value = "小能客服所需参数")
    private String uName;
    @ApiModelProperty(value = "小能客服所需参数")
    private String userLevel;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getScriptUrl() {
        return scriptUrl;
    }

    public void setScriptUrl(String scriptUrl) {
        this.scriptUrl = scriptUrl;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSettingId() {
        return settingId;
    }

    public void setSettingId(String settingId) {
        this.settingId = settingId;
    }

    /**
     * Named getuId rather than getUId so that java.beans.Introspector derives the property name
     * uId, matching the field; getUId would give the property name UId. setuId uses the same form
     * so that the getter and setter pair up as one property.
     */
    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    /**
     * Uses the same naming as getuId: the lowercase u after get keeps the bean property name as
     * uName.
     */
    public String getuName() {
        return uName;
    }

    public void setuName(String uName) {
        this.uName = uName;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }
}

/*
 * Spring bean "messageConfig" holding messaging settings. Each field is filled by a SpEL
 * expression that indexes the messageConfigProp properties bean. It covers icon URLs and label
 * names for system, activity and customer-service notices, a send limit, push app key, secret and
 * retry count, an APNs production flag, and a topic and consumer id. Getters expose the values,
 * and setters let code replace them after injection.
 */
package com.calvatro.social.business.utils;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component("messageConfig")
public class MessageConfig {

	@Value("#{messageConfigProp['system.icon.url']}")
	private String systemIconUrl;
	@Value("#{messageConfigProp['system.notice.labelName']}")
	private String systemNoticeLabelName;
	@Value("#{messageConfigProp['activity.icon.url']}")
	private String activityIconUrl;
	@Value("#{messageConfigProp['activity.notice.labelName']}")
	private String activityNoticeLabelName;
	@Value("#{messageConfigProp['customService.icon.url']}")
	private String customServiceIconUrl;
	@Value("#{messageConfigProp['customService.notice.labelName']}")
	private String customServiceNoticeLabelName;
	/**
	 * Boxed types are used for the numeric and flag settings, so callers must allow for null
	 * before unboxing.
	 */
	@Value("#{messageConfigProp['send.msg.max.limit']}")
	private Integer sendMsgMaxLimit;
	@Value("#{messageConfigProp['jpush.appkey']}")
	private String jpushAppkey;
	@Value("#{messageConfigProp['jpush.secret']}")
	private String jpushSecret;
	@Value("#{messageConfigProp['jpush.max.retrytimes']}")
	private Integer jpushMaxRetrytimes;
	/**
	 * Field injection bypasses setApnsProduction, so the null-to-false default there applies only
	 * to later setter calls, not to the injected value.
	 */
	@Value("#{messageConfigProp['jpush.apnsProduction']}")
	private Boolean apnsProduction;
	@Value("#{messageConfigProp['topic']}")
	private String topic;
	@Value("#{messageConfigProp['consumer.id']}")
	private String consumerId;

   public String getConsumerId() {
      return consumerId;
   }

   public void setConsumerId(String consumerId) {
      this.consumerId = consumerId;
   }

   public String getSystemNoticeLabelName() {
		return systemNoticeLabelName;
	}
	public void setSystemNoticeLabelName(String systemNoticeLabelName) {
		this.systemNoticeLabelName = systemNoticeLabelName;
	}
	public Integer getSendMsgMaxLimit() {
		return sendMsgMaxLimit;
	}
	public void setSendMsgMaxLimit(Integer sendMsgMaxLimit) {
		this.sendMsgMaxLimit = sendMsgMaxLimit;
	}
	public String getJpushAppkey() {
		return jpushAppkey;
	}
	public void setJpushAppkey(String jpushAppkey) {
		this.jpushAppkey = jpushAppkey;
	}
	public String getJpushSecret() {
		return jpushSecret;
	}
	public void setJpushSecret(String jpushSecret) {
		this.jpushSecret = jpushSecret;
	}
	public Integer getJpushMaxRetrytimes() {
		return jpushMaxRetrytimes;
	}
	public void setJpushMaxRetrytimes(Integer jpushMaxRetrytimes) {
		this.jpushMaxRetrytimes = jpushMaxRetrytimes;
	}

	public String getTopic() {
		return topic;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	public Boolean getApnsProduction() {
		return apnsProduction;
	}
	public void setApnsProduction(Boolean apnsProduction) {
		// Maps null to false, so after any setter call this getter never returns null.
		this.apnsProduction = (apnsProduction==null?false:apnsProduction);
	}

	public String getSystemIconUrl() {
		return systemIconUrl;
	}
	public void setSystemIconUrl(String systemIconUrl) {
		this.systemIconUrl = systemIconUrl;
	}
	public String getActivityIconUrl() {
		return activityIconUrl;
	}
	public void setActivityIconUrl(String activityIconUrl) {
		this.activityIconUrl = activityIconUrl;
	}
	public String getActivityNoticeLabelName() {
		return activityNoticeLabelName;
	}
	public void setActivityNoticeLabelName(String activityNoticeLabelName) {
		this.activityNoticeLabelName = activityNoticeLabelName;
	}
	public String getCustomServiceIconUrl() {
		return customServiceIconUrl;
	}
	public void setCustomServiceIconUrl(String customServiceIconUrl) {
		this.customServiceIconUrl = customServiceIconUrl;
	}
	public String getCustomServiceNoticeLabelName() {
		return customServiceNoticeLabelName;
	}
	public void setCustomServiceNoticeLabelName(String customServiceNoticeLabelName) {
		this.customServiceNoticeLabelName = customServiceNoticeLabelName;
	}
	
}

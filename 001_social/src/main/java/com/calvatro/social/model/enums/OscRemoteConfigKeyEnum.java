/*
 * Lists keys for remote configuration entries, each with a Chinese description; the key is the
 * string looked up, and both fields have setters.
 */
package com.calvatro.social.model.enums;

public enum OscRemoteConfigKeyEnum {
	SHARE_APP_TITLE("share_app_title","app分享标题"),
	SHARE_APP_PIC("share_app_pic","app分享图片"),
	SHARE_APP_DESCRIPTION("share_app_description","app分享文描"),
	SHARE_APP_URL("share_app_url","app分享跳转地址"),
	USER_DEFAULT_NAME("user_default_name","用户昵称"),
	COMMUNITY_ADMINUSER_IDS("community_adminuser_ids","前台管理员用户ids"),
    IMPORT_COMMENT_APIKEY("import_comment_apikey","商品导入apiKey"),
	/**
	 * Unlike the entries above, these two keys are upper case and equal their constant names.
	 */
	PHOTO_SETTING_PC_MP_DEFAULT("PHOTO_SETTING_PC_MP_DEFAULT","pc默认的图片路径配置key"),
	PHOTO_SETTING_APP_MP_DEFAULT("PHOTO_SETTING_APP_MP_DEFAULT","app默认的图片路径配置key");
	private String key;
	private String doc;
	OscRemoteConfigKeyEnum(String key,String doc) {
		this.key = key;
		this.doc = doc;
	}
	public String getKey() {
		return key;
	}
	/**
	 * Each constant is a single shared instance, so a key set here is seen by every caller in the
	 * same JVM.
	 */
	public void setKey(String key) {
		this.key = key;
	}
	public String getDoc() {
		return doc;
	}
	public void setDoc(String doc) {
		this.doc = doc;
	}
	
}

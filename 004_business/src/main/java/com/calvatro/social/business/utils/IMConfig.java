/*
 * Spring bean "imConfig" holding the IM API connection settings. Protocol, host, org, app and
 * library name are injected from the imConfigProp properties bean at startup. The client id and
 * secret are fetched from PageInfoManager each time their getters are called.
 */
package com.calvatro.social.business.utils;

import com.calvatro.project.support.config.page.PageInfoManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component("imConfig")
public class IMConfig {
	
	@Value("#{imConfigProp['im.api.protocal']}")
	private String protocal;
	
	@Value("#{imConfigProp['im.api.host']}")
	private String host;
	
	@Value("#{imConfigProp['im.api.org']}")
	private String org;
	
	@Value("#{imConfigProp['im.api.app']}")
	private String app;
	
	private String clientId;
	
	private String clientSecret;
	
	@Value("#{imConfigProp['im.app.imp.lib']}")
	private String impLib;
	
	@Autowired
	private PageInfoManager pageInfoManager;
	
	public String getProtocal() {
		return protocal;
	}

	public void setProtocal(String protocal) {
		this.protocal = protocal;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getOrg() {
		return org;
	}

	public void setOrg(String org) {
		this.org = org;
	}

	public String getApp() {
		return app;
	}

	public void setApp(String app) {
		this.app = app;
	}

	public String getClientId() {
		// Reads the "im.id" setting on each call instead of the clientId field, so a value passed
		// to setClientId is not what this returns.
		return pageInfoManager.getStringByKey("im.id");
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getClientSecret() {
		// Reads the "im.secret" setting on each call instead of the clientSecret field, the same
		// way getClientId does.
		return pageInfoManager.getStringByKey("im.secret");
	}

	public void setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
	}

	public String getImpLib() {
		return impLib;
	}

	public void setImpLib(String impLib) {
		this.impLib = impLib;
	}
	
	
}

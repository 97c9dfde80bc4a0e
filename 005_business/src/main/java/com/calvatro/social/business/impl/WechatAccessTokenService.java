/*
 * Supplies a WeChat access token through the OscRemoteServiceSocial interface. It keeps no token
 * of its own and hands each request straight to the injected IWechatUserManage.
 */
package com.calvatro.social.business.impl;

import com.calvatro.social.business.write.manage.IWechatUserManage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("oscRemoteServiceSocial")
public class WechatAccessTokenService implements com.calvatro.social.business.remote.OscRemoteServiceSocial {

	private Logger logger = LoggerFactory.getLogger(WechatAccessTokenService.class);
	@Autowired
	private IWechatUserManage wechatUserManage;

	@Override
	public String getAccessToken(Integer fresh) {
		return wechatUserManage.getToken();
	}
}

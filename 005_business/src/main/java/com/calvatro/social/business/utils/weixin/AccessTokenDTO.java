/*
 * Package-private serializable holder for a token string and a Long expiry value, exposed through
 * underscore-named accessors over camel-case fields.
 */
package com.calvatro.social.business.utils.weixin;

import java.io.Serializable;

class AccessTokenDTO implements Serializable {

	private static final long serialVersionUID = 6267840812971370969L;

	private String accessToken;

	private Long expireTime;

	public String getAccess_token() {
		return accessToken;
	}

	public void setAccess_token(String access_token) {
		this.accessToken = access_token;
	}

	public Long getExpire_time() {
		return expireTime;
	}

	public void setExpire_time(Long expire_time) {
		this.expireTime = expire_time;
	}

}

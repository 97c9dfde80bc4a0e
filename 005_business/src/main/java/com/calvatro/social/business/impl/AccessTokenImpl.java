/*
 * Holds an access token string and an integer expire value behind the IAccessToken getters and
 * setters, with no checks on either value.
 */
package com.calvatro.social.business.impl;

import com.calvatro.social.business.write.manage.IAccessToken;

public class AccessTokenImpl implements IAccessToken {

    @Override
	public String getAccessToken() {
		return accessToken;
	}

	@Override
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	@Override
	public int getExpire() {
		return expire;
	}

	@Override
	public void setExpire(int expire) {
		this.expire = expire;
	}

	private String accessToken;

    private int expire;
}

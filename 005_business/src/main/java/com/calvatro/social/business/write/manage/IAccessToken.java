package com.calvatro.social.business.write.manage;

/**
 * accessToken
 */
public interface IAccessToken {
	
	/**
	 * 获取accessToken凭证
	 * @return
	 */	
	String getAccessToken();
	
	/**
	 * 赋予accessToken凭证
	 * @param accessToken
	 */
	
	void setAccessToken(String accessToken);
	
	/**
	 * Expiry of the token; the unit is not fixed by this interface.
	 */
	int getExpire();
	
	/**
	 * Sets the expiry that getExpire returns.
	 */
	void setExpire(int expire);
}

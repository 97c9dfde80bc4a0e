package com.calvatro.social.business.write.manage;

import com.calvatro.cache.BaseProxy;

/**
 * token请求器
 * 
 *
 */
public interface ITokenThread extends Runnable{
	
	/**
	 * 获取公司id
	 * @return
	 */
	long getCompanyId();
	
	/**
	 * 设置公司ID
	 * @param companyId
	 */
	void setCompanyId(long companyId);
	
	/**
	 * 获取appID
	 * @return
	 */
	String getAppId();
	
	/**
	 * 设置AppId
	 * @param appId
	 */
	void setAppId(String appId);
	
	/**
	 * 获取AppSecret
	 * @return
	 */
	String getAppSecret();
	
	/**
	 * 设置AppSecret
	 * @param appSecret
	 */
	void setAppSecret(String appSecret);
	
	/**
	 * 获取BaseProxy工具
	 * @return
	 */
	BaseProxy getBaseProxy();
	
	/**
	 * 设置BaseProxy工具
	 * @param baseProxy
	 */
	void setBaseProxy(BaseProxy baseProxy);
	
	/**
	 * 获取当前任务状态(true=运行、false=停止)
	 * @return
	 */
	boolean isRunStatus();
	
	/**
	 * 设置当前任务状态(true=运行、false=停止)
	 * @param runStatus
	 */
	void setRunStatus(boolean runStatus);
	
	/**
	 * 获取accessToken返回对象
	 * @return
	 */
	IAccessToken getAccessToken();
	
}

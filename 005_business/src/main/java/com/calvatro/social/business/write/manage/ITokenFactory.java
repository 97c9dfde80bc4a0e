package com.calvatro.social.business.write.manage;

import com.calvatro.cache.BaseProxy;
import com.calvatro.social.model.po.WechatAppAccountPO;

import java.util.List;

/**
 * token工厂
 *
 */
public interface ITokenFactory {
	
	/**
	 * 初始化多个token请求器
	 * @param wechats
	 */
	boolean initTokens(List<WechatAppAccountPO>  wechats);
	
	/**
	 * 添加token请求器
	 * @param runThread
	 */
	boolean addWechatApp(ITokenThread runThread);
	
	/**
	 * 更新token请求器
	 * @param updateThread
	 */
	boolean updateWechatApp(ITokenThread updateThread);
	
	/**
	 * 获取对应的token处理器
	 * @param appId
	 * @return
	 */
	ITokenThread getToken(String appId);
	
	/**
	 * 设置BaseProxy工具
	 * @param baseProxy
	 */
	void setBaseProxy(BaseProxy baseProxy);
}

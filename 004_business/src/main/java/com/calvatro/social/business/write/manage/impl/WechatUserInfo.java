/*
 * Runs an endless background sync that waits 30 seconds, then once an hour reads the configured
 * "wechat" accounts from page settings and has the user manager fetch and store each account's
 * followers. run sets the thread's company before the loop, then builds one WechatAppIDConfigPo
 * per account. getWhatInfoByNextOpenId turns each config into an InputDTO<WechatOpenIds> and hands
 * both to getWechatUserWithTx, so data flows from page settings through this class into the
 * manager and its gateway calls.
 */
package com.calvatro.social.business.write.manage.impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.soa.InputDTO;
import com.calvatro.social.business.write.manage.IWechatUserInfo;
import com.calvatro.social.business.write.manage.IWechatUserManage;
import com.calvatro.social.model.po.WechatAppAccountPO;
import com.calvatro.social.model.po.WechatAppIDConfigPo;
import com.calvatro.wechat.user.WechatOpenIds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("wechatUserInfo")
public class WechatUserInfo implements IWechatUserInfo{
	@Resource(name = "wechatUserManage")
	private IWechatUserManage wechatUserManage;
	@Autowired
	private PageInfoManager pageInfoManager;

	/**
	 * Wraps one account config into an InputDTO with an empty next open id and passes both the
	 * wrapper and the config to the manager. The manager's boolean result is dropped, and any
	 * exception it throws goes up to run's loop, where it ends that pass.
	 */
	@Override
	public void getWhatInfoByNextOpenId(WechatAppIDConfigPo wechatAppIdConfigPo){
		LoggerFactory.getLogger(getClass()).debug(JSONObject.toJSONString(wechatAppIdConfigPo));
		InputDTO<WechatOpenIds> wechatOpenIds=new InputDTO<WechatOpenIds>();
		WechatOpenIds wechatObj=new WechatOpenIds();
		wechatObj.setCompanyId(wechatAppIdConfigPo.getCompnayId());
		wechatObj.setWechatCode(wechatAppIdConfigPo.getWechatCode());
		// An empty next open id is sent, so the list request carries no continuation marker of its
		// own.
		wechatObj.setNextOpenId("");
		wechatOpenIds.setData(wechatObj);
		wechatUserManage.getWechatUserWithTx(wechatOpenIds,wechatAppIdConfigPo);
		LoggerFactory.getLogger(getClass()).debug("success");		
	}

	/**
	 * Intended as a thread body; it never returns, because the loop below has no exit and every
	 * exception inside it is caught.
	 */
	@Override
	public void run() {
		try {
			// Waits 30 seconds (1000 * 30 ms) before the first pass; an interrupt here is only
			// logged and the sync continues.
			Thread.sleep(1000 * 30);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LoggerFactory.getLogger(getClass()).error(e.getMessage(), e);
		}
		// The calling thread is the sync's own, outside any request: its session is the default company.
		SystemContext.setCompanyId(SystemContext.getDefaultCompanyId());
		while (true) {
			try {
				LoggerFactory.getLogger(getClass()).debug("sync wechat info........");

				// configured wechat accounts
				List<Map<String, Object>> wechat = pageInfoManager.getListMapByKey("wechat");

				// Only appId and appSecret are read from each "wechat" entry; the appId is passed on
				// below as the account's wechat code.
				List<WechatAppAccountPO> wechatAppIdConfigPoList = wechat.stream().map(i -> {
					WechatAppAccountPO wechatAppAccountPo1 = new WechatAppAccountPO();
					wechatAppAccountPo1.setAppId(i.get("appId"));
					wechatAppAccountPo1.setAppSecret(i.get("appSecret"));
					return wechatAppAccountPo1;
				}).collect(Collectors.toList());

				List<WechatAppIDConfigPo> wechatConfigs=new ArrayList<>();
				int size = wechatAppIdConfigPoList.size();
				// Builds one config per configured account: the session company id, and the account's
				// appId as its wechat code, which the users are stored and sent under.
				for (WechatAppAccountPO wechatAppAccountPo : wechatAppIdConfigPoList) {
					WechatAppIDConfigPo tempObj=new WechatAppIDConfigPo();
					tempObj.setCompnayId(SessionHelper.getCompanyId());
					tempObj.setWechatCode(wechatAppAccountPo.getAppId());
					wechatConfigs.add(tempObj);
				}
				// Accounts are synced one after another in list order; an exception from any one
				// is caught below and skips the accounts after it until the next pass.
				for (WechatAppIDConfigPo item:wechatConfigs) {
					getWhatInfoByNextOpenId(item);
				}
			} catch (Exception e) {
				OdyExceptionFactory.log(e);
				LoggerFactory.getLogger(getClass()).error(e.getMessage(), e);
			} finally {
				try {
					// The one-hour wait (1000 * 60 * 60 = 3,600,000 ms) sits in finally, so it
					// follows a failed pass as well as a finished one, and a failing pass is not
					// retried at once.
					Thread.sleep(1000 * 60 * 60);
				} catch (Exception e) {
					OdyExceptionFactory.log(e);
					LoggerFactory.getLogger(getClass()).error(e.getMessage(), e);
				}
			}
		}
		
	}

}

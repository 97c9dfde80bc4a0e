package com.calvatro.social.business.write.manage.impl;

import com.alibaba.fastjson.JSONObject;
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

/**
 * Scheduled-style sync task: run() loops forever and never returns, so it must be started on its
 * own thread.
 */
@Service("wechatUserInfo")
public class WechatUserInfo implements IWechatUserInfo{
	@Resource(name = "wechatUserManage")
	private IWechatUserManage wechatUserManage;
	@Autowired
	private PageInfoManager pageInfoManager;

	@Override
	public void getWhatInfoByNextOpenId(WechatAppIDConfigPo wechatAppIdConfigPo){
		LoggerFactory.getLogger(getClass()).debug(JSONObject.toJSONString(wechatAppIdConfigPo));
		InputDTO<WechatOpenIds> wechatOpenIds=new InputDTO<WechatOpenIds>();
		WechatOpenIds wechatObj=new WechatOpenIds();
		wechatObj.setCompanyId(wechatAppIdConfigPo.getCompnayId());
		wechatObj.setNextOpenId("");
		wechatOpenIds.setData(wechatObj);
		wechatUserManage.getWechatUserWithTx(wechatOpenIds,wechatAppIdConfigPo);
		LoggerFactory.getLogger(getClass()).debug("success");		
	}

	@Override
	public void run() {
		try {
			// Waits 30 seconds before the first sync; an interrupt here is only logged and the
			// loop still starts.
			Thread.sleep(1000 * 30);
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			LoggerFactory.getLogger(getClass()).error(e.getMessage(), e);
		}
		while (true) {
			try {
				LoggerFactory.getLogger(getClass()).debug("sync wechat info........");

				// configured wechat accounts
				List<Map<String, Object>> wechat = pageInfoManager.getListMapByKey("wechat");

				// Only appId and appSecret are read from each "wechat" entry, and neither is
				// passed on below.
				List<WechatAppAccountPO> wechatAppIdConfigPoList = wechat.stream().map(i -> {
					WechatAppAccountPO wechatAppAccountPo1 = new WechatAppAccountPO();
					wechatAppAccountPo1.setAppId(i.get("appId"));
					wechatAppAccountPo1.setAppSecret(i.get("appSecret"));
					return wechatAppAccountPo1;
				}).collect(Collectors.toList());

				List<WechatAppIDConfigPo> wechatConfigs=new ArrayList<>();
				int size = wechatAppIdConfigPoList.size();
				// Builds one config per configured account, each carrying only the session company
				// id, so every pass syncs the same company once per account.
				for (WechatAppAccountPO wechatAppAccountPo : wechatAppIdConfigPoList) {
					WechatAppIDConfigPo tempObj=new WechatAppIDConfigPo();
					tempObj.setCompnayId(SessionHelper.getCompanyId());
					wechatConfigs.add(tempObj);
				}
				for (WechatAppIDConfigPo item:wechatConfigs) {
					getWhatInfoByNextOpenId(item);
				}
			} catch (Exception e) {
				OdyExceptionFactory.log(e);
				LoggerFactory.getLogger(getClass()).error(e.getMessage(), e);
			} finally {
				try {
					// Sleeps one hour (1000 * 60 * 60 ms) between passes, including after a failed
					// pass.
					Thread.sleep(1000 * 60 * 60);
				} catch (Exception e) {
					OdyExceptionFactory.log(e);
					LoggerFactory.getLogger(getClass()).error(e.getMessage(), e);
				}
			}
		}
		
	}

}

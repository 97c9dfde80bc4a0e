/*
 * Runs as a background loop that refreshes user data for each configured wechat account. After a
 * 30-second start delay, each pass reads the "wechat" page-info list and turns every row's appId
 * into a config carrying the session's company id. It then hands each config to
 * getWhatInfoByNextOpenId, which wraps the company id, wechat code and an empty next open id in an
 * InputDTO for wechatUserManage.getWechatUserWithTx. A failing pass is logged, and the loop sleeps
 * an hour and tries again.
 */
package com.calvatro.social.business.impl;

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

/**
 * 调取微信用户信息,定时任务
 */
@Service("wechatUserInfo")
public class WechatUserInfoSyncTask implements IWechatUserInfo {

    @Resource(name = "wechatUserManage")
    private IWechatUserManage wechatUserManage;
    @Autowired
    private PageInfoManager pageInfoManager;

    @Override
    public void getWhatInfoByNextOpenId(WechatAppIDConfigPo wechatAppIdConfigPo) {
        LoggerFactory.getLogger(getClass()).debug(JSONObject.toJSONString(wechatAppIdConfigPo));
    	InputDTO<WechatOpenIds> wechatOpenIds = new InputDTO<WechatOpenIds>();
    	WechatOpenIds wechatObj = new WechatOpenIds();
    	wechatObj.setCompanyId(wechatAppIdConfigPo.getCompnayId());
    	wechatObj.setWechatCode(wechatAppIdConfigPo.getWechatCode());
    	// Every call starts with an empty next open id, so this class keeps no paging position
    	// between passes.
    	wechatObj.setNextOpenId("");
    	wechatOpenIds.setData(wechatObj);
        wechatUserManage.getWechatUserWithTx(wechatOpenIds, wechatAppIdConfigPo);
        LoggerFactory.getLogger(getClass()).debug("success");
    }


    @Override
    public void run() {
        //启动后需要等待一下再运行此方法
        try {
            // An interrupted or failed start delay is only logged, and the loop starts anyway.
            Thread.sleep(30*1000);
        } catch (Exception e) {
        	OdyExceptionFactory.log(e);
        	LoggerFactory.getLogger(getClass()).error(e.getMessage(), e);
        }
        // The calling thread is the sync's own, outside any request: its session is the default company.
        SystemContext.setCompanyId(SystemContext.getDefaultCompanyId());
        // The loop has no exit, so run blocks its calling thread for good and needs a thread of
        // its own.
        while (true) {
            try {
                LoggerFactory.getLogger(getClass()).debug("sync wechat info........");

              List<Map<String, Object>> wechatMaps = pageInfoManager.getListMapByKey("wechat");
              // Only appId and appSecret are copied from each row, and only appId is used
              // afterwards.
              List<WechatAppAccountPO> wechatAppIdConfigPoList=wechatMaps.stream().map(row->{
                  WechatAppAccountPO wechatAppAccountPo = new WechatAppAccountPO();
                  wechatAppAccountPo.setAppId((String) row.get("appId"));
                  wechatAppAccountPo.setAppSecret((String) row.get("appSecret"));
                  return wechatAppAccountPo;
              }).collect(Collectors.toList());
                List<WechatAppIDConfigPo> wechatConfigs = new ArrayList<>();
                wechatAppIdConfigPoList.size();

                for (WechatAppAccountPO wechatAppAccountPo : wechatAppIdConfigPoList) {
                    WechatAppIDConfigPo wechatConfig = new WechatAppIDConfigPo();
                    // Each config takes its company id from the current session, not from the row;
                    // the account's appId is its wechat code, which the users are stored and sent under.
                    wechatConfig.setCompnayId(SessionHelper.getCompanyId());
                    wechatConfig.setWechatCode(wechatAppAccountPo.getAppId());
                    wechatConfigs.add(wechatConfig);
                }

                // Because this loop sits inside the try, an exception for one account skips the
                // accounts after it until the next pass.
                for (WechatAppIDConfigPo item : wechatConfigs) {
                    getWhatInfoByNextOpenId(item);
                }
            } catch (Exception e) {
            	OdyExceptionFactory.log(e);
            	LoggerFactory.getLogger(getClass()).error(e.getMessage(), e);
            } finally {
                try {
                    // The hour-long sleep sits in finally, so it follows every pass, whether it
                    // succeeded or failed.
                    Thread.sleep(60 * 60 * 1000);
                } catch (Exception e) {
                	OdyExceptionFactory.log(e);
                	LoggerFactory.getLogger(getClass()).error(e.getMessage(), e);
                }
            }
        }
    }
}

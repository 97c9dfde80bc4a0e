/*
 * Initialises WeChat access tokens when start is called and launches the user-info job. start
 * first loads the gateway URL into a static field. It then builds one account per "wechat"
 * page-config entry and hands them, with the cache proxy, to the TokenFactory singleton. Finally
 * it runs wechatUserInfo on its own thread.
 */
package com.calvatro.social.business.utils;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.cache.BaseProxy;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.social.business.write.manage.ITokenFactory;
import com.calvatro.social.business.write.manage.IWechatUserInfo;
import com.calvatro.social.business.write.manage.impl.TokenFactory;
import com.calvatro.social.model.po.WechatAppAccountPO;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 容器启动的时候初始化token值
 */
public class StartUp {

    @Resource(name = "wechatUserInfo")
    private IWechatUserInfo wechatUserInfo;
    @Autowired
    private BaseProxy BaseProxy;
    @Autowired
    private PageInfoManager pageInfoManager;

    private static Thread wechatUserThread = null;
    /**
     * Static, so the gateway value is shared by every instance and by callers of getWechatGetway.
     */
    private static String wechatGetway = null;

    /**
     * Per instance, and set before any work, so a second start on the same object skips token
     * setup and the job launch even when the first attempt failed or threw.
     */
    private boolean tokenStatus = false;

    public static String getWechatGetway() {
        return wechatGetway;
    }

    public static void setWechatGetway(String newWechatGetway) {
        wechatGetway = newWechatGetway;
    }

    public void start() {

            //微信网关
            if (null == wechatGetway) {
                // Loaded only while unset, so a value given through setWechatGetway takes
                // precedence over the "omcUrl" config.
                wechatGetway = pageInfoManager.getStringByKey("omcUrl");
                LoggerFactory.getLogger(getClass()).debug("the getway is " + wechatGetway);
            }
            if (!tokenStatus) {
                tokenStatus = true;
                // Every account from the "wechat" page config gets the default company: start runs
                // with the program, outside any request.
                List<Map<String, Object>> wechat = pageInfoManager.getListMapByKey("wechat");
                Long companyId = SystemContext.getDefaultCompanyId();
                //直接将配置信息取出放入TokenFactory进行实例化
                List<WechatAppAccountPO> wechatAppIdConfigPoList = wechat.stream().map((i) -> {
                    WechatAppAccountPO wechatAppAccountPo = new WechatAppAccountPO();
                    wechatAppAccountPo.setAppId(i.get("appId"));
                    wechatAppAccountPo.setAppSecret(i.get("appSecret"));
                    wechatAppAccountPo.setCompanyId(companyId);
                    return wechatAppAccountPo;
                }).collect(Collectors.toList());
                ITokenFactory tokenFactory = TokenFactory.getInstance();
                tokenFactory.setBaseProxy(BaseProxy);

                boolean result = tokenFactory.initTokens(wechatAppIdConfigPoList);
                // The result is only logged; a failed init does not stop the job below from
                // starting.
                if (result) {
                    LoggerFactory.getLogger(getClass()).debug("token实例化成功......");
                } else {
                    LoggerFactory.getLogger(getClass()).debug("token实例化失败......");
                }
                //启动定时任务
                if (null == wechatUserThread) {
                    // A one-thread ScheduledThreadPoolExecutor whose threads are plain new
                    // Threads; execute runs wechatUserInfo once, with no delay.
                    ExecutorService service = new ScheduledThreadPoolExecutor(1, (ThreadFactory) Thread::new);
                    service.execute(wechatUserInfo);
                    LoggerFactory.getLogger(getClass()).debug("start up userInfo Job........");
                }
            }
    }

}

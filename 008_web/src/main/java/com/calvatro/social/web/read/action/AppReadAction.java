/*
 * Exposes two GET endpoints under /app that look up app upgrade information through
 * AppUpgradeReadManage, scoped by the company id read from SystemContext. The init endpoint
 * combines that lookup with a configuration map from PageInfoManager into one response map, under
 * the keys "upgrade" and "config". The upgrade endpoint returns only the lookup result. Both call
 * the same queryAppUpgradeInfo method, and upgrade passes null for both version arguments, so the
 * manager decides what a missing version means.
 */
package com.calvatro.social.web.read.action;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.social.business.read.manage.AppUpgradeReadManage;
import com.calvatro.social.model.dto.AppUpgradeOutputDTO;
import com.calvatro.social.web.ApiBaseAction;
import com.calvatro.social.web.ApiOutputDTO;
import com.calvatro.social.web.IgnoreUserAllow;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Api(value = "AppReadAction",tags="app版本管理接口文档")
@RequestMapping("/app")
@IgnoreUserAllow
@Controller
public class AppReadAction extends ApiBaseAction {

    @Autowired
    private AppUpgradeReadManage appUpgradeReadManage;

    @Autowired
    private PageInfoManager pageInfoManager;

    /**
     * Builds the startup payload in one call: the upgrade lookup uses all five client parameters.
     * The configuration is read from the same "frontier-guide"/"config" key pair that
     * CommonDataAction.getConfig returns.
     */
    @ApiOperation(value = "APP初始化接口")
    @GetMapping(value = "/init")
    @ResponseBody
    public ApiOutputDTO<Map<String,Object>> init(@RequestParam @ApiParam(value = "应用唯一标识",required = true) String uniqueCode,
                          @RequestParam @ApiParam(value = "当前版本号",required = true) String versionCode,
                          @RequestParam(required = false) @ApiParam(value = "Android应用versionCode") String appVersionCode,
                          @RequestParam(required = false) @ApiParam(value = "当前应用渠道号：如360、wandoujia") String appChannel,
                          @RequestParam @ApiParam(value = "0:安卓,1:IOS",required = true) Integer platformId){
        Map<String,Object> result = new HashMap<>();
        // The company comes from SystemContext rather than from a request parameter, so the same
        // client values can give different upgrade results per company context.
        Long companyId = SystemContext.getCompanyId();
        result.put("upgrade",appUpgradeReadManage.queryAppUpgradeInfo(uniqueCode,versionCode,appVersionCode, appChannel, platformId, companyId));
        Map<String,Object> map = pageInfoManager.getMapByKey("frontier-guide", "config");
        result.put("config",map);
        return returnSuccess(result);
    }

    @ApiOperation(value = "检测APP版本是否更新接口", notes = "app启动时使用")
    @GetMapping(value = "/upgrade")
    @ResponseBody
    public ApiOutputDTO<AppUpgradeOutputDTO> upgrade(@RequestParam @ApiParam(value = "应用唯一标识",required = true) String uniqueCode,
                                               @RequestParam(required = false) @ApiParam(value = "当前应用渠道号：如360、wandoujia") String appChannel,
                                               @RequestParam @ApiParam(value = "0:安卓,1:IOS",required = true) Integer platformId){
        Long companyId = SystemContext.getCompanyId();
        // versionCode and appVersionCode are passed as null here, unlike init. Only uniqueCode,
        // appChannel, platformId and the company id drive this lookup.
        AppUpgradeOutputDTO outputDTO = appUpgradeReadManage.queryAppUpgradeInfo(uniqueCode,null,null, appChannel, platformId, companyId);
        return returnSuccess(outputDTO);
    }

}

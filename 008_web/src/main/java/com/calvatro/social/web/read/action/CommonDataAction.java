/*
 * Returns the configuration map stored under the "frontier-guide"/"config" key pair of
 * PageInfoManager through a single GET endpoint. This is the same map that /app/init returns under
 * its "config" key.
 */
package com.calvatro.social.web.read.action;

import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.social.web.ApiBaseAction;
import com.calvatro.social.web.ApiOutputDTO;
import com.calvatro.social.web.IgnoreUserAllow;
import com.calvatro.social.web.ReturnCode;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Api(value = "CommonDataAction", tags = "获取系统配置")
@Controller
@RequestMapping("/commondata")
@IgnoreUserAllow
public class CommonDataAction extends ApiBaseAction {
    @Autowired
    private PageInfoManager pageInfoManager;

    /***
     * 配置信息
     */
    @ApiOperation(value = "获取系统配置")
    @GetMapping("/getConfig")
    @ResponseBody
    public ApiOutputDTO getConfig() {
        // The response is assembled by hand instead of through returnSuccess. The code is set to
        // SUCCESS whatever the manager returns, so a null map still yields a success response with
        // null data.
        ApiOutputDTO output = new ApiOutputDTO();
        //不区分平台
        Map<String, Object> result = pageInfoManager.getMapByKey("frontier-guide", "config");
        output.setData(result);
        output.setCode(ReturnCode.SUCCESS);
        return output;
    }
}

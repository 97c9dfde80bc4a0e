/*
 * Answers whether an idfa has already been registered for the caller's company. The company id
 * comes from SystemContext, not from the request. The read manage returns a status string, which
 * the controller turns into a JSON object with a single "status" field.
 */
package com.calvatro.social.web.read.action.app;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.social.business.read.manage.app.PandaPlayReadManage;
import com.calvatro.social.model.enums.PandaPlayStatusEnum;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Api(value = "PandaPlayReadAction", tags = {"检查"})
@Controller
@RequestMapping(value = "/social/read/pandaPlay")
public class PandaPlayReadAction {

    @Autowired
    private PandaPlayReadManage pandaPlayReadManage;

    /**
     * 通过idfa和公司id查询是否重复
     */
    @ApiOperation("check")
    @GetMapping(value = "/check")
    @ResponseBody
    public JSONObject checkDuplicate(@RequestParam(required = true) String idfa) {
        // The response is a bare JSONObject with no ApiResponse wrapper, so callers read only the
        // numeric "status" key.
        JSONObject result = new JSONObject();
        Long companyId = SystemContext.getCompanyId();
        String check = pandaPlayReadManage.check(idfa, companyId);
        // Only an exact match with the CHECK_STATUS_TRUE status gives 1, and every other returned
        // string falls into the else branch and gives 0.
        if (check.equals(PandaPlayStatusEnum.CHECK_STATUS_TRUE.getStatus())) {
            // 重复注册
            result.put("status",1);
        } else {
            // 没有重复注册
            result.put("status",0);
        }
        return result;
    }

}

/*
 * Receives click, submit and activation calls keyed by an idfa and hands each to
 * PandaPlayWriteManage together with the company id read from SystemContext, not from the request
 * parameters. For click and submit, the manager returns a status string. That string is compared
 * with the matching success value of PandaPlayStatusEnum and turned into a JSON body of
 * {"status":1} or {"status":0}. Activation instead returns the manager's SocialOperatorOutputVo
 * inside an ApiResponse.
 */
package com.calvatro.social.web.write.action.app;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.write.manage.app.PandaPlayWriteManage;
import com.calvatro.social.model.enums.PandaPlayStatusEnum;
import com.calvatro.social.model.vo.output.SocialOperatorOutputVo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/social/write/pandaPlay")
public class PandaPlayWriteAction {

    private static Logger log = LoggerFactory.getLogger(PandaPlayWriteAction.class);

    @Autowired
    private PandaPlayWriteManage pandaPlayWriteManage;

    /**
     * @return
     * @Desc 点击接口
     */
    @PostMapping("/click")
    @ResponseBody
    public JSONObject click(@RequestParam(required = true) String idfa, @RequestParam(required = false) String callback) {
        JSONObject result = new JSONObject();

        Long companyId = SystemContext.getCompanyId();

        // Only the exact CLICK_STATUS_SUCCESS string gives status 1; any other status the manager
        // returns is reported as 0. The optional callback may be passed on as null.
        String status = pandaPlayWriteManage.click(idfa, callback, companyId);
        if(status.equals(PandaPlayStatusEnum.CLICK_STATUS_SUCCESS.getStatus())){
            result.put("status",1);
        } else {
            result.put("status",0);
        }
        return result;
    }

    /**
     * @return
     * @Desc 提交接口
     */
    @PostMapping("/submit")
    @ResponseBody
    public JSONObject submit(@RequestParam(required = false) String idfa) {
        JSONObject result = new JSONObject();

        Long companyId = SystemContext.getCompanyId();


        // idfa is optional here, unlike in click, so a missing parameter reaches the manager as
        // null. The success check uses SUBMIT_STATUS_SUCCESS, not the click value.
        String status = pandaPlayWriteManage.submit(idfa, companyId);
        if(status.equals(PandaPlayStatusEnum.SUBMIT_STATUS_SUCCESS.getStatus())) {
            result.put("status", 1);
        } else {
            result.put("status", 0);
        }
        return result;
    }

    /**
     * @return
     * @Desc app激活
     */
    @PostMapping("/activateApp")
    @ResponseBody
    public ApiResponse<SocialOperatorOutputVo> activateApp(@RequestParam(required = true) String idfa) {
        // This empty object is what the caller receives if activateIdfa throws.
        SocialOperatorOutputVo result = new SocialOperatorOutputVo();
        Long companyId = SystemContext.getCompanyId();
        // Failures are logged here and not rethrown, so the response status is SUCCESS whether or
        // not activation worked.
        try {
            result = pandaPlayWriteManage.activateIdfa(idfa, companyId);
        }catch (Exception e){
            OdyExceptionFactory.log(e);
            log.error("激活", e);
        }
        return new ApiResponse<>(ApiResponse.Status.SUCCESS, result);
    }
}

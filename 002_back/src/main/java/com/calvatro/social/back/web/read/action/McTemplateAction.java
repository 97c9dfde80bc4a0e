/*
 * Exposes POST endpoints for reading and changing message templates and user signatures on a
 * remote message service. Every handler follows the same sequence. It loads the current company's
 * service config from omcOpenConfigReadManage and returns a failure map if none exists. Otherwise
 * it creates a fresh OmcSendMsgUtil and forwards the config's appid, appsecret and omcUrl together
 * with the request body. No state is shared between calls beyond the injected config reader.
 */
package com.calvatro.social.back.web.read.action;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.social.back.web.BaseAction;
import com.calvatro.social.business.read.manage.OmcOpenConfigReadManage;
import com.calvatro.social.business.utils.OmcSendMsgUtil;
import com.calvatro.social.model.McSignatureUserDto;
import com.calvatro.social.model.McTemplateDTO;
import com.calvatro.social.model.OmcOpenDTO;
import com.calvatro.social.model.OmcPagerRequestVO;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@RequestMapping("mcTemplate")
@Controller
public class McTemplateAction extends BaseAction {

    /**
     * The only source of the remote credentials and base URL. Every endpoint reads it first, and a
     * null result means the company has no bound account.
     */
    @Resource(name = "omcOpenConfigReadManage")
    private OmcOpenConfigReadManage omcOpenConfigReadManage;

    @PostMapping("/queryMcUserSignList")
    @ResponseBody
    public Object queryMcUserSignList(@RequestBody OmcPagerRequestVO<McSignatureUserDto> queryDTO) {
        // findByCompanyId takes no argument, so which company it resolves is decided inside the
        // manage layer. A null result stops the request before any remote call is made.
        OmcOpenDTO omcOpenDTO = omcOpenConfigReadManage.findByCompanyId();
        if (omcOpenDTO == null) {
            return failReturnObject("未绑定消息云账号");
        }

        // A new utility instance is built per request, so nothing carries over between calls from
        // this controller.
        OmcSendMsgUtil omcSendMsgUtil = new OmcSendMsgUtil();

        // The pager request goes through exactly as received. This controller does no paging or
        // validation of its own.
        return successReturnObject(omcSendMsgUtil.queryMcUserSignList(omcOpenDTO.getAppid(),
                omcOpenDTO.getAppsecret(), omcOpenDTO.getOmcUrl(), queryDTO));
    }

    @PostMapping("/queryMcTemplateList")
    @ResponseBody
    public Object queryMcTemplateList(@RequestBody OmcPagerRequestVO<McTemplateDTO> queryDTO) {
        OmcOpenDTO omcOpenDTO = omcOpenConfigReadManage.findByCompanyId();
        if (omcOpenDTO == null) {
            return failReturnObject("未绑定消息云账号");
        }

        OmcSendMsgUtil omcSendMsgUtil = new OmcSendMsgUtil();

        return successReturnObject(omcSendMsgUtil.queryMcTemplateList(omcOpenDTO.getAppid(),
                omcOpenDTO.getAppsecret(), omcOpenDTO.getOmcUrl(), queryDTO));
    }

    @PostMapping("/insertMcTemplate")
    @ResponseBody
    public Object insertMcTemplate(@RequestBody McTemplateDTO insertDTO) {
        OmcOpenDTO omcOpenDTO = omcOpenConfigReadManage.findByCompanyId();
        if (omcOpenDTO == null) {
            return failReturnObject("未绑定消息云账号");
        }

        OmcSendMsgUtil omcSendMsgUtil = new OmcSendMsgUtil();
        // Any companyId the client put in the body is replaced with the one from SystemContext
        // before the template is sent for creation.
        insertDTO.setCompanyId(SystemContext.getCompanyId());
        return successReturnObject(omcSendMsgUtil.addMcTemplate(omcOpenDTO.getAppid(), omcOpenDTO.getAppsecret(),
                omcOpenDTO.getOmcUrl(), insertDTO));
    }

    @PostMapping("/updateMcTemplate")
    @ResponseBody
    public Object updateMcTemplate(@RequestBody McTemplateDTO updateDTO) {
        OmcOpenDTO omcOpenDTO = omcOpenConfigReadManage.findByCompanyId();
        if (omcOpenDTO == null) {
            return failReturnObject("未绑定消息云账号");
        }

        OmcSendMsgUtil omcSendMsgUtil = new OmcSendMsgUtil();
        // As with insert, the body's companyId is overwritten from SystemContext before the edit
        // is forwarded.
        updateDTO.setCompanyId(SystemContext.getCompanyId());
        return successReturnObject(omcSendMsgUtil.editMcTemplate(omcOpenDTO.getAppid(), omcOpenDTO.getAppsecret(),
                omcOpenDTO.getOmcUrl(), updateDTO));
    }

    @PostMapping("/deleteMcTemplate")
    @ResponseBody
    public Object deleteMcTemplate(@RequestBody McTemplateDTO queryDTO) {
        OmcOpenDTO omcOpenDTO = omcOpenConfigReadManage.findByCompanyId();
        if (omcOpenDTO == null) {
            return failReturnObject("未绑定消息云账号");
        }

        OmcSendMsgUtil omcSendMsgUtil = new OmcSendMsgUtil();

        // Unlike insert and update, the body is forwarded without setting companyId.
        return successReturnObject(omcSendMsgUtil.deleteMcTemplate(omcOpenDTO.getAppid(), omcOpenDTO.getAppsecret(),
                omcOpenDTO.getOmcUrl(), queryDTO));
    }

    @PostMapping("/initUserMcTemplate")
    @ResponseBody
    public Object initUserMcTemplate(@RequestBody McTemplateDTO initDTO) {
        OmcOpenDTO omcOpenDTO = omcOpenConfigReadManage.findByCompanyId();
        if (omcOpenDTO == null) {
            return failReturnObject("未绑定消息云账号");
        }

        OmcSendMsgUtil omcSendMsgUtil = new OmcSendMsgUtil();
        // The body is forwarded unchanged, with no companyId stamped from SystemContext.
        return successReturnObject(omcSendMsgUtil.initUserMcTemplate(omcOpenDTO.getAppid(), omcOpenDTO.getAppsecret(),
                omcOpenDTO.getOmcUrl(), initDTO));
    }

    /**
     * Builds the error shape as a plain map with a string code of "-1" and the given message. Each
     * handler returns this when no config is bound.
     */
    protected Object failReturnObject(String errMsg) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", "-1");
        map.put("message", errMsg);
        return map;
    }
}

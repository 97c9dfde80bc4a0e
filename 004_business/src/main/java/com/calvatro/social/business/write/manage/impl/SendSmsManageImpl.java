/*
 * Builds one SMS request from an SMSmessageDTO and hands it to OmcOpenConfigReadManage for a
 * single send, returning that call's output as is.
 */
package com.calvatro.social.business.write.manage.impl;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.social.business.read.manage.OmcOpenConfigReadManage;
import com.calvatro.social.business.write.manage.SendSmsManage;
import com.calvatro.social.model.OmcOpenInputDTO;
import com.calvatro.social.model.SMSmessageDTO;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SendSmsManageImpl implements SendSmsManage {

    @Autowired
    private OmcOpenConfigReadManage omcOpenConfigReadManage;

    @Override
    public OutputDTO sendSmsWithTx(SMSmessageDTO smSmessage) {
        InputDTO<OmcOpenInputDTO> in = new InputDTO();
        OmcOpenInputDTO param = new OmcOpenInputDTO();
        // The mobile number comes from the receiver map's MEMBER entry and must be a String, or
        // the cast fails.
        param.setMobile((String) smSmessage.getRecevier().get("MEMBER"));
        // The given template code gets the suffix .SMS.MEMBER.
        param.setTemplateCode(smSmessage.getTemplateCode()+".SMS.MEMBER");
        Map<String, String> paramMap = new HashMap<>();
        // Each var is stored as its toString form, so a null value throws NullPointerException.
        smSmessage.getVars().forEach((k,v)->{
            String s = paramMap.put(k, v.toString());
        });
        param.setVars(paramMap);
        // The company id comes from SystemContext, not from the message.
        param.setCompanyId(SystemContext.getCompanyId());
        in.setData(param);
        return omcOpenConfigReadManage.sendMsgWithContentSingle(in);
    }
}

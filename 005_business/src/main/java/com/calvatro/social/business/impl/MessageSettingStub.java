/*
 * Spring-registered implementation of MessageSettingManage whose two methods do no work and return
 * null. Callers of the message-type lookup and of the SaaS settings initialisation therefore get
 * null back and must handle that.
 */
package com.calvatro.social.business.impl;

import com.calvatro.social.business.read.manage.MessageSettingManage;
import com.calvatro.social.model.SaasInitDTO;
import com.calvatro.social.model.remote.osc.MessageTypeEnum;
import com.calvatro.social.model.remote.osc.MessageWarnTypeEnum;
import com.calvatro.social.model.remote.osc.SaasOutputDTO;
import com.calvatro.social.model.remote.other.dto.MessageTypeDTO;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class MessageSettingStub implements MessageSettingManage {
    @Override
    public SaasOutputDTO<List<MessageTypeDTO>> getMessageTypeDTO(Long companyId, MessageWarnTypeEnum messageWarnTypeEnum, MessageTypeEnum messageTypeEnum) {
        // Returns null for every company and enum combination, including null arguments.
        return null;
    }

    @Override
    public SaasOutputDTO initSaasSetting(SaasInitDTO saasInitDTO) {
        return null;
    }
}

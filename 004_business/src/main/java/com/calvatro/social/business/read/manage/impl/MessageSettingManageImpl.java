/*
 * Implements the message-setting interface as a Spring bean. Both getMessageTypeDTO and
 * initSaasSetting return null without reading their arguments, so callers receive null for every
 * company, enum pair or init request.
 */
package com.calvatro.social.business.read.manage.impl;

import com.calvatro.social.business.read.manage.MessageSettingManage;
import com.calvatro.social.model.SaasInitDTO;
import com.calvatro.social.model.remote.osc.MessageTypeEnum;
import com.calvatro.social.model.remote.osc.MessageWarnTypeEnum;
import com.calvatro.social.model.remote.osc.SaasOutputDTO;
import com.calvatro.social.model.remote.other.dto.MessageTypeDTO;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class MessageSettingManageImpl implements MessageSettingManage {

    @Override
    public SaasOutputDTO<List<MessageTypeDTO>> getMessageTypeDTO(Long companyId, MessageWarnTypeEnum messageWarnTypeEnum, MessageTypeEnum messageTypeEnum){
        return null;
    }

    @Override
    public SaasOutputDTO initSaasSetting(SaasInitDTO saasInitDTO){
        return null;
    }

}

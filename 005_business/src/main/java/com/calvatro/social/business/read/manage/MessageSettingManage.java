/*
 * Extends the SaaS setting base contract, so implementations must also provide initSaasSetting and
 * can reach its shared default-properties reader. It adds a lookup of message type settings for
 * one company, filtered by a warn type and a message type.
 */
package com.calvatro.social.business.read.manage;

import com.calvatro.social.model.remote.osc.MessageTypeEnum;
import com.calvatro.social.model.remote.osc.MessageWarnTypeEnum;
import com.calvatro.social.model.remote.osc.SaasOutputDTO;
import com.calvatro.social.model.remote.other.dto.MessageTypeDTO;

import java.util.List;

public interface MessageSettingManage extends SaasSettingBaseManage{
    /**
     * messageWarnTypeEnum=2时，获取poc会员级别对应的阿里、签名、邮件的配置
     * @param companyId
     * @param messageWarnTypeEnum
     * @param byVal
     * @return
     */
    SaasOutputDTO<List<MessageTypeDTO>> getMessageTypeDTO(Long companyId, MessageWarnTypeEnum messageWarnTypeEnum, MessageTypeEnum byVal);

}

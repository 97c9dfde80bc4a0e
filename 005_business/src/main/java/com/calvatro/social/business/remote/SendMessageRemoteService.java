/*
 * Declares message checks for a company: the list of MessageTypeDTO that matches a warn type and a
 * message type, and a boolean isCanSend answer.
 */
package com.calvatro.social.business.remote;

import com.calvatro.social.model.remote.osc.MessageTypeEnum;
import com.calvatro.social.model.remote.osc.MessageWarnTypeEnum;
import com.calvatro.social.model.remote.other.dto.MessageTypeDTO;
import java.util.List;

/**
 * Methods of the SendMessageRemoteService beans.
 */
public interface SendMessageRemoteService {

    List<MessageTypeDTO> getMessageTypeDTO(Long companyId, MessageWarnTypeEnum messageWarnTypeEnum, MessageTypeEnum messageTypeEnum);

    boolean isCanSend(Long companyId);
}

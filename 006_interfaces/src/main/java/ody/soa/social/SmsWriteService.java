/*
 * Declares single and batch message sends; both answer only a Boolean in the OutputDTO, and the
 * batch takes a list of SmsBatchSendSmsDTO.
 */
package ody.soa.social;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.util.List;

import ody.soa.social.request.SmsSendSmsRequest;
import ody.soa.social.request.model.SmsBatchSendSmsDTO;

/**
 * 短信/站内信/公众号消息发送
 */
public interface SmsWriteService {

    OutputDTO<Boolean> sendSms(InputDTO<SmsSendSmsRequest> inputDTO);

    OutputDTO<Boolean> batchSendSms(InputDTO<List<SmsBatchSendSmsDTO>> inputDTO);
}

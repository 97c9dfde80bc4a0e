/*
 * Declares one SMS send that takes an SMSmessageDTO and returns an untyped OutputDTO.
 */
package com.calvatro.social.business.write.manage;

import com.calvatro.soa.OutputDTO;
import com.calvatro.social.model.SMSmessageDTO;

public interface SendSmsManage {

    OutputDTO sendSmsWithTx(SMSmessageDTO smsMsg);



}

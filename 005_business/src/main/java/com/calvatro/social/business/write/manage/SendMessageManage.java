/*
 * Declares inner-site message sending in three forms: a direct send from SendMessageArgs, a
 * handler taking HandleSendMessageArgs, and a batch over a list of SendMessageArgs; all three may
 * throw BusinessException.
 */
package com.calvatro.social.business.write.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.model.vo.HandleSendMessageArgs;
import com.calvatro.social.model.vo.SendMessageArgs;

import java.util.List;

public interface SendMessageManage {
    /**
     * Only this single send carries the WithTx suffix; the handler and batch forms do not.
     */
    void sendInnterSiteMessageWithTx(SendMessageArgs args) throws BusinessException;
    void handleSendInnerSiteMessage(HandleSendMessageArgs args) throws BusinessException;
    /**
     * sns定时批量发送站内信
     * @param argList
     * @throws BusinessException
     */
    void batchAutoSendInnerSiteMessage(List<SendMessageArgs> argList) throws BusinessException;
}

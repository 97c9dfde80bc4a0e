/*
 * Declares message write operations scoped by company: changing one message's status, paging a
 * user's messages, and saving message receivers one at a time or as a list; every method may throw
 * BusinessException.
 */
package com.calvatro.social.business.write.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.model.vo.MessageVO;
import com.calvatro.social.model.vo.MsgRecevier;
import com.calvatro.social.model.vo.PaginationOutVO;

import java.util.List;

public interface MessageWriteManage {


    /**
     * The message is identified by both id and innerId within companyId, and the resulting
     * MessageVO is returned.
     */
    public MessageVO changeToReadWithTx(Long id, Long innerId, Integer status, Long companyId) throws BusinessException;

    /**
     * 分页方式获取用户信息
     * @param companyId
     * @param userId
     * @param status
     * @param isRead
     * @param pageNo
     * @param pageSize
     * @return
     * @throws BusinessException
     */
    public PaginationOutVO getMsgListWithTx(Long companyId, Long userId, Integer status, Boolean isRead, Integer pageNo, Integer pageSize) throws BusinessException;

    /**
     * This takes one MsgRecevier, while batchSaveMsgWithTx below takes a List of them.
     */
    void saveMsgWithTx(MsgRecevier msg) throws BusinessException;

    void batchSaveMsgWithTx(List<MsgRecevier> list) throws BusinessException;
}

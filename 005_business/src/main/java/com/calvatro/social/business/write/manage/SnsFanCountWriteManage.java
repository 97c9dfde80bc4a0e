/*
 * Declares create, list lookup and update operations on fan counts, each driven by a FanCountVO.
 */
package com.calvatro.social.business.write.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.model.vo.sns.FanCountVO;

import java.util.List;

public interface SnsFanCountWriteManage{
    /**
     * Create returns a Long, findListByVO returns a List of FanCountVO, and update returns an int.
     */
    public Long createFanCountWithTx(FanCountVO fanCountVO) throws BusinessException;

    public List<FanCountVO> findListByVO(FanCountVO fanCountVO) throws BusinessException;

    public int updateFanCountWithTx(FanCountVO fanCountVO) throws BusinessException;

}

/*
 * Declares creating an IM user from an IMUserVO, which returns a Long, and listing IMUserVO
 * entries for a given IMUserVO.
 */
package com.calvatro.social.business.write.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.model.vo.IMUserVO;

import java.util.List;

public interface SnsImUserWriteManage{
    public Long createImUserWithTx(IMUserVO imUserVO) throws BusinessException;

    public List<IMUserVO> findListByVO(IMUserVO imUserVO) throws BusinessException;

}

/*
 * Declares point rule create, list lookup and update operations over PointRuleVO.
 */
package com.calvatro.social.business.write.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.model.vo.sns.PointRuleVO;

import java.util.List;

public interface SnsPointRuleWriteManage{
    public Long createPointRuleWithTx(PointRuleVO pointRuleVO) throws BusinessException;

    public List<PointRuleVO> findListByVO(PointRuleVO pointRuleVO) throws BusinessException;

    public int updatePointRuleWithTx(PointRuleVO pointRuleVO) throws BusinessException;

	/**
	 * This overload of findListByVO takes a Byte ruleType and returns a single PointRuleVO, not a
	 * List, despite sharing the name.
	 */
	public PointRuleVO findListByVO(Byte ruleType)throws BusinessException;

}

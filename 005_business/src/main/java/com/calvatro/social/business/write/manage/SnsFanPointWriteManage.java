/*
 * Declares fan point operations: create, list lookup and update over FanPointVO, plus three
 * further creators that take a FanFollowVO, FanShareVO or FanInoutVO instead.
 */
package com.calvatro.social.business.write.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.model.vo.sns.FanFollowVO;
import com.calvatro.social.model.vo.sns.FanInoutVO;
import com.calvatro.social.model.vo.sns.FanPointVO;
import com.calvatro.social.model.vo.sns.FanShareVO;

import java.util.List;

public interface SnsFanPointWriteManage{
    public Long createFanPointWithTx(FanPointVO fanPointVO) throws BusinessException;

    public List<FanPointVO> findListByVO(FanPointVO fanPointVO) throws BusinessException;

    public int updateFanPointWithTx(FanPointVO fanPointVO) throws BusinessException;

	/**
	 * These three creators differ only in their argument type; each returns a Long, like
	 * createFanPointWithTx.
	 */
	public Long createFanFollowPointWithTx(FanFollowVO fanFollowVO)throws BusinessException;

	public Long createFanSharePointWithTx(FanShareVO fanShareVO)throws BusinessException;
	
	public Long createFanInoutPointWithTx(FanInoutVO fanIoutVO)throws BusinessException;
}

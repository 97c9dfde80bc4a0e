/*
 * Declares fan-follow operations over FanFollowVO: plain create, list lookup, update and delete,
 * plus follow and cancel actions that wrap their outcome in an ApiResponse.
 */
package com.calvatro.social.business.write.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.model.vo.sns.FanFollowVO;

import java.util.List;

public interface SnsFanFollowWriteManage {
	public Long createFanFollowWithTx(FanFollowVO fanFollowVO) throws BusinessException;

	public List<FanFollowVO> findListByVO(FanFollowVO fanFollowVO) throws BusinessException;

	public int updateFanFollowWithTx(FanFollowVO fanFollowVO) throws BusinessException;

	/**
	 * Unlike the plain methods, which return a Long or an int, follow and cancel return
	 * ApiResponse<FanFollowVO>.
	 */
	public ApiResponse<FanFollowVO> fanFollowWithTx(FanFollowVO fanFollowVO) throws BusinessException;

	public ApiResponse<FanFollowVO> fanCancelWithTx(FanFollowVO fanFollowVO) throws BusinessException;

	public int deleteFanFollowWithTx(FanFollowVO fanFollowVO) throws BusinessException;

}

/*
 * Declares activity writes, with create and update each overloaded: an ActivityVO form returning a
 * Long or int, and an ActivityInputVO form returning an ApiResponse. It also covers a heart click
 * and deleting several activities by an ActivityIdsVO.
 */
package com.calvatro.social.business.live.write.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.model.live.vo.ActivityIdsVO;
import com.calvatro.social.model.live.vo.ActivityInputVO;
import com.calvatro.social.model.live.vo.ActivityVO;

public interface ActivityWriteManage {
		
	public Long createActivityWithTx(ActivityVO vo) throws BusinessException;

	public int updateActivityWithTx(ActivityVO vo) throws BusinessException;
	
	public ApiResponse<ActivityVO>  createActivityWithTx(ActivityInputVO activityInputVO) throws BusinessException;
	
	public ApiResponse<ActivityVO> updateActivityWithTx(ActivityInputVO activityInputVO) throws BusinessException;

	/**
	 * Takes the same input type as the ApiResponse create and update forms, and returns an Integer
	 * inside an ApiResponse.
	 */
	public ApiResponse<Integer> clickHeartWithTx(ActivityInputVO activityInputVO) throws BusinessException;

	public int deleteListWithTx(ActivityIdsVO ids) throws BusinessException;
	
	public ApiResponse<Integer> deleteActivityListWithTx(ActivityIdsVO ids) throws BusinessException;
}

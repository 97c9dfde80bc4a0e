/*
 * Declares reads on activities, all filtered by ActivityQueryVO except the id lookup: lists,
 * counts and pages returned either bare or inside an ApiResponse, plus a single-activity output
 * view and activity-type dictionary entries.
 */
package com.calvatro.social.business.live.read.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.page.PageResult;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.model.live.vo.ActivityOutPutVO;
import com.calvatro.social.model.live.vo.ActivityQueryVO;
import com.calvatro.social.model.live.vo.ActivityVO;
import com.calvatro.social.model.live.vo.DictionaryVO;
import com.calvatro.social.model.live.vo.Types;

import java.util.List;

public interface ActivityReadManage {

	public List<ActivityVO> findListByVO(ActivityQueryVO activityQueryVO) throws BusinessException;

	public ActivityVO findById(Long id)throws BusinessException;
	
	public int findCountByVO(ActivityQueryVO activityQueryVO) throws BusinessException;

	/**
	 * Unlike findById, the lookup key travels inside the query object, and the result is an output
	 * view wrapped in ApiResponse.
	 */
	public ApiResponse<ActivityOutPutVO> findActivityById(ActivityQueryVO activityVO) throws BusinessException;

	/**
	 * Takes the activity id separately from the query, and yields an Integer rather than a
	 * boolean.
	 */
	public ApiResponse<Integer> checkIsExist(ActivityQueryVO activityVO, Long activityId) throws BusinessException;

	public ApiResponse<PageResult<ActivityVO>> listActivity(ActivityQueryVO activityVO) throws BusinessException;
	
	public PageResult<ActivityVO> listActivityByVO(ActivityQueryVO activityVO)throws BusinessException;
	
	public ApiResponse<Types<DictionaryVO>> getActivityType(ActivityQueryVO activityVO) throws BusinessException;	
}

/*
 * Declares reads over activity applicants: a list and a count, both filtered by
 * ActivityApplicantsVO, paged results either bare or wrapped in ApiResponse, and a lookup by id.
 */
package com.calvatro.social.business.live.read.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.page.PageResult;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.model.live.vo.ActivityApplicantsCountOutputVO;
import com.calvatro.social.model.live.vo.ActivityApplicantsVO;

import java.util.List;

public interface ActivityApplicantsReadManage {

	public List<ActivityApplicantsVO> findListByVO(ActivityApplicantsVO vo) throws BusinessException;

	public int countByVO(ActivityApplicantsVO vo) throws BusinessException;

	/**
	 * Pages here hold count output objects rather than applicant objects, unlike
	 * listActivityUsers.
	 */
	public ApiResponse<PageResult<ActivityApplicantsCountOutputVO>> listActivityApplicants(ActivityApplicantsVO vo) throws BusinessException;

	public ApiResponse<PageResult<ActivityApplicantsVO>> listActivityUsers(ActivityApplicantsVO vo) throws BusinessException;
	
	/**
	 * Returns the page unwrapped, without an ApiResponse envelope.
	 */
	public PageResult<ActivityApplicantsVO> listApplicantsByVO(ActivityApplicantsVO vo) throws BusinessException;
	
	public ActivityApplicantsVO findById(Long id)throws BusinessException;
}

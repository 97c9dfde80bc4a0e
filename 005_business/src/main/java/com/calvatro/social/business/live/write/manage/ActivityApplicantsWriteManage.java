/*
 * Declares applicant writes: a create returning a Long and an update returning an int, plus apply
 * and approve operations that return the applicant wrapped in ApiResponse.
 */
package com.calvatro.social.business.live.write.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.model.live.vo.ActivityApplicantsVO;

public interface ActivityApplicantsWriteManage {

	public Long createActivityApplicantsWithTx(ActivityApplicantsVO vo) throws BusinessException;

	public int updateActivityApplicantsWithTx(ActivityApplicantsVO vo) throws BusinessException;

	public ApiResponse<ActivityApplicantsVO> createActivityApplyWithTx(ActivityApplicantsVO vo) throws BusinessException;

	/**
	 * Uses the same input type as createActivityApplyWithTx.
	 */
	public ApiResponse<ActivityApplicantsVO> approveActivityApplyWithTx(ActivityApplicantsVO vo) throws BusinessException;
}

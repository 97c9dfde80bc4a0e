/*
 * Declares a read contract that returns the applicant-count records matching an
 * ActivityApplicantsCountVO filter, and may throw BusinessException.
 */
package com.calvatro.social.business.live.read.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.model.live.vo.ActivityApplicantsCountVO;

import java.util.List;

public interface ActivityApplicantsCountReadManage {

	public List<ActivityApplicantsCountVO> findListByVO(ActivityApplicantsCountVO activityApplicantsCountVO) throws BusinessException;
}

/*
 * Declares transactional writes for applicant-count records: creation returns a Long, update
 * returns an int, and both take an ActivityApplicantsCountVO.
 */
package com.calvatro.social.business.live.write.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.model.live.vo.ActivityApplicantsCountVO;

public interface ActivityApplicantsCountWriteManage {

	public Long createActivityApplicantsCountWithTx(ActivityApplicantsCountVO activityApplicantsCountVO) throws BusinessException;
	
	public int updateActivityApplicantsCountWithTx(ActivityApplicantsCountVO activityApplicantsCountVO) throws BusinessException;
}

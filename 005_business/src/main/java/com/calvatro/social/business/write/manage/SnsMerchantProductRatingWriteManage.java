/*
 * Declares product rating writes for a company and user: inserting from an MPRatingInputVO and
 * updating through a SnsMerchantProductCommentPO.
 */
package com.calvatro.social.business.write.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.model.po.SnsMerchantProductCommentPO;
import com.calvatro.social.model.vo.sns.MPRatingInputVO;

public interface SnsMerchantProductRatingWriteManage {

	/**
	 * Insert returns a Long, while update returns a boolean.
	 */
	public Long insertMPRatingWithTx(Long companyId, Long userId, MPRatingInputVO mpRatingInputVo) throws BusinessException;

	public boolean updateMpRatingWithTx(Long companyId, Long userId, SnsMerchantProductCommentPO snsMerchantProductComment) throws BusinessException;
}

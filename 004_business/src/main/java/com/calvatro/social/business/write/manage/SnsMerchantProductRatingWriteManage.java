/*
 * Declares the write operations for merchant product ratings. One inserts a rating built from a
 * user's input and returns a Long; the other updates an existing comment record and returns a
 * boolean.
 */
package com.calvatro.social.business.write.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.model.po.SnsMerchantProductCommentPO;
import com.calvatro.social.model.vo.sns.MPRatingInputVO;

public interface SnsMerchantProductRatingWriteManage {

	/**
	 * 插入印象数据
	 */
	public Long insertMPRatingWithTx(Long companyId, Long userId, String openId, MPRatingInputVO mpRatingInputVO) throws BusinessException;


	boolean updateMpRatingWithTx(Long companyId, Long userId, SnsMerchantProductCommentPO productCommentPO) throws BusinessException;
}

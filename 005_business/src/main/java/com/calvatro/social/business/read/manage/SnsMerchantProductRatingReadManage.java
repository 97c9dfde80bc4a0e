package com.calvatro.social.business.read.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.model.po.SnsMerchantProductRatingPO;
import com.calvatro.social.model.vo.sns.MpLabelVO;

import java.util.List;

/**
 * 商品评价
 *
 *
 */
public interface SnsMerchantProductRatingReadManage {
	
	/**
	 * 获取商品评价
	 * @param companyId,orderId,merchantProductId
	 **/
	public SnsMerchantProductRatingPO getMPRating(Long companyId,List<Long> orderId,Integer merchantProductId)throws BusinessException;
	
	/**
	 * 获取食品通用/特征标签列表
	 * @param companyId,orderId,merchantProductId
	 **/
	public List<MpLabelVO> getMpLabel(Long companyId,List<Long> orderId,Integer merchantProductId)throws BusinessException;
}

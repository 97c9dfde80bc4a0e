/*
 * Declares point rule reads: a list query by example, one rule by business type and user id, and
 * one PointRule by example.
 */
package com.calvatro.social.business.read.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.model.vo.sns.PointRule;
import com.calvatro.social.model.vo.sns.PointRuleVO;

import java.util.List;

/**
 * 积分规则 接口
 *
 *
 */
public interface SnsPointRuleReadManage {

	/**
	 * Overloads the two-argument findListByVO, which returns a single PointRuleVO rather than a
	 * list. The compiler picks the overload by argument count and type.
	 */
	List<PointRuleVO> findListByVO(PointRuleVO pointRuleVO) throws BusinessException;
	
	/**
	 * 根据用户id和积分规则类型获取积分规则
	 * @return 积分规则
	 *         businessType 业务类型 P=probation（用户试用）
	 *         coin 转化比
	 */
	PointRuleVO findListByVO(Byte businessType, Long userId) throws BusinessException;

	public PointRule findPointRuleByVO(PointRuleVO pointRuleVO) throws BusinessException;
	
}

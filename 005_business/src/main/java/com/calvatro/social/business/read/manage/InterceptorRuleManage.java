package com.calvatro.social.business.read.manage;

import com.calvatro.social.model.vo.InterceptorRuleVO;

import java.util.List;

/**
 * 敏感词拦截规则
 *
 */
public interface InterceptorRuleManage {


	/**
	 * 拦截规则
	 * @return
	 */
	List<InterceptorRuleVO> getInterceptorRuleList();
}

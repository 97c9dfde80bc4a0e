/*
 * Reads every SEO interceptor rule by passing an example with no criteria, so no filter applies.
 * Each persistence row is then turned into a view object by property copy. Spring injects the DAO,
 * which can also be replaced through the setter pair.
 */
package com.calvatro.social.business.impl;

import com.calvatro.social.business.mybatis.read.dao.SeoInterceptorRuleDAO;
import com.calvatro.social.business.read.manage.InterceptorRuleManage;
import com.calvatro.social.model.example.SeoInterceptorRulePOExample;
import com.calvatro.social.model.po.SeoInterceptorRulePO;
import com.calvatro.social.model.vo.InterceptorRuleVO;
import com.calvatro.social.utils.BeanMapper;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("interceptorRuleManage")
public class InterceptorRuleManageImpl implements InterceptorRuleManage{
	
	private Logger logger = LoggerFactory.getLogger(InterceptorRuleManage.class);
	
	@Autowired
	private SeoInterceptorRuleDAO seoInterceptorRuleDao;

	@Override
	public List<InterceptorRuleVO> getInterceptorRuleList() {
		SeoInterceptorRulePOExample example = new SeoInterceptorRulePOExample();
		List<SeoInterceptorRulePO> poList = null;
		poList = seoInterceptorRuleDao.selectByExample(example);
		return convertToVoList(poList);
	}

	private List<InterceptorRuleVO> convertToVoList(List<SeoInterceptorRulePO> poList) {
		// A null DAO result passes through as null, while an empty list gives an empty list.
		if (poList == null) {
			return null;
		}

		// Presized to the row count; BeanMapper.copy fills each new VO from the matching PO
		// properties, and input order is kept.
		List<InterceptorRuleVO> voList = new ArrayList<>(poList.size());

		for (SeoInterceptorRulePO rulePo : poList) {
			InterceptorRuleVO ruleVO = new InterceptorRuleVO();
			BeanMapper.copy(rulePo,ruleVO);
			voList.add(ruleVO);
		}
		return voList;
	}

	public SeoInterceptorRuleDAO getSeoInterceptorRuleDao() {
		return seoInterceptorRuleDao;
	}

	public void setSeoInterceptorRuleDao(SeoInterceptorRuleDAO interceptorRuleDAO) {
		this.seoInterceptorRuleDao = interceptorRuleDAO;
	}

	

}

/*
 * MyBatis read mapper that returns one TrialTemplatePO matching the fields of a TrialTemplatePO
 * bound under the name po.
 */
package com.calvatro.social.business.mybatis.read.dao.trial;

import com.calvatro.social.model.po.TrialTemplatePO;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository("trialTemplateReadDAO")
public interface TrialTemplateReadDAO{
	/**
	 * 后台查询模板记录
	 * @param trialTemplatePO
	 * @return
	 */
	TrialTemplatePO queryTrialTemplate(@Param("po") TrialTemplatePO trialTemplatePO);
}

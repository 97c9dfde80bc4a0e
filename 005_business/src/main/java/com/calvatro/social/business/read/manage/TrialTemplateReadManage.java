/*
 * Declares one lookup of a trial rule template that uses a TrialTemplatePO as the query example.
 */
package com.calvatro.social.business.read.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.model.po.TrialTemplatePO;

/**
 * 获取试用规则模板
 */
public interface TrialTemplateReadManage {

	TrialTemplatePO queryTrialTemplate(TrialTemplatePO trialTemplatePOInput) throws BusinessException;

}

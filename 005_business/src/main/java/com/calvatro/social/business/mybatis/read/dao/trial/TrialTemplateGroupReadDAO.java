/*
 * Declares no queries and only registers the bean trialTemplateGroupReadDAO.
 */
package com.calvatro.social.business.mybatis.read.dao.trial;

import org.springframework.stereotype.Repository;

@Repository("trialTemplateGroupReadDAO")
public interface TrialTemplateGroupReadDAO{
}

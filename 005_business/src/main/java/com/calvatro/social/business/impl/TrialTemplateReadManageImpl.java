/*
 * Looks up a trial template by passing the given template object straight to the read DAO as the
 * query and returning its result unchanged. No checks or conversion happen here.
 */
package com.calvatro.social.business.impl;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.mybatis.read.dao.trial.TrialTemplateReadDAO;
import com.calvatro.social.business.read.manage.TrialTemplateReadManage;
import com.calvatro.social.model.po.TrialTemplatePO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("trialTemplateReadManage")
public class TrialTemplateReadManageImpl implements TrialTemplateReadManage {

    private static Logger logger = LoggerFactory.getLogger(TrialTemplateReadManageImpl.class);

    @Autowired
    private TrialTemplateReadDAO trialTemplateDao;

    @Override
    public TrialTemplatePO queryTrialTemplate(TrialTemplatePO trialTemplatePo) throws BusinessException {
        // Whatever the DAO returns, including null, goes back to the caller as is.
        return trialTemplateDao.queryTrialTemplate(trialTemplatePo);
    }
}

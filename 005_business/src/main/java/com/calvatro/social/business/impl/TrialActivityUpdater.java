/*
 * Sets status 5 on a batch of trial activities in one batch update, then passes the same list on
 * to have their applications screened. The update runs before the screening call. An empty or null
 * list only logs an error and returns.
 */
package com.calvatro.social.business.impl;

import com.calvatro.social.business.mybatis.write.dao.trial.TrialActivityWriteDAO;
import com.calvatro.social.business.read.manage.TrialApplicedReadManage;
import com.calvatro.social.business.write.manage.TrialActivityWriteManage;
import com.calvatro.social.business.write.manage.TrialApplicedWriteManage;
import com.calvatro.social.model.po.TrialActivityPO;
import com.calvatro.social.utils.Collections3;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("trialActivityWriteManage")
public class TrialActivityUpdater implements TrialActivityWriteManage {
    private static Logger logger = LoggerFactory.getLogger(TrialActivityUpdater.class);
    @Autowired
    private TrialActivityWriteDAO trialActivityWriteDAO;

    @Autowired
    private TrialApplicedWriteManage trialApplicedWriteManage;

    @Autowired
    private TrialApplicedReadManage trialApplicedReadManage;


    @Override
    public void updateTrialActivityWithTx(List<TrialActivityPO> trialActivityList) {
        if (Collections3.isEmpty(trialActivityList)) {
            logger.error("updateTrialActivityWithTx params is empty");
            return;
        }
        // Template passed to the batch update together with the list. Only its status is set here.
        TrialActivityPO trialActivityPo = new TrialActivityPO();
        trialActivityPo.setStatus(5);
        logger.info("update begin");
        trialActivityWriteDAO.batchUpdate(trialActivityList, trialActivityPo);
        logger.info("update end");

        trialApplicedWriteManage.screenAppliced(trialActivityList);
    }
}

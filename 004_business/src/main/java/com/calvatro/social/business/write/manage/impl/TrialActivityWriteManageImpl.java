/*
 * Closes out trial activities. It sets status 5 on the given activities with one batch update,
 * then passes the same list on so their applications are screened. The status update always runs
 * before screening, and an empty list is logged and left alone.
 */
package com.calvatro.social.business.write.manage.impl;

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

/**
 * Desc:试用活动
 */
@Service("trialActivityWriteManage")
public class TrialActivityWriteManageImpl implements TrialActivityWriteManage {
    private static Logger logger = LoggerFactory.getLogger(TrialActivityWriteManageImpl.class);

    @Autowired
    private TrialActivityWriteDAO trialActivityWriteDAO;
    @Autowired
    private TrialApplicedWriteManage trialApplicedWriteManage;
    @Autowired
    private TrialApplicedReadManage trialApplicedReadManage;

    @Override
    public void updateTrialActivityWithTx(List<TrialActivityPO> trialActivityList){
        if (Collections3.isEmpty(trialActivityList)){
            logger.error("updateTrialActivityWithTx params is empty");
            return;
        }
        //更新活动状态
        TrialActivityPO trialActivityPo = new TrialActivityPO();
        // This PO carries only the status and is passed along with the list to batchUpdate.
        trialActivityPo.setStatus(5);
        logger.info("update begin");
        trialActivityWriteDAO.batchUpdate(trialActivityList, trialActivityPo);
        logger.info("update end");
        //筛选申请记录
        trialApplicedWriteManage.screenAppliced(trialActivityList);
    }
}

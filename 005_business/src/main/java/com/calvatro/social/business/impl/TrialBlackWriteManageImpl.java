/*
 * Blacklists users whose trial reports are older than a configured number of days. Reports are
 * grouped by company, and each report's create time plus the trial period is compared with the
 * current time; the user id is collected when that point has passed. Users already returned by
 * TrialBlackReadDAO are dropped, and the rest are batch inserted as TrialBlackPO rows with the
 * user as creator.
 */
package com.calvatro.social.business.impl;

import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.social.business.mybatis.read.dao.trial.TrialBlackReadDAO;
import com.calvatro.social.business.mybatis.write.dao.trial.TrialBlackWriteDAO;
import com.calvatro.social.business.utils.GuideConfig;
import com.calvatro.social.business.write.manage.TrialBlackWriteManage;
import com.calvatro.social.model.po.TrialBlackPO;
import com.calvatro.social.model.po.TrialReportPO;
import com.calvatro.social.utils.Collections3;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("trialBlackWriteManage")
public class TrialBlackWriteManageImpl implements TrialBlackWriteManage {

    private static Logger logger = LoggerFactory.getLogger(TrialBlackWriteManageImpl.class);

    @Autowired
    private GuideConfig guideConfig;
    @Autowired
    private TrialBlackWriteDAO trialBlackWriteDAO;
    @Autowired
    private TrialBlackReadDAO trialBlackReadDAO;

    @Override
    public void insertBlack(List<TrialReportPO> trialReportPos) {

        if(Collections3.isEmpty(trialReportPos)) {
            logger.error("trialReportPOS is empty");
            return;
        }

        String keyTrialDays = guideConfig.getTrialDaysConfigKey();
        // The configured value must parse as a long; otherwise NumberFormatException escapes this
        // method.
        Long days = Long.parseLong(keyTrialDays);
        // 86,400,000 ms per day fits in int arithmetic. For example, 7 days gives 604,800,000 ms.
        Long millisecond = new Long(1000 * 60 * 60 * 24);
        Long totalTime = millisecond * days;

        List<TrialBlackPO> trialBlackPoList  = Lists.newArrayList();
        List<Long> expireUserIds = Lists.newArrayList();

        Map<Long, List<TrialReportPO>>  trialReportPOMap  = Collections3.partitionByProperty(trialReportPos, "companyId");

        for(Map.Entry<Long,List<TrialReportPO>>  entry : trialReportPOMap.entrySet()) {
            // The company id in SystemContext is set per group. The DAO calls below run after the
            // loop, when it holds the last group's id.
            SystemContext.setCompanyId(entry.getKey());
            if(Collections3.isNotEmpty(entry.getValue())) {
                for (TrialReportPO po : entry.getValue()) {
                    // A report created at time T with 7 days configured is expired once the
                    // current time reaches T + 604,800,000. A null create time throws
                    // NullPointerException.
                    Long time = po.getCreateTime().getTime() + totalTime;
                    if(time <= System.currentTimeMillis()) {
                        // A user with several expired reports is added once for each report.
                        expireUserIds.add(po.getUserId());
                    }
                }
            }
        }
        if(Collections3.isEmpty(expireUserIds)) {
            logger.error("超时试用报告 is empty");
            return;
        } else {
            List<Long> blackAllUserIds = trialBlackReadDAO.selectPOByUserIds(expireUserIds);
            if(Collections3.isNotEmpty(blackAllUserIds)) {
                for(Long userId : blackAllUserIds) {
                    if(expireUserIds.contains(userId)) {
                        // userId is a Long, so this is remove(Object), not remove by index, and it
                        // drops only the first occurrence.
                        expireUserIds.remove(userId);
                    }
                }
            }
        }

        for(Long userId : expireUserIds) {
            TrialBlackPO trialBlackPO = new TrialBlackPO();
            trialBlackPO.setCreateUserid(userId);
            trialBlackPO.setUserId(userId);
            trialBlackPoList.add(trialBlackPO);
        }

        if(Collections3.isNotEmpty(trialBlackPoList)) {
            // Only reached with at least one row, so batchInsert never gets an empty list.
            trialBlackWriteDAO.batchInsert(trialBlackPoList);
        }
    }

}

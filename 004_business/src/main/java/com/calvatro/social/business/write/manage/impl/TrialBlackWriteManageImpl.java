/*
 * Puts users with overdue trial reports on a blacklist. A report is overdue once its creation time
 * plus the configured number of trial days is no later than now, and each overdue user is counted
 * once. Users already on the blacklist are dropped, and the rest are inserted in one batch, each
 * as its own creator.
 */
package com.calvatro.social.business.write.manage.impl;

import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.social.business.mybatis.read.dao.trial.TrialBlackReadDAO;
import com.calvatro.social.business.mybatis.write.dao.trial.TrialBlackWriteDAO;
import com.calvatro.social.business.utils.GuideConfig;
import com.calvatro.social.business.write.manage.TrialBlackWriteManage;
import com.calvatro.social.model.po.TrialBlackPO;
import com.calvatro.social.model.po.TrialReportPO;
import com.calvatro.social.utils.Collections3;

import java.util.ArrayList;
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
    public void insertBlack(List<TrialReportPO> trialReportPos){
        if (Collections3.isEmpty(trialReportPos)){
            logger.error("trialReportPOS is empty");
            return;
        }
        String trialDaysStr = guideConfig.getTrialDaysConfigKey();
        // The config value must be a plain integer, or parseLong throws.
        Long trialDays = Long.parseLong(trialDaysStr);
        Long millisecond = new Long(86400000L);
        // With 3 days configured, 86,400,000 × 3 gives 259,200,000 ms to add to each report's
        // creation time.
        millisecond = millisecond * trialDays;
        ArrayList<TrialBlackPO> trialBlackPoList = Lists.newArrayList();
        //未提交的用户会放入黑名单
        List<Long> expireUserIds = Lists.newArrayList();
        Map<Long,List<TrialReportPO>> map = Collections3.partitionByProperty(trialReportPos, "companyId");
        //按照companyid分组处理
        for (Map.Entry<Long,List<TrialReportPO>> entry: map.entrySet()){
            // The context is set once per company group and keeps the last group's id after the
            // loop.
            SystemContext.setCompanyId(entry.getKey());
            if (Collections3.isNotEmpty(entry.getValue())){
                for (TrialReportPO trialReportPo:entry.getValue()){
                    long createTime = trialReportPo.getCreateTime().getTime();
                    long endTime = createTime + millisecond;
                    // A report created at T with 3 days configured is overdue from T + 259,200,000
                    // ms onward, including that exact instant, because the test uses <=.
                    if (endTime <= System.currentTimeMillis() && !expireUserIds.contains(trialReportPo.getUserId())){
                        expireUserIds.add(trialReportPo.getUserId());
                    }
                }

            }
        }

        if (Collections3.isEmpty(expireUserIds)){
            logger.error("超时试用报告 is empty");
            return;
        }
        //避免生成重复的黑名单
        List<Long> trialBlackList = trialBlackReadDAO.selectPOByUserIds(expireUserIds);
        if (Collections3.isNotEmpty(trialBlackList)){
            for (Long userId : trialBlackList){
                if (expireUserIds.contains(userId)){
                    // userId is a Long, so List.remove(Object) runs and removes by value, not by
                    // index.
                    expireUserIds.remove(userId);
                }
            }
        }
        for (Long userId:expireUserIds){
            TrialBlackPO trialBlackPo = new TrialBlackPO();
            trialBlackPo.setCreateUserid(userId);
            trialBlackPo.setUserId(userId);
            trialBlackPoList.add(trialBlackPo);
        }
        // This skips the insert when every overdue user was already blacklisted.
        if (Collections3.isNotEmpty(trialBlackPoList)){
            trialBlackWriteDAO.batchInsert(trialBlackPoList);
        }
    }
}

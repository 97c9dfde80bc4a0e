/*
 * Runs two cron-driven jobs, and each one runs only on a node for which DispatchByZk.canRun
 * approves it under the shared group name. Every five minutes, trialActivityStatusUpdate loads
 * activities through queryEndActivity with status 4, groups them by companyId and updates each
 * group under that company's context. Every ten minutes, trialApplicedIsExpire loads unsubmitted
 * reports with status 0, 1 or 2 and passes them all to insertBlack. Each job begins a TraceSession
 * at its start.
 */
package com.calvatro.social.back.schedule;

import com.google.common.collect.Lists;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.architecture.trace.session.TraceSession;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.dispatch.client.tools.DispatchByZk;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.read.manage.TrialActivityReadManage;
import com.calvatro.social.business.read.manage.TrialReportReadManage;
import com.calvatro.social.business.write.manage.TrialActivityWriteManage;
import com.calvatro.social.business.write.manage.TrialBlackWriteManage;
import com.calvatro.social.model.po.TrialActivityPO;
import com.calvatro.social.model.po.TrialReportPO;
import com.calvatro.social.model.vo.trial.TrialReportVO;
import com.calvatro.social.utils.Collections3;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class TrialActivityUpdateScheduler {

    private static Logger logger = LoggerFactory.getLogger(TrialActivityUpdateScheduler.class);

    @Autowired
    private TrialActivityReadManage trialActivityReadManage;
    @Autowired
    private TrialActivityWriteManage trialActivityWriteManage;
    @Autowired
    private TrialBlackWriteManage trialBlackWriteManage;
    @Autowired
    private TrialReportReadManage trialReportReadManage;

    /**
     * Group name passed to DispatchByZk.canRun, together with a task name specific to each job.
     */
    public static final String GROUP_NAME = "SOCIAL_BACK_WEB";

    /**
     * Fires at second 0 of every fifth minute, e.g. 10:00:00, 10:05:00, 10:10:00.
     */
    @Scheduled(cron = "0 */5 * * * ? ")
    public void trialActivityStatusUpdate() {
        TraceSession.begin();
        // 不能多节点运行
        if (!DispatchByZk.canRun(GROUP_NAME, "trialActivityUpdateScheduler")) {
            // Nodes for which canRun returns false log a line and skip this run.
            LogUtils.getLogger(TrialActivityUpdateScheduler.class).info("定时任务未在此机器运行：TrialActivityReadManage");
            return;
        }

        TrialActivityPO trialActivityPo = new TrialActivityPO();
        trialActivityPo.setStatus(4);
        List<TrialActivityPO> trialActivityList = trialActivityReadManage.queryEndActivity(trialActivityPo);
        if (Collections3.isNotEmpty(trialActivityList)) {
            try {
                // Groups activities by their companyId property. For example, activities from
                // companies 1, 1 and 2 give two entries, so each update runs with exactly one
                // company set in SystemContext.
                Map<Long, List<TrialActivityPO>> map = Collections3.partitionByProperty(trialActivityList, "companyId");
                for (Map.Entry<Long, List<TrialActivityPO>> entry : map.entrySet()) {
                    SystemContext.setCompanyId(entry.getKey());
                    // Makes one transactional call per company. If one of them throws, the
                    // companies still left in the map are not updated in this run, and the catch
                    // resets the company context.
                    trialActivityWriteManage.updateTrialActivityWithTx(entry.getValue());
                }
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                SystemContext.setCompanyId(null);
            }
        } else {
            logger.info("trialActivityReadManage.queryEndActivity result is null");
        }
        TraceSession.remove();
    }

    /**
     * Fires at second 0 of minutes 0, 10, 20, 30, 40 and 50 of every hour.
     */
    @Scheduled(cron = "0 0/10 * * * ?")
    public void trialApplicedIsExpire(){
        TraceSession.begin();
        // Uses its own task name, TIMED_TRIAL_REPORT, within the same dispatch group.
        if (DispatchByZk.canRun(GROUP_NAME, "TIMED_TRIAL_REPORT")) {
            TrialReportVO trialReportVO = new TrialReportVO();
            ArrayList<Integer> statusList = Lists.newArrayList();
            statusList.add(0);
            statusList.add(1);
            statusList.add(2);
            trialReportVO.setStatusList(statusList);
            List<TrialReportPO> trialReportPos = trialReportReadManage.queryUnsubmittedReport(trialReportVO);
            if (Collections3.isEmpty(trialReportPos)) {
                logger.error("没有待提交的试用报告");
                return ;
            }
            // All unsubmitted reports found are passed in a single call.
            trialBlackWriteManage.insertBlack(trialReportPos);
        }
        TraceSession.remove();
    }

}

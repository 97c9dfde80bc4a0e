/*
 * Advances the apply and activity statuses of apply-activity records by comparing their time
 * windows with the current time. doExecute makes sure a company id is set in SystemContext, then
 * runs four steps. Records inside the apply window get apply status IN_PROGRESS, and records past
 * endApplyTime get END. The same two rules then run for the activity window. Each step lists the
 * matching records, sets one status field on each and batch-updates just that field by id.
 */
package com.calvatro.social.backend.task.live.job.base.impl;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.social.backend.task.live.job.base.BaseLiveJob;
import com.calvatro.social.business.service.ApplyActivityService;
import com.calvatro.social.model.enums.ApplyActivityActivityStatusEnum;
import com.calvatro.social.model.enums.ApplyActivityApplyStatusEnum;
import com.calvatro.social.model.vo.ApplyActivityVO;
import com.xxl.job.core.handler.annotation.JobHandler;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Component;

@JobHandler(value = "applyActivityStatusUpdateJob")
@Component
public class ApplyActivityStatusUpdateJob extends BaseLiveJob {

    @Resource
    private ApplyActivityService applyActivityService;

    @Override
    protected void doExecute(String param) throws Exception {
        Long companyId = SystemContext.getCompanyId();
        // When the context already holds a company id, param is ignored; otherwise param must
        // parse as a Long or Long.valueOf throws NumberFormatException.
        if (Objects.isNull(companyId)){
            SystemContext.setCompanyId(Long.valueOf(param));
        }

        // Order matters: a record whose end time equals now matches both the in-window query and
        // the ended query, so running the END step second leaves it END.
        updateNotStartApply();
        updateInProgressApply();
        updateNotStartActivity();
        updateInProgressActivity();
    }

    private void updateInProgressActivity() {
        // Each step reads its own clock, so the four steps may compare against slightly different
        // instants.
        Date now = new Date();
        QueryParam q = new Q("id");
        q.lte("endActivityTime",now);
        List<ApplyActivityVO> list = applyActivityService.list(q);
        // An empty result skips the batch update.
        if (CollectionUtils.isNotEmpty(list)){
            for (ApplyActivityVO vo : list) {
                vo.setActivityStatus(ApplyActivityActivityStatusEnum.END.getCode());
            }
            applyActivityService.batchUpdateFieldsByIdWithTx(list,"activityStatus");
        }
    }

    private void updateNotStartActivity() {
        Date now = new Date();
        QueryParam q = new Q("id");
        // Both bounds are inclusive: with start 09:00 and end 18:00, a now of 12:00 matches, and
        // so does a now of exactly 18:00.
        q.lte("startActivityTime",now);
        q.gte("endActivityTime",now);
        List<ApplyActivityVO> list = applyActivityService.list(q);
        if (CollectionUtils.isNotEmpty(list)){
            for (ApplyActivityVO vo : list) {
                vo.setActivityStatus(ApplyActivityActivityStatusEnum.IN_PROGRESS.getCode());
            }
            applyActivityService.batchUpdateFieldsByIdWithTx(list,"activityStatus");
        }
    }

    private void updateInProgressApply() {
        Date now = new Date();
        QueryParam q = new Q("id");
        q.lte("endApplyTime",now);
        List<ApplyActivityVO> list = applyActivityService.list(q);
        if (CollectionUtils.isNotEmpty(list)){
            for (ApplyActivityVO vo : list) {
                vo.setApplyStatus(ApplyActivityApplyStatusEnum.END.getCode());
            }
            applyActivityService.batchUpdateFieldsByIdWithTx(list,"applyStatus");
        }
    }

    private void updateNotStartApply() {
        Date now = new Date();
        QueryParam q = new Q("id");
        q.lte("startApplyTime",now);
        q.gte("endApplyTime",now);
        List<ApplyActivityVO> list = applyActivityService.list(q);
        if (CollectionUtils.isNotEmpty(list)){
            for (ApplyActivityVO vo : list) {
                vo.setApplyStatus(ApplyActivityApplyStatusEnum.IN_PROGRESS.getCode());
            }
            applyActivityService.batchUpdateFieldsByIdWithTx(list,"applyStatus");
        }
    }
}

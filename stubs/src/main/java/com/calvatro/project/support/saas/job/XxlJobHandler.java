// Replacement for the platform's base of xxl-job handlers: parses the job parameter and runs the job once per company (and shard).
package com.calvatro.project.support.saas.job;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.project.support.config.ProjectSettings;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.handler.IJobHandler;
import com.xxl.job.core.util.ShardingUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Companies: the setting project.job.companyIds (comma list); each run sets SystemContext's company id and
 * restores it after. Without the setting the job runs once with a null company id and the context as it is,
 * restored after (the executor's thread runs the next trigger). Shards come from xxl-job's ShardingUtil (0 of 1 when not sharded).
 */
public abstract class XxlJobHandler<T> extends IJobHandler {

    protected final Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public ReturnT<String> execute(String param) throws Exception {
        T parsed = parseParam(param);
        ShardingUtil.ShardingVO shard = ShardingUtil.getShardingVo();
        int modTotal = shard == null || shard.getTotal() <= 0 ? 1 : shard.getTotal();
        int modIndex = shard == null ? 0 : shard.getIndex();
        List<Long> companyIds = companyIds();
        if (companyIds.isEmpty()) {
            Long before = SystemContext.getCompanyId();
            try {
                doExecuteOnCompanyId(null, parsed, modTotal, modIndex);
            } finally {
                SystemContext.setCompanyId(before);
            }
            return SUCCESS;
        }
        List<String> failed = new ArrayList<>();
        for (Long companyId : companyIds) {
            Long before = SystemContext.getCompanyId();
            try {
                SystemContext.setCompanyId(companyId);
                doExecuteOnCompanyId(companyId, parsed, modTotal, modIndex);
            } catch (Exception e) {
                logger.error("job {} failed on company {}", getClass().getSimpleName(), companyId, e);
                failed.add(String.valueOf(companyId));
            } finally {
                SystemContext.setCompanyId(before);
            }
        }
        return failed.isEmpty() ? SUCCESS : new ReturnT<>(ReturnT.FAIL_CODE, "failed on companies " + String.join(",", failed));
    }

    protected List<Long> companyIds() {
        List<Long> ids = new ArrayList<>();
        String value = ProjectSettings.get("project.job.companyIds");
        if (value != null) {
            for (String s : value.split(",")) {
                if (!s.trim().isEmpty()) {
                    ids.add(Long.valueOf(s.trim()));
                }
            }
        }
        return ids;
    }

    protected abstract T parseParam(String param);

    protected abstract void doExecuteOnCompanyId(Long companyId, T param, int modTotal, int modIndex) throws Exception;
}

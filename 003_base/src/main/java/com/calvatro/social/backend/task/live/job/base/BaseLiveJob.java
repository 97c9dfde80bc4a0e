/*
 * Adapts the company-scoped job handler so subclasses receive only the raw string parameter,
 * ignoring company id and shard arguments.
 */
package com.calvatro.social.backend.task.live.job.base;

import com.calvatro.project.support.saas.job.XxlJobHandler;

public abstract class BaseLiveJob extends XxlJobHandler<String> {

    @Override
    protected void doExecuteOnCompanyId(Long companyId, String param, int modTotal, int modIndex) throws Exception {
        this.doExecute(param);
    }

    @Override
    protected String parseParam(String param) {
        return param;
    }

    protected abstract void doExecute(String param) throws Exception;
}

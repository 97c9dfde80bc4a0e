/*
 * Export handler for activity applicant data that the shared export task machinery calls page by
 * page. Each call takes the query arguments stored under args in the export parameters, sets an
 * offset page with PageHelper and lets ApplyActivityUserService run the query. Storage and the
 * async export aware are injected beans returned to the base class through the getters.
 */
package com.calvatro.social.business.support.data.expt;

import com.github.pagehelper.PageHelper;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.data.IDataStorage;
import com.calvatro.project.support.data.expt.IAsyncDataExportAware;
import com.calvatro.project.support.data.impl.DataTaskExportHandler;
import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.social.business.service.ApplyActivityUserService;
import com.calvatro.social.model.vo.ApplyActivityUserExportVO;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class ApplyActivityUserExportHandler extends DataTaskExportHandler<ApplyActivityUserExportVO> {

    @Resource
    private IDataStorage dataStorage;

    @Resource
    private IAsyncDataExportAware asyncDataExportAware;

    @Resource
    private ApplyActivityUserService applyActivityUserService;


    /**
     * Called repeatedly with growing offsets; start 2000 and limit 1000 returns rows 2001 to 3000,
     * and the last page returns fewer than limit.
     */
    @Override
    public List<ApplyActivityUserExportVO> listExportData(int start, int limit, DataExportParam param) {
        // The args entry must hold a QueryArgs, or the cast fails with ClassCastException.
        QueryArgs queryArgs = (QueryArgs) param.getParameters().get("args");
        //按偏移分页，count为false表示不查询总数
        PageHelper.offsetPage(start, limit, false);
        return applyActivityUserService.listForExport(queryArgs);
    }

    @Override
    protected IDataStorage getDataStorage() {
        return dataStorage;
    }

    @Override
    public IAsyncDataExportAware getAsyncDataExportAware() {
        return asyncDataExportAware;
    }


    /**
     * This fixed type string is what ties export tasks to this handler.
     */
    @Override
    public String getExportType() {
        return "applyActivityUserExport";
    }

}

/*
 * Handles sign-up records for activities: paged listing, lookup, add, update, delete, an Excel
 * export, and cancel and apply actions. The CRUD and action endpoints check the required arguments
 * with BaseController helpers and then call ApplyActivityUserService's transactional methods.
 * Export builds a DataExportParam holding the query and runs DataExporter with
 * ApplyActivityUserExportHandler. It then returns the DataTask that the export context holds under
 * "task".
 */
package com.calvatro.social.back.web.post;

import com.calvatro.db.query.PageVO;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.data.expt.DataExporter;
import com.calvatro.project.support.data.expt.ExportContext;
import com.calvatro.project.support.data.model.DataExportParam;
import com.calvatro.project.support.data.task.DataTask;
import com.calvatro.social.business.service.ApplyActivityUserService;
import com.calvatro.social.business.support.data.expt.ApplyActivityUserExportHandler;
import com.calvatro.social.model.dto.ApplyActivityUserDTO;
import com.calvatro.social.model.vo.ApplyActivityUserVO;
import com.calvatro.util.date.DateUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(description = "报名用户信息")
@RequestMapping("applyActivityUser")
@RestController
public class ApplyActivityUserAction extends BaseController {
    @Resource
    private ApplyActivityUserService service;
    /**
     * Runs exports; the handler injected below supplies the sign-up specific logic.
     */
    @Resource
    private DataExporter dataExporter;
    @Resource
    private ApplyActivityUserExportHandler exportHandler;

    @ApiOperation(value = "分页查询", notes = "{filters:{\"key1\":value1, \"key2\":[value2]},sort:[{field:\"createTime\",asc:false}],page:1,limit:10}")
    @PostMapping("/listPage")
    public PageResult<ApplyActivityUserVO> listPage(@RequestBody PageQueryArgs args) {
        PageVO<ApplyActivityUserVO> vo = service.listBackPage(args);
        return PageResult.ok(vo);
    }

    @ApiOperation(value = "查询")
    @GetMapping("/getById")
    public ObjectResult<ApplyActivityUserVO> getById(@RequestParam(value = "id") Long id) {
        ApplyActivityUserVO vo = service.getById(id);
        return ObjectResult.ok(vo);
    }

    @ApiOperation(value = "添加")
    @PostMapping("/add")
    public ObjectResult<Long> add(@RequestBody @Valid ApplyActivityUserDTO u) throws Exception {
        notNull(u);
        return ObjectResult.ok(service.addWithTx(u));
    }

    @ApiOperation(value = "修改")
    @PostMapping("/update")
    public Result update(@RequestBody @Valid ApplyActivityUserDTO u) throws Exception {
        notNull(u);
        // Update needs the id field set, in addition to a valid, non-null body.
        fieldNotNull(u, "id");
        service.updateWithTx(u);
        return Result.OK;
    }

    @ApiOperation(value = "删除")
    @PostMapping("/delete")
    public Result delete(@RequestBody Long[] ids) throws Exception {
        notNull(ids);
        service.deletesWithTx(ids);
        return Result.OK;
    }

    @ApiOperation(value = "导出")
    @PostMapping("/exportData")
    public ObjectResult<DataTask> exportData(@RequestBody QueryArgs args, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The file name is the prefix, a 14-digit timestamp from year down to second in
        // yyyyMMddHHmmss form, and ".xlsx", so exports made in different seconds get different
        // names.
        DataExportParam param = new DataExportParam("报名用户信息_" + DateUtils.date2Str(new Date(), "yyyyMMddHHmmss") + ".xlsx");
        Map<String, Object> maps = new HashMap<>();
        // In this method the query reaches the exporter only through this parameter map, under the
        // key "args".
        maps.put("args", args);
        param.setParameters(maps);
        ExportContext ctx = dataExporter.exportData(exportHandler, param);
        // The export context is expected to hold the task under "task"; the cast fails if that
        // entry holds another type.
        DataTask t = (DataTask) ctx.get("task");
        return ObjectResult.ok(t);
    }

    @ApiOperation(value = "取消报名")
    @PostMapping("/cancelApply")
    public Result cancelApply(@RequestBody ApplyActivityUserVO u) throws Exception {
        // Cancel needs the record id and a cancel reason before the service is called.
        notNull(u);
        notNull(u.getId());
        notNull(u.getCancelReason());
        service.cancelApplyWithTx(u);
        return Result.OK;
    }

    @ApiOperation(value = "申请报名")
    @PostMapping("/applyActivity")
    public Result applyActivity(@RequestBody ApplyActivityUserVO u) throws Exception {
        // Apply needs the user id, the applicant name and the applicant mobile number, all read
        // from the VO body.
        notNull(u);
        notNull(u.getUserId());
        notNull(u.getApplyUser());
        notNull(u.getApplyUserMobile());
        notNull(u.getApplyUser());
        service.applyActivityWithTx(u);
        return Result.OK;
    }
}

/*
 * Exposes paged listing, lookup, add, update, delete and close of activity records for the back
 * office. Each endpoint runs BaseController's inherited argument checks and then delegates to
 * ApplyActivityService.
 */
package com.calvatro.social.back.web.post;

import com.calvatro.db.query.PageVO;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.social.business.service.ApplyActivityService;
import com.calvatro.social.model.dto.ApplyActivityDTO;
import com.calvatro.social.model.vo.ApplyActivityVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(description = "报名活动表")
@RequestMapping("applyActivity")
@RestController
public class ApplyActivityAction extends BaseController {
    /**
     * Holds all business logic; this controller only checks arguments and wraps results.
     */
    @Resource
    private ApplyActivityService service;

    @ApiOperation(value = "分页查询", notes = "{filters:{\"key1\":value1, \"key2\":[value2]},sort:[{field:\"createTime\",asc:false}],page:1,limit:10}")
    @PostMapping("/listPage")
    public PageResult<ApplyActivityVO> listPage(@RequestBody PageQueryArgs args) {
        // Uses the back-office list variant of the service. The filters, sort and paging in the
        // request body follow the format shown in the ApiOperation notes.
        PageVO<ApplyActivityVO> vo = service.listBackPage(args);
        return PageResult.ok(vo);
    }

    @ApiOperation(value = "查询")
    @GetMapping("/getById")
    public ObjectResult<ApplyActivityVO> getById(@RequestParam(value = "id") Long id) {
        ApplyActivityVO vo = service.getById(id);
        return ObjectResult.ok(vo);
    }

    @ApiOperation(value = "添加")
    @PostMapping("/add")
    public ObjectResult<Long> add(@RequestBody ApplyActivityDTO u) {
        // Add only requires a non-null body, and the Long returned by addWithTx is sent back as
        // the payload.
        notNull(u);
        return ObjectResult.ok(service.addWithTx(u));
    }

    @ApiOperation(value = "修改")
    @PostMapping("/update")
    public Result update(@RequestBody ApplyActivityDTO u) {
        notNull(u);
        // Update requires the id field in addition to a non-null body.
        fieldNotNull(u, "id");
        service.updateWithTx(u);
        return Result.OK;
    }

    @ApiOperation(value = "删除")
    @PostMapping("/delete")
    public Result delete(@RequestBody Long [] ids) {
        // Deletes every id in the array through one service call.
        notNull(ids);
        service.deletesWithTx(ids);
        return Result.OK;
    }

    @ApiOperation(value = "关闭")
    @PostMapping("/close")
    public Result close(@RequestBody ApplyActivityDTO u) {
        notNull(u);
        fieldNotNull(u, "id");
        // Close reads only the id from the body; any other DTO fields are ignored.
        service.closeWithTx(u.getId());
        return Result.OK;
    }
}

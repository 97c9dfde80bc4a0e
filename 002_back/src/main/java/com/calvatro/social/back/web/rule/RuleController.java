/*
 * Exposes rule records over HTTP under the rule path: each handler takes a request body or path
 * id, passes it to the injected RuleService, and wraps the result in PageResult, ObjectResult or
 * the shared Result.OK. The add, update and type-lookup handlers first run the inherited notNull
 * and fieldNotNull checks before calling the service.
 */
package com.calvatro.social.back.web.rule;

import com.calvatro.db.query.PageVO;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.social.business.rule.RuleService;
import com.calvatro.social.model.dto.RuleDTO;
import com.calvatro.social.model.vo.RuleVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 规则表 前端控制器
 * </p>
 *
 */
@Api(tags = "规则表")
@RequestMapping("rule")
@RestController
public class RuleController extends BaseController {

    /**
     * Every handler delegates to this service, so the controller holds no request state of its
     * own.
     */
    @Resource
    private RuleService service;


    /**
     * 分页查询
     */
    @ApiOperation(value = "分页查询", notes = "filters:{\"key1\":value1, \"key2\":[value2]}")
    @PostMapping("/listPage")
    public PageResult<RuleVO> listPage(@RequestBody PageQueryArgs args) {
        // The filters map inside args follows the shape given in the notes, for example key1
        // mapped to one value and key2 mapped to a list.
        PageVO<RuleVO> vo = service.listPage(args);
        return PageResult.ok(vo);
    }

    /**
     * 查询
     */
    @ApiOperation(value = "查询")
    @GetMapping("/get/{id}")
    public ObjectResult<RuleVO> getById(@PathVariable("id") Long id) {
        return ObjectResult.ok(service.getById(id));
    }

    /**
     * 保存
     */
    @ApiOperation("添加")
    @PostMapping("/add")
    public ObjectResult<Long> add(@RequestBody @Valid RuleDTO u) throws Exception {
        // Bean validation from @Valid applies only to this handler; update checks just the id.
        notNull(u);
        return ObjectResult.ok(service.addWithTx(u));
    }

    /**
     * 修改
     */
    @ApiOperation("修改")
    @PostMapping("/update")
    public Result update(@RequestBody RuleDTO u) throws Exception {
        notNull(u);
        // Only the id is checked here, so other DTO fields may arrive null on update.
        fieldNotNull(u, "id");
        service.updateWithTx(u);
        return Result.OK;
    }

    /**
     * 根据类型获取信息
     */
    @ApiOperation(value = "根据类型获取信息")
    @PostMapping("/getByType")
    public ObjectResult<RuleVO> getByType(@RequestBody RuleDTO u){
        notNull(u);
        // All three of type, subType and entityType are checked, so the lookup uses the full
        // combination.
        fieldNotNull(u, "type");
        fieldNotNull(u, "subType");
        fieldNotNull(u, "entityType");
        // The service result is wrapped as it is, whether or not a matching rule was found.
        RuleVO rule =  service.getByType(u);
        return ObjectResult.ok(rule);
    }

}

/*
 * Back-office endpoints for post comments: paged listing, lookup, add, update, delete and three
 * batch audit actions. The audit endpoints need a logged-in user, whose id is passed to
 * PostCommentService.batchAuditWithTx with the comment ids and two status values. Audit success
 * passes AUDIT_SUCCESS then NEW, audit failure passes AUDIT_FAILURE then NEW along with the
 * request's remarks, and cancel audit passes the reverse pair NEW then AUDIT_SUCCESS.
 */
package com.calvatro.social.back.web.post;

import com.calvatro.db.query.PageVO;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.social.business.service.PostCommentService;
import com.calvatro.social.business.service.PostService;
import com.calvatro.social.model.dto.PostCommentDTO;
import com.calvatro.social.model.vo.PostCommentVO;
import com.calvatro.social.model.vo.SocialConstants;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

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

@Api(tags = "帖子评论表")
@RequestMapping("postComment")
@RestController
public class PostCommentController extends BaseController {
    @Resource
    private PostCommentService service;

    @Resource
    private PostService postService;

    /**
     * Uses the service's back-office list method; the request filters map a field to one value or
     * to a list of values.
     */
    @ApiOperation(value = "分页查询", notes = "filters:{\"key1\":value1, \"key2\":[value2]}")
    @PostMapping("/listPage")
    public PageResult<PostCommentVO> listPage(@RequestBody PageQueryArgs args) {
        PageVO<PostCommentVO> vo = service.backListPage(args);
        return PageResult.ok(vo);
    }

    @ApiOperation(value = "查询")
    @GetMapping("/get/{id}")
    public ObjectResult<PostCommentVO> getById(@PathVariable("id") Long id) {
        return ObjectResult.ok(service.getById(id));
    }

    @ApiOperation(value = "添加")
    @PostMapping("/add")
    public ObjectResult<Long> add(@RequestBody @Valid PostCommentDTO u) throws Exception {
        notNull(u);
        return ObjectResult.ok(service.addWithTx(u));
    }

    @ApiOperation(value = "修改")
    @PostMapping("/update")
    public Result update(@RequestBody @Valid PostCommentDTO u) throws Exception {
        notNull(u);
        // Update requires the id field in addition to a valid, non-null body.
        fieldNotNull(u, "id");
        service.updateWithTx(u);
        return Result.OK;
    }

    @ApiOperation(value = "批量审核成功")
    @PostMapping("/batchAuditSuccess")
    public Result batchAuditSuccess(@LoginContext(required = true) UserInfo user, @RequestBody PostCommentDTO u) throws Exception {
        notNull(u);
        // Batch audits act on the DTO's ids collection, which must be present; the single id field
        // is ignored.
        fieldNotNull(u, "ids");
        service.batchAuditWithTx(u.getIds(), SocialConstants.PostOperationStatus.AUDIT_SUCCESS, SocialConstants.PostOperationStatus.NEW, user.getUserId(), null);
        return Result.OK;
    }

    @ApiOperation(value = "批量审核失败")
    @PostMapping("/batchAuditFailure")
    public Result batchAuditFailure(@LoginContext(required = true) UserInfo user, @RequestBody PostCommentDTO u) throws Exception {
        notNull(u);
        fieldNotNull(u, "ids");
        // Only the failure action forwards the remarks, so a reason can be stored; the other two
        // pass null.
        service.batchAuditWithTx(u.getIds(), SocialConstants.PostOperationStatus.AUDIT_FAILURE, SocialConstants.PostOperationStatus.NEW, user.getUserId(), u.getRemarks());
        return Result.OK;
    }

    @ApiOperation(value = "批量撤销审核")
    @PostMapping("/batchCancelAudit")
    public Result batchCancelAudit(@LoginContext(required = true) UserInfo user, @RequestBody PostCommentDTO u) throws Exception {
        notNull(u);
        fieldNotNull(u, "ids");
        // Cancel passes the same status pair as audit success but in the reverse order.
        service.batchAuditWithTx(u.getIds(), SocialConstants.PostOperationStatus.NEW, SocialConstants.PostOperationStatus.AUDIT_SUCCESS, user.getUserId(), null);
        return Result.OK;
    }

    @ApiOperation(value = "删除")
    @PostMapping("/delete")
    public Result delete(@RequestBody PostCommentDTO u) throws Exception {
        // Delete takes a single id from the comment body, not an array as the delete endpoints
        // elsewhere in this module do.
        service.deleteWithTx(u.getId());
        return Result.OK;
    }
}

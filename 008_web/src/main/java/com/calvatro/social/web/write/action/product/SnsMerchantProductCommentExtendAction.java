/*
 * Exposes REST endpoints under /social/my/like for product comment extend records, and each one
 * delegates to SnsMerchantProductCommentExtendService. The plain list, get, add, update and delete
 * endpoints check their input with BaseController helpers before calling the service, and writes
 * go through its WithTx methods. likeSet and likeCancel require a logged-in user. Both routes call
 * the same likeOperationWithTx and differ only in the status they stamp on the DTO.
 */
package com.calvatro.social.web.write.action.product;

import com.calvatro.db.query.PageVO;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.social.business.write.manage.product.SnsMerchantProductCommentExtendService;
import com.calvatro.social.model.dto.SnsMerchantProductCommentExtendDTO;
import com.calvatro.social.model.vo.SocialConstants;
import com.calvatro.social.model.vo.input.product.SnsMerchantProductCommentExtendVO;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(description="sns_merchant_product_comment_extend")
@RequestMapping("/social/my/like")
@RestController
public class SnsMerchantProductCommentExtendAction extends BaseController {

    @Resource
    private SnsMerchantProductCommentExtendService service;

    /**
     * The notes show the expected shape of the filters in PageQueryArgs: each key maps to a single
     * value or to an array of values. The resulting PageVO is wrapped as-is in a PageResult.
     */
    @ApiOperation(value="分页查询",notes="filters:{\"key1\":value1, \"key2\":[value2]}")
    @PostMapping("/listPage")
    public PageResult<SnsMerchantProductCommentExtendVO> listPage(@RequestBody PageQueryArgs args) {
        PageVO<SnsMerchantProductCommentExtendVO> vo = service.listPage(args);
        return PageResult.ok(vo);
    }

    @ApiOperation(value="查询")
    @GetMapping("/getById")
    public ObjectResult<SnsMerchantProductCommentExtendVO> getById(@RequestParam("id") Long id){
        return ObjectResult.ok(service.getById(id));
    }

    @ApiOperation(value="添加")
    @PostMapping("/add")
    public ObjectResult<Long> add(@RequestBody @Valid SnsMerchantProductCommentExtendDTO u) throws Exception{
        // The body is checked with BaseController's notNull before the service is called.
        notNull(u);
        return ObjectResult.ok(service.addWithTx(u));
    }

    @ApiOperation(value="修改")
    @PostMapping("/update")
    public Result update(@RequestBody @Valid SnsMerchantProductCommentExtendDTO u) throws Exception{
        notNull(u);
        // An update must carry an id. The field is checked by its name "id", so renaming that DTO
        // property also means changing this string.
        fieldNotNull(u, "id");
        service.updateWithTx(u);
        return Result.OK;
    }

    @ApiOperation(value="删除")
    @PostMapping("/delete")
    public Result delete(@RequestBody Long[] ids) throws Exception{
        // Several ids are deleted in one deletesWithTx call rather than one call per id.
        notNull(ids);
        service.deletesWithTx(ids);
        return Result.OK;
    }

    @ApiOperation(value = "商品评论点赞")
    @PostMapping("/likeSet")
    public Result likeSet(@LoginContext(required = true) UserInfo user, @RequestBody SnsMerchantProductCommentExtendDTO dto) throws Exception{
        // Type and status are set on the server and overwrite whatever the client sent, so a
        // request to likeSet always records a like with the success status. The user comes from
        // the login context, not from the body.
        dto.setType(SocialConstants.COMMENT_OPERATION_TYPE_LIKE);
        dto.setStatus(SocialConstants.COMMENT_OPERATION_STATUS_SUCCESS);
        service.likeOperationWithTx(user, dto);
        return Result.OK;
    }

    @ApiOperation(value = "商品评论取消点赞")
    @PostMapping("/likeCancel")
    public Result likeCancel(@LoginContext(required = true) UserInfo user, @RequestBody SnsMerchantProductCommentExtendDTO dto) throws Exception{
        dto.setType(SocialConstants.COMMENT_OPERATION_TYPE_LIKE);
        // Same as likeSet except for the cancel status, so the service decides what to do from the
        // status value.
        dto.setStatus(SocialConstants.COMMENT_OPERATION_STATUS_CANCEL);
        service.likeOperationWithTx(user, dto);
        return Result.OK;
    }
}

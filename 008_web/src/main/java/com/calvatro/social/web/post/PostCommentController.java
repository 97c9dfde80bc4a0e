/*
 * Serves comments on posts: paged listings of a post's comments and of replies under a comment,
 * lookup by id, and signed-in create, update and delete. Both listings build their arguments in
 * pageQueryArgs, which always filters on status 1 and sorts by createTime ascending, then hand the
 * converted query to PostCommentService.frontListPage. Writes take the caller from the login
 * context: create copies the user's profile onto the DTO, while update and delete are limited to
 * rows whose userId is the caller's.
 */
package com.calvatro.social.web.post;

import com.calvatro.db.mybatis.Sort;
import com.calvatro.db.mybatis.WhereParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryParamConverter;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.social.business.exception.SocialErrorCode;
import com.calvatro.social.business.service.PostCommentService;
import com.calvatro.social.model.dto.PostCommentDTO;
import com.calvatro.social.model.dto.trial.utils.AESUtil;
import com.calvatro.social.model.vo.PostCommentVO;
import com.calvatro.social.model.vo.SocialConstants;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.Objects;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "帖子评论")
@RequestMapping("postComment")
@RestController
public class PostCommentController extends BaseController {

    @Resource
    private PostCommentService service;

    /**
     * Shared by both listings; a null postId or parentCommentId just leaves that filter out. For
     * example (1, 10, 5L, null) gives filters status=1 and postId=5, page 1 with limit 10, oldest
     * comment first.
     */
    private PageQueryArgs pageQueryArgs(int page, int limit, Long postId, Long parentCommentId) {
        PageQueryArgs args = new PageQueryArgs(page, limit);
        args.getFilters().put("status", 1);
        if(postId != null) {
            args.getFilters().put("postId", postId);
        }
        if(parentCommentId != null) {
            args.getFilters().put("parentCommentId", parentCommentId);
        }
        args.withSort(Sort.asc("createTime"));
        return args;
    }

    @ApiOperation(value = "分页查询", notes = "filters:{\"key1\":value1, \"key2\":[value2]}")
    @GetMapping(value = "/listPage")
    public PageResult<PostCommentVO> listPage(@RequestParam int page, @RequestParam int limit,
                                              @RequestParam Long postId) {
        PageQueryArgs args = pageQueryArgs(page, limit, postId, null);
        QueryParamConverter queryParamConverter = args.getConverter(new String[0]);
        // Unlike subListPage, this call adds nvl("parentCommentId") to the query and passes true
        // as the last argument to the service.
        PageVO<PostCommentVO> vo = service.frontListPage(queryParamConverter.buildQueryParam()
                .selects(SocialConstants.SELECTS).nvl("parentCommentId"),args.getPage(),args.getLimit(),true);
        return PageResult.ok(vo);
    }

    @ApiOperation(value = "分页查询", notes = "filters:{\"key1\":value1, \"key2\":[value2]}")
    @GetMapping(value = "/subListPage")
    public PageResult<PostCommentVO> sublistPage(@RequestParam int page, @RequestParam int limit,
                                                 @RequestParam(required = false) Long parentCommentId) {
        // parentCommentId is optional; when it is absent only the status filter remains, so the
        // page covers active comments across all posts rather than one thread.
        PageQueryArgs args = pageQueryArgs(page, limit, null, parentCommentId);
        QueryParamConverter queryParamConverter = args.getConverter(new String[0]);
        PageVO<PostCommentVO> vo = service.frontListPage(queryParamConverter.buildQueryParam()
                .selects(SocialConstants.SELECTS),args.getPage(),args.getLimit(),false);
        return PageResult.ok(vo);
    }

    @ApiOperation("查询")
    @GetMapping(value = "/get/{id}")
    public ObjectResult<PostCommentVO> getById(@PathVariable("id") Long id){
        // No login, ownership or status check applies here, unlike the listings and the write
        // endpoints.
        return ObjectResult.ok(service.getById(id));
    }

    @ApiOperation("添加")
    @PostMapping(value = "/frontSave")
    public ObjectResult<BigDecimal> frontSave(@LoginContext(required=true) UserInfo user, @RequestBody PostCommentDTO u) throws Exception{
        notNull(u);
        fieldNotNull(u, "postId");
        fieldNotNull(u, "content");
        // Author fields come from the login context and overwrite whatever the body held; the
        // mobile is passed through AESUtil.encrypt before the save, the counterpart of the decrypt
        // used when an application is read.
        u.setUserId(user.getUserId());
        u.setNickname(user.getNickname());
        u.setMobile(AESUtil.encrypt(user.getMobile()));
        u.setHeadPicUrl(user.getHeadPicUrl());
        // The status check below reads u after this call, so it sees any status set on the DTO
        // during the save.
        BigDecimal point = service.saveWithTx(u);
        // Any status other than AUDIT_SUCCESS still returns the point value, but under the
        // sensitive-content error code and message instead of OK.
        if (!Objects.equals(u.getStatus(),SocialConstants.PostOperationStatus.AUDIT_SUCCESS)){
            return new ObjectResult<>(SocialErrorCode.POST_COMMENT_SENSITISED_FAILURE.getCode(),SocialErrorCode.POST_COMMENT_SENSITISED_FAILURE.getMsg(),point);
        }
        return ObjectResult.ok(point);
    }

    @ApiOperation("修改")
    @PostMapping(value = "/update")
    public Result update(@LoginContext(required=true) UserInfo user, @RequestBody @Valid PostCommentDTO u) throws Exception{
        notNull(u);
        fieldNotNull(u, "id");
        // The comment must exist with both this id and the caller's userId; otherwise
        // UPDATE_COMMENT_FAILED is returned as a result rather than thrown.
        if (!service.exists(new Q("id").eq("id", u.getId()).eq("userId", user.getUserId()))) {
            return new Result(SocialErrorCode.UPDATE_COMMENT_FAILED.getCode(), SocialErrorCode.UPDATE_COMMENT_FAILED.getMsg());
        }
        // Set after the ownership check so the update carries the caller's id whatever the body
        // contained.
        u.setUserId(user.getUserId());
        service.updateWithTx(u);
        return Result.OK;
    }

    @ApiOperation("删除")
    @PostMapping(value = "/delete")
    public Result delete(@LoginContext(required=true) UserInfo user, @RequestBody Long[] ids) throws Exception{
        notNull(ids);
        // The userId condition makes ids owned by others, or unknown ids, match nothing, and OK is
        // returned either way.
        service.deletesWithTx(new WhereParam().in("id", ids).eq("userId", user.getUserId()));
        return Result.OK;
    }

}

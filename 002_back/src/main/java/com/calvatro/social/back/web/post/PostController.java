/*
 * Serves the admin HTTP endpoints for posts under the post path. Each endpoint is a POST that
 * takes a JSON body and hands it to PostService, whose methods ending in WithTx do the writes.
 * Endpoints that take a LoginContext user pass that user on to the service. listPage and postCount
 * reshape the service result into the project's result wrappers. createPost fills the author and
 * state fields on the DTO from the current user before saving, so any client-sent values for those
 * fields are overwritten.
 */
package com.calvatro.social.back.web.post;

import com.github.pagehelper.Page;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.social.business.service.PostService;
import com.calvatro.social.model.CommonConstant;
import com.calvatro.social.model.constants.PostConstant;
import com.calvatro.social.model.dto.PostAuditDTO;
import com.calvatro.social.model.dto.PostDTO;
import com.calvatro.social.model.vo.PostCountVO;
import com.calvatro.social.model.vo.PostVO;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "帖子操作")
@RequestMapping("post")
@RestController
public class PostController extends BaseController{


    @Resource
    private PostService postService;


    @ApiOperation(value = "后台分页查询", notes = "请见PostVO定义")
    @PostMapping(value = "/listPage")
    public PageResult<PostVO> listPage(@LoginContext(required = true) UserInfo user, @RequestBody PostDTO dto){
        // The service returns a PageHelper Page. getResult holds only the current page's rows,
        // while getTotal counts matches across all pages, so page 2 of size 10 with 25 matches
        // gives 10 rows and a total of 25.
        Page<PostVO> page = postService.listPage(dto, user);
        List<PostVO> list = page.getResult();
        PageResult<PostVO> result = new PageResult<>();
        result.setData(list);
        result.setTotal(page.getTotal());
        return result;
    }

    @ApiOperation("置顶操作")
    @PostMapping(value = "/changeTop")
    public Result changeTop(@RequestBody PostDTO dto)throws Exception{
        // The change is left entirely to the service. Result.OK is returned whenever the service
        // throws nothing; any exception propagates to the framework.
        postService.changeTopWithTx(dto);
        return Result.OK;
    }

    @ApiOperation("是否显示操作")
    @PostMapping(value = "/changeStatus")
    public Result changeStatus(@RequestBody PostDTO dto)throws Exception{
        postService.changeStatusWithTx(dto);
        return Result.OK;
    }

    @ApiOperation("创建帖子")
    @PostMapping(value = "/createPost")
    public ObjectResult createPost(@RequestBody PostDTO dto)throws Exception{
        // The author comes from the thread-bound UserContainer, not from a LoginContext parameter.
        // Its avatar, nickname and mobile are copied onto the post.
        UserInfo user = UserContainer.getUserInfo();
        // A new post always starts with status and isTop set to INT_FALSE, whatever the request
        // sent. changeStatus and changeTop are the endpoints that change them later.
        dto.setStatus(CommonConstant.INT_FALSE);
        dto.setIsTop(CommonConstant.INT_FALSE);
        dto.setUserIcon(user.getHeadPicUrl());
        dto.setUserNickname(user.getNickname());
        dto.setUserPhone(user.getMobile());
        logger.info("创建帖子的用户：{}", user.getNickname());
        // Type and audit status are also forced to fixed constants, so every post created through
        // this endpoint shares one type and one starting audit status.
        dto.setType(PostConstant.POST_TYPE_1);
        dto.setAuditStatus(PostConstant.POST_AUDIT_STATUS_1);
        // The id or object returned by createPostWithTx goes back untyped inside ObjectResult.
        return new ObjectResult(postService.createPostWithTx(dto));
    }

    @ApiOperation("更新帖子")
    @PostMapping(value = "/updatePost")
    public Result updatePost(@RequestBody PostDTO dto)throws Exception{
        postService.updatePostWithTx(dto);
        return Result.OK;
    }

    @ApiOperation("获取帖子详情")
    @PostMapping(value = "/getPostInfo")
    public ObjectResult<PostVO> getPostInfo(@LoginContext(required = true) UserInfo user, @RequestBody PostDTO dto)throws Exception{
        return new ObjectResult(postService.getPostInfo(dto, user));
    }

    @ApiOperation("审核帖子")
    @PostMapping(value = "/auditPost")
    public Result auditPost(@RequestBody PostAuditDTO dto)throws Exception{
        // notNull must run first because the next two checks read fields of dto. The service is
        // reached only with a non-empty ids list and an auditStatus.
        notNull(dto);
        notEmpty(dto.getIds());
        fieldNotNull(dto, "auditStatus");
        postService.auditPostWithTx(dto);
        return Result.OK;
    }

    @ApiOperation("查询各状态帖子数量")
    @PostMapping("/postCount")
    public ObjectResult<PostCountVO> postCount(@LoginContext(required = true) UserInfo user, @RequestBody PostDTO dto)throws Exception{
        // The company id always comes from the DomainContainer context, replacing any value in the
        // body, so the counts are scoped to that company.
        dto.setCompanyId(DomainContainer.getCompanyId());
        return new ObjectResult(postService.postCount(dto));
    }

}

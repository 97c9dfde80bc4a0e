/*
 * Serves the post endpoints: creating a post, paged listing, per-user counts, like status and
 * single-post detail. createPost and the endpoints that take a logged-in user overwrite the
 * request fields that identify the poster, so the client cannot set them. The read endpoints build
 * their query through setFrontSearch. In listPage the extendType parameter picks the path: a plain
 * listing, optionally limited to followed users fetched through SoaSdk, or a listing from
 * PostExtendService. Listing and detail results are enriched with poster data by
 * PostService.setPostUserInfo and then copied into PostResponseVO before they are returned.
 */
package com.calvatro.social.web.post;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.PageResult;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.project.util.ValidUtils;
import com.calvatro.soa.InputDTO;
import com.calvatro.social.business.service.PostExtendService;
import com.calvatro.social.business.service.PostService;
import com.calvatro.social.model.CommonConstant;
import com.calvatro.social.model.constants.PostConstant;
import com.calvatro.social.model.dto.PostDTO;
import com.calvatro.social.model.dto.UserAllPostNumDTO;
import com.calvatro.social.model.dto.UserPostIsLikeDTO;
import com.calvatro.social.model.vo.PostResponseVO;
import com.calvatro.social.model.vo.PostVO;
import com.calvatro.social.model.vo.SocialConstants;
import com.calvatro.social.model.vo.UserAllPostNumVO;
import com.calvatro.social.model.vo.UserPostLikeVO;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;
import com.calvatro.util.BeanUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import ody.soa.SoaSdk;
import ody.soa.ouser.request.FollowServiceRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 帖子 前端控制器
 * </p>
 *
 */
@Api(tags = "帖子操作")
@RequestMapping("post")
@RestController
public class PostController extends BaseController {


    /**
     * Runs the post queries, creation and like lookups, and enriches posts with user data.
     */
    @Resource
    private PostService postService;

    /**
     * Supplies the configured share-page value that getPostInfo puts into the detail link.
     */
    @Resource
    private PageInfoManager pageInfoManager;

    /**
     * Counts a user's like and collection operations for the count endpoints.
     */
    @Resource
    private PostExtendService postExtendService;

    @ApiOperation("创建帖子")
    @PostMapping("/createPost")
    public ObjectResult createPost(@LoginContext(required = true) UserInfo user,
                                   @RequestBody PostDTO dto) throws Exception {
        // Every field set from here to the service call overwrites what the client sent, so a new
        // post always gets these server-chosen status, top, type, audit and style values and the
        // logged-in user's identity.
        dto.setStatus(CommonConstant.INT_TRUE);
        dto.setIsTop(CommonConstant.INT_FALSE);
        dto.setUserId(user.getUserId());
        dto.setUserIcon(user.getHeadPicUrl());
        dto.setUserNickname(user.getNickname());
        dto.setUserPhone(user.getMobile());
        dto.setType(PostConstant.POST_TYPE_2);
        dto.setAuditStatus(PostConstant.POST_AUDIT_STATUS_2);
        // The channel is stored as JSON array text holding one element, the current domain's
        // channel code, for example ["X"], not as the bare code that setFrontSearch filters with.
        List<String> channelCode = new ArrayList<>();
        channelCode.add(DomainContainer.getChannelCode());
        dto.setChannelCode(JSON.toJSONString(channelCode));
        dto.setShowStyle(PostConstant.POST_SHOW_STYLE_DEFALUT);
        return new ObjectResult(postService.createPostWithTx(dto));
    }

    @ApiOperation(value = "前后台分页查询", notes = "请见PostVO定义")
    @GetMapping("/listPage")
    @ResponseBody
    public PageResult<PostResponseVO> listPage(@LoginContext(required = false) UserInfo user,
                                               @RequestParam Integer page,
                                               @RequestParam Integer limit,
                                               @RequestParam(required = false) Integer listOrderBy,
                                               @RequestParam(required = false) Integer extendType,
                                               @RequestParam(required = false) Long userId,
                                               @RequestParam(required = false) Integer isFollow) {
        // Starts from the shared filters with no id, then narrows to one author when userId is
        // given; the extend branch may replace that author below.
        PostDTO dto = setFrontSearch(page, limit, listOrderBy, null);
        if(userId!=null) dto.setUserId(userId);
        Page<PostVO> postPage = null;
        if(extendType==null){
            // user is optional here, so a caller who is not logged in and asks for isFollow 1
            // is treated as following nobody.
            if(isFollow!=null && PostConstant.POST_IS_FOLLOW_1.equals(isFollow)){
                List<Long> followUserIds = user == null ? new ArrayList<>() : getFollowUserIds(user.getUserId());
                // An empty follow list ends the request here with an empty page and total 0, and
                // the listing query is never run.
                if(CollectionUtils.isEmpty(followUserIds)){
                    PageResult<PostResponseVO> empty = new PageResult<>();
                    empty.setData(new ArrayList<>());
                    empty.setTotal(0L);
                    return empty;
                }
                dto.setUserIds(followUserIds);
            }
            // user may be null here, and it is passed on so the service can work out per-viewer
            // data.
            postPage = postService.listPage(dto, user);
        }else{
            // For collections the userId request parameter is ignored and the current user's own
            // collections are listed. Other extend types fall back to the current user only when
            // userId is absent. With no logged-in user to fall back to, an empty page is returned.
            if(user==null && (userId==null || extendType.equals(SocialConstants.PostOperationEnum.COLLECTION.getType()))){
                PageResult<PostResponseVO> empty = new PageResult<>();
                empty.setData(new ArrayList<>());
                empty.setTotal(0L);
                return empty;
            }
            // The guard above ensures user is non-null whenever it is used here. For example, an
            // anonymous caller with extendType LIKE and userId 5 passes the guard, and the query
            // then runs for user 5.
            if(extendType.equals(SocialConstants.PostOperationEnum.COLLECTION.getType())){
                dto.setUserId(user.getUserId());
            }else{
                dto.setUserId(userId==null?user.getUserId():userId);
            }
            dto.setExtendType(extendType);
            postPage = postService.listPageExtend(dto);
        }

        // data is set only when the page has rows. total is always copied from the page, so an
        // empty page still reports its count.
        List<PostVO> list = postPage.getResult();
        PageResult<PostResponseVO> result = new PageResult<>();
        if (CollectionUtils.isNotEmpty(list)) {
            postService.setPostUserInfo(list, user);
            result.setData(BeanUtils.copyList(list,PostResponseVO.class));
        }
        result.setTotal(postPage.getTotal());
        return result;
    }


    @ApiOperation("批量获取用户的总数量")
    @PostMapping("/getUserAllPostNum")
    @ResponseBody
    public ObjectResult<List<UserAllPostNumVO>> getUserAllPostNum(@LoginContext(required = true) UserInfo user,
                                                                  @RequestBody UserAllPostNumDTO dto) throws Exception {
        // Rejects a missing body or an empty userIds list before the service is called.
        ValidUtils.notNull(dto);
        ValidUtils.notEmpty(dto.getUserIds());
        // The company is always taken from the current domain, replacing any companyId the client
        // sent.
        dto.setCompanyId(DomainContainer.getCompanyId());
        List<UserAllPostNumVO> capitalTotals = postService.getUserAllPostNum(dto);
        return new ObjectResult(capitalTotals);
    }

    /**
     * 获取用户喜欢的帖子数量
     * 默认 userId未登录的用户id或登录用户id
     * */
    @ApiOperation("获取用户喜欢的帖子数量")
    @GetMapping("/getUserLikeNum")
    @ResponseBody
    public ObjectResult<Integer> getUserLikeNum(@RequestParam Long userId) throws Exception {
        if(userId==null){
            userId = UserContainer.getUserInfo().getUserId();
        }
        // Counts the given user's operations of type LIKE.
        Integer userLikeNum = postExtendService.getUserPostNumForType(userId,SocialConstants.PostOperationEnum.LIKE.getType());
        return new ObjectResult(userLikeNum);
    }

    /**
     * 获取用户是否喜欢了该帖子
     * 默认 userId未登录的用户id或登录用户id
     * */
    @ApiOperation("获取用户是否喜欢了该帖子")
    @PostMapping("/getUserIsLikePost")
    @ResponseBody
    public ObjectResult<List<UserPostLikeVO>> getUserIsLikePost(
            @LoginContext(required = true) UserInfo user,
            @RequestBody UserPostIsLikeDTO param) throws Exception {
        Long userId = user.getUserId();
        if(userId==null){
            userId = UserContainer.getUserInfo().getUserId();
        }
        // The request body and the resolved user id go to the service together, and it returns one
        // like entry per queried post.
        List<UserPostLikeVO> userIsLikePost = postService.getUserIsLikePost(param,userId);
        return new ObjectResult(userIsLikePost);
    }

    /**
     * 获取当前用户收藏的帖子数量
     * */
    @ApiOperation("获取当前用户收藏的帖子数量")
    @GetMapping("/getUserCollectionNum")
    @ResponseBody
    public ObjectResult<Integer> getUserCollectionNum(@LoginContext(required = false) UserInfo user) throws Exception {
        // user is optional here; a caller who is not logged in has no collections.
        if(user==null){
            return new ObjectResult(0);
        }
        Long userId = user.getUserId();
        // Counts the current user's operations of type COLLECTION.
        Integer userCollectionNum = postExtendService.getUserPostNumForType(userId,SocialConstants.PostOperationEnum.COLLECTION.getType());
        return new ObjectResult(userCollectionNum);
    }

    @ApiOperation("获取帖子详情")
    @GetMapping("/getPostInfo")
    @ResponseBody
    public ObjectResult<PostResponseVO> getPostInfo(@LoginContext(required = false) UserInfo user,
                                                    @RequestParam Long id,
                                                    HttpServletRequest request) throws Exception {
        // Filters by id alone, together with the fixed status, channel and audit filters from
        // setFrontSearch.
        PostDTO dto = setFrontSearch(null, null, null, id);
        PostVO vo = postService.getPostInfo(dto, user);
        // Uses the single-post form of setPostUserInfo, which matches the list form used in
        // listPage.
        postService.setPostUserInfo(vo, user);
        PostResponseVO returnVO = (PostResponseVO)BeanUtils.copyProperties(vo,PostResponseVO.class);
        // The share link is built from the request's own scheme (http or https) and the page value
        // stored under h5PostDetailSharePage.
        returnVO.fillLinkUrlValue(request.getScheme(), pageInfoManager.getStringByKey("h5PostDetailSharePage"));
        return new ObjectResult(returnVO);
    }


    /**
     * Builds the base query shared by listPage and getPostInfo. Null arguments stay null, and
     * status 1, the current channel code and audit status POST_AUDIT_STATUS_2 are always applied,
     * the same audit status that createPost assigns.
     */
    private PostDTO setFrontSearch(Integer page, Integer limit, Integer listOrderBy, Long id) {
        PostDTO dto = new PostDTO();
        dto.setPage(page);
        dto.setLimit(limit);
        dto.setListOrderBy(listOrderBy);
        dto.setId(id);
        dto.setStatus(1);
        dto.setChannelCode(DomainContainer.getChannelCode());
        dto.setAuditStatus(PostConstant.POST_AUDIT_STATUS_2);
        return dto;
    }

    @ApiOperation("查询")
    @GetMapping("/getLikeNum")
    public ObjectResult<Long> getLikeNum(@RequestParam("userId") Long userId){
        // Uses BaseController's notNull check on userId before the like count is queried.
        notNull(userId);

        return ObjectResult.ok(postService.getLikeNum(userId));
    }

    /**
     * 使用soa获取关注用户集合
     */
    private List<Long> getFollowUserIds(Long userId) {
        final InputDTO<Long> inputDTO = new InputDTO<>();
        inputDTO.setData(userId);
        // The follow service is called with the user id, and its untyped result is cast to a list
        // of user ids.
        final List<Long> invoke = (List<Long>) SoaSdk.invoke(new FollowServiceRequest().setValue(userId));
        // A null or empty reply becomes a new empty list, so listPage can use one isEmpty test to
        // return its empty page.
        return (invoke == null || CollectionUtils.isEmpty(invoke)) ? new ArrayList<>() : invoke;
    }
}

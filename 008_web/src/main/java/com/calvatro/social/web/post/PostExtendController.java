/*
 * Records post likes, shares and collections, and cancels likes and collections. Each endpoint
 * sets a fixed operation type and status on the request DTO and passes it with the caller to the
 * same service method, PostExtendService.operationWithTypeWithTx. The set endpoints and the share
 * endpoint return the service's BigDecimal inside an ObjectResult when it is non-null and
 * Result.OK otherwise. The cancel endpoints discard the service result and always answer
 * Result.OK.
 */
package com.calvatro.social.web.post;

import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.model.vo.Result;
import com.calvatro.project.support.base.controller.BaseController;
import com.calvatro.social.business.service.PostExtendService;
import com.calvatro.social.model.dto.PostExtendDTO;
import com.calvatro.social.model.vo.SocialConstants;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 帖子 前端控制器
 * </p>
 *
 */
@Api(tags = "帖子拓展操作")
@RequestMapping("postExtend")
@RestController
public class PostExtendController extends BaseController {

    /**
     * The single service that every endpoint here calls.
     */
    @Resource
    private PostExtendService postExtendService;

    /**
     * 点赞
     */
    @ApiOperation("点赞功能")
    @PostMapping("/likeSet")
    public Result likeSet(@LoginContext(required = true) UserInfo user,
                          @RequestBody PostExtendDTO dto) throws Exception {
        // Type and status overwrite whatever the client sent, so one endpoint can only ever
        // produce a new LIKE record.
        dto.setType(SocialConstants.PostOperationEnum.LIKE.getType());
        dto.setStatus(SocialConstants.PostOperationStatus.NEW);
        BigDecimal result = postExtendService.operationWithTypeWithTx(dto,user);
        if(result!=null){
            return new ObjectResult(result);
        }else{
            return Result.OK;
        }
    }

    /**
     * 取消点赞
     */
    @ApiOperation("取消点赞功能")
    @PostMapping("/likeCancel")
    public Result likeCancel(@LoginContext(required = true) UserInfo user,
                             @RequestBody PostExtendDTO dto) throws Exception {
        dto.setType(SocialConstants.PostOperationEnum.LIKE.getType());
        // Uses the same type as likeSet with status CANCEL, so the service can tell apart
        // cancelling a like and setting one.
        dto.setStatus(SocialConstants.PostOperationStatus.CANCEL);
        postExtendService.operationWithTypeWithTx(dto,user);
        return Result.OK;
    }


    @ApiOperation("分享功能")
    @PostMapping("/sharePost")
    public Result operationWithType(@LoginContext(required = false) UserInfo user,
                                          @RequestBody PostExtendDTO dto) throws Exception {
        // The login context is optional here, unlike the other endpoints, so user can be null when
        // the service is called.
        dto.setType(SocialConstants.PostOperationEnum.SHARE.getType());
        dto.setStatus(SocialConstants.PostOperationStatus.NEW);
        BigDecimal result = postExtendService.operationWithTypeWithTx(dto,user);
        if(result!=null){
            return new ObjectResult(result);
        }else{
            return Result.OK;
        }
    }

    @ApiOperation("收藏功能")
    @PostMapping("/collectionSet")
    public Result collectionSet(@LoginContext(required = true) UserInfo user,
                                @RequestBody PostExtendDTO dto) throws Exception {
        // Sets type COLLECTION and status NEW; collectionCancel sends the same type with status
        // CANCEL.
        dto.setType(SocialConstants.PostOperationEnum.COLLECTION.getType());
        dto.setStatus(SocialConstants.PostOperationStatus.NEW);
        BigDecimal result = postExtendService.operationWithTypeWithTx(dto,user);
        if(result!=null){
            return new ObjectResult(result);
        }else{
            return Result.OK;
        }
    }

    /**
     * 取消收藏
     */
    @ApiOperation("取消收藏功能")
    @PostMapping("/collectionCancel")
    public Result collectionCancel(@LoginContext(required = true) UserInfo user,
                                   @RequestBody PostExtendDTO dto) throws Exception {
        dto.setType(SocialConstants.PostOperationEnum.COLLECTION.getType());
        dto.setStatus(SocialConstants.PostOperationStatus.CANCEL);
        // Any value returned by the service is ignored, so a cancel never reports a result to the
        // client.
        postExtendService.operationWithTypeWithTx(dto,user);
        return Result.OK;
    }

}

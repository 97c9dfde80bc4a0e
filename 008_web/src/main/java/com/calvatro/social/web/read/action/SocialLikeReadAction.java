/*
 * Answers like queries for a set of referenced items through two POST endpoints with JSON bodies.
 * One endpoint reports the logged-in user's likes; the other reports like counts and needs no
 * login. Each handler first validates its input with a private checker that throws business error
 * 020022. It then calls SocialLikeReadManage inside a try block. Any exception from the manage
 * layer is logged and turned into an ERROR response carrying an empty SocialLikeOutputApiVo.
 */
package com.calvatro.social.web.read.action;

import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.read.manage.SocialLikeReadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.model.vo.SocialLikeInputApiVo;
import com.calvatro.social.model.vo.SocialLikeOutputApiVo;
import com.calvatro.social.utils.Collections3;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import springfox.documentation.annotations.ApiIgnore;

@Api(value="SocialLikeReadAction",tags = "点赞服务")
@Controller
@RequestMapping("/social/read/like")
public class SocialLikeReadAction {

    private static final Logger logger = LoggerFactory.getLogger(SocialLikeReadAction.class);

    @Autowired
    SocialLikeReadManage socialLikeReadManage;

    @ApiOperation("判断当前登录用户是否对指定的资料进行点赞")
    @PostMapping("/checkLikes")
    @ResponseBody
    public ApiResponse<SocialLikeOutputApiVo> checkLikes(@RequestBody SocialLikeInputApiVo input,
                                                         @ApiIgnore @LoginContext(required = true) UserInfo user) throws BusinessException {
        // Validation runs before the try block, so its BusinessException reaches the caller
        // instead of being converted into an ERROR response.
        checkGetUserLikesParams(user, input);
        try {
            SocialLikeOutputApiVo result = socialLikeReadManage.checkLikes(user.getUserId(), input);
            return new ApiResponse<>(ApiResponse.Status.SUCCESS, result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("查询当前登录用户点赞资料异常", e);
            return new ApiResponse<>(ApiResponse.Status.ERROR, new SocialLikeOutputApiVo());
        }
    }

    @ApiOperation("查询指定资料点赞数")
    @PostMapping("/queryRefLikes")
    @ResponseBody
    public ApiResponse<SocialLikeOutputApiVo> queryRefLikes(@RequestBody SocialLikeInputApiVo input) throws BusinessException {
        checkQueryRefLikesParams(input);
        try {
            // No user is involved here, so the result depends only on the like type and reference
            // ids in the body.
            SocialLikeOutputApiVo result = socialLikeReadManage.queryRefLikes(input);
            return new ApiResponse<>(ApiResponse.Status.SUCCESS, result);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("查询点赞资料异常", e);
            return new ApiResponse<>(ApiResponse.Status.ERROR, new SocialLikeOutputApiVo());
        }
    }

    /**
     * Requires a user with an id, a body, a like type and at least one reference id. For example,
     * refIds being an empty list throws 020022 just as a null body does.
     */
    private void checkGetUserLikesParams(UserInfo user, SocialLikeInputApiVo input) throws BusinessException {
        if (user == null || user.getUserId() == null || input == null
                || input.getLikeType() == null || Collections3.isEmpty(input.getRefIds())) {
            throw OdyExceptionFactory.businessException("020022", new Object[0]);
        }
    }

    /**
     * Applies the same body rules as the user check but without the user conditions, because
     * queryRefLikes takes no login context.
     */
    private void checkQueryRefLikesParams(SocialLikeInputApiVo input) throws BusinessException {
        if (input == null || input.getLikeType() == null || Collections3.isEmpty(input.getRefIds())) {
            throw OdyExceptionFactory.businessException("020022", new Object[0]);
        }
    }
}

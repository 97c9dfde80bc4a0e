/*
 * Lets a logged-in user like or unlike a target through JSON POST bodies under /social/write/like.
 * Both handlers check the same values first, then call SocialLikeWriteManage inside a try block. A
 * failed check throws a business exception with code 020022. Any exception from the manager is
 * logged and turned into an ERROR response. A caller can therefore tell rejected input, which
 * comes back as an exception, from a failed write, which comes back as an ERROR body.
 */
package com.calvatro.social.web.write.action;

import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.write.manage.SocialLikeWriteManage;
import com.calvatro.social.model.vo.SocialLikeInputVo;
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

@Api(value = "MessageWriteManageController", tags = { "点赞服务" })
@Controller
@RequestMapping("/social/write/like")
public class SocialLikeWriteAction {
    // Used only by the catch blocks to log manager failures alongside the exception factory's own
    // logging.
    private final static Logger logger = LoggerFactory.getLogger(SocialLikeWriteAction.class);


    @Autowired
    private SocialLikeWriteManage socialLikeReadManage;

    @ApiOperation("点赞")
    @PostMapping("/doLike")
    @ResponseBody
    public ApiResponse doLike(@RequestBody SocialLikeInputVo input, @ApiIgnore @LoginContext(required = true)UserInfo user) throws BusinessException{

        // likeType and refId are both required for the manager call, and so are the user and its
        // id; any null here is rejected before a write is attempted.
        if (user == null ||user.getUserId() == null || input==null || input.getLikeType() == null || input.getRefId()== null) {
            throw OdyExceptionFactory.businessException("020022");
        }
        // Catching Exception means no manager failure leaves this method; only the validation
        // exception above does.
        try {
            socialLikeReadManage.doLikeWithTx(user.getUserId(),input);
            return new ApiResponse(ApiResponse.Status.SUCCESS, null);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("点赞异常",e);
            return new ApiResponse(ApiResponse.Status.ERROR, null);
        }
    }

    @ApiOperation("取消点赞")
    @PostMapping("/unlike")
    @ResponseBody
    public ApiResponse unlike(@RequestBody SocialLikeInputVo input, @ApiIgnore @LoginContext(required = true)UserInfo user)  throws BusinessException {

        // Uses the same checks and the same error code as doLike, so both endpoints reject exactly
        // the same inputs.
        if (user == null ||user.getUserId() == null || input==null || input.getLikeType() == null || input.getRefId()== null) {
            throw OdyExceptionFactory.businessException("020022");
        }
        try {
            socialLikeReadManage.doUnLikeWithTx(user.getUserId(),input);
            return new ApiResponse(ApiResponse.Status.SUCCESS, null);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("取消点赞异常",e);
            return new ApiResponse(ApiResponse.Status.ERROR, null);
        }
    }
}

/*
 * Records a sign-in for the logged-in user at /social/write/sign/doSign and returns the
 * FlowDetailVO produced by SocialSignWriteManage. Responses are built as ApiOutputDTO through the
 * base controller's returnResult, returnError and returnSuccess helpers, and the company id comes
 * from SystemContext.
 */
package com.calvatro.social.web.write.action;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.write.manage.SocialSignWriteManage;
import com.calvatro.social.model.vo.remote.FlowDetailVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseController;
import com.calvatro.social.web.ApiOutputDTO;
import com.calvatro.social.web.LoginContext;
import com.calvatro.social.web.ReturnCode;
import com.calvatro.user.client.model.dto.UserInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import springfox.documentation.annotations.ApiIgnore;

@Api(value = "SocialSignWriteAction", tags = {"签到写接口文档"})
@Controller
@RequestMapping("/social/write/sign")
public class SocialSignWriteAction extends ApiBaseController{
    @Autowired
    SocialSignWriteManage socialSignWriteManage;

    @ApiOperation(value = "签到接口",notes = "我的签到，签到领积分页，签到时使用")
    @PostMapping("/doSign")
    @ResponseBody
    public ApiOutputDTO doSign(@ApiIgnore @LoginContext(required = true) UserInfo user) throws BusinessException {
        // A missing user or user id returns the not-logged-in code, with a message built from two
        // translated fragments around the literal text userId.
        if(user == null || user.getUserId() == null){
            return returnResult(ReturnCode.RESULT_CODE_NOT_LOGIN, null, I18nUtils.translate("未能获取")+"userId"+I18nUtils.translate("或用户未登录"));
        }
        FlowDetailVO result = null;
        // Any exception from the manager is logged and swallowed, and the caller gets a translated
        // "take a break, then sign in again" error instead of an exception.
        try {
			result = socialSignWriteManage.doSign(user.getUserId(), SystemContext.getCompanyId());
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			return returnError(null, I18nUtils.translate("休息一下，再来签到吧"));
		}
		// Reached only when doSign returned without throwing; result is whatever the manager
		// returned, and it is passed to returnSuccess as is.
		return returnSuccess(result);
    }
}

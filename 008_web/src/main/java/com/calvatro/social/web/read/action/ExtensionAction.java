/*
 * Handles two POST endpoints for promotion. extend hands the logged-in user and the request body
 * to ExtensionManage.extend, and createMedia checks three required fields before calling
 * ExtensionManage.createMedia with an optional app id from the jk-app-id header. Both turn
 * failures into translated error results instead of letting exceptions escape, logging them
 * through OdyExceptionFactory first.
 */
package com.calvatro.social.web.read.action;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.exception.SocialException;
import com.calvatro.social.business.read.manage.ExtensionManage;
import com.calvatro.social.model.vo.CreateMediaVO;
import com.calvatro.social.model.vo.ExtendInputVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseAction;
import com.calvatro.social.web.JsonResult;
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
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import springfox.documentation.annotations.ApiIgnore;

@Api(value = "ExtensionAction", tags = "微信推广")
@Controller
@RequestMapping("/extension")
public class ExtensionAction extends ApiBaseAction {
    Logger logger = LoggerFactory.getLogger(ExtensionAction.class);

    @Autowired
    private ExtensionManage extensionManage;

    @ApiOperation("微信推广")
    @PostMapping(value = "/extend")
    @ResponseBody
    public JsonResult extend(@ApiIgnore @LoginContext(required = true) UserInfo user, @RequestBody ExtendInputVO extendInputVO) {
        // A null user or a null body skips the manager entirely and falls through to the "required
        // parameter empty" error at the end.
        if (null != user && null != extendInputVO) {
            try {
                extensionManage.extend(user, extendInputVO);

            } catch (SocialException e) {
                // For SocialException, its own message is translated and returned, so domain
                // errors reach the client with their specific text.
                OdyExceptionFactory.log(e);
                logger.error("推送失败", e);
                return returnError(null, I18nUtils.translate(e.getMessage()));
            } catch (Exception e) {
                // Any other exception is logged the same way, but the client only gets the generic
                // "push failed" text.
                OdyExceptionFactory.log(e);
                logger.error("推送失败", e);
                return returnError(null, I18nUtils.translate("推送失败"));
            }
            return returnSuccess(null);
        }
        return returnError(null, I18nUtils.translate("必要参数为空"));
    }

    @ApiOperation("创建推广素材")
    @PostMapping(value = "/createMedia")
    @ResponseBody
    public JsonResult createMedia(@ApiIgnore @LoginContext(required = true) UserInfo userCache, @RequestBody CreateMediaVO createMediaVO,@RequestHeader(name = "jk-app-id", required = false) Integer appId) {
        // mpId, platformId and type must all be non-null. Any one missing returns the "parameter
        // cannot be empty" error before the manager is called.
        if (createMediaVO.getMpId() == null || createMediaVO.getPlatformId() == null || createMediaVO.getType() == null) {
            return returnError(null, I18nUtils.translate("参数不能为空"));
        }
        try {
            // appId is null when the jk-app-id header is absent, and it is passed on as is.
            extensionManage.createMedia(createMediaVO, userCache,appId);
        } catch (Exception e) {
            // Every exception, domain or not, maps to the same generic "system error" message.
            // Here the logging goes only through OdyExceptionFactory, not the class logger.
            OdyExceptionFactory.log(e);
            return returnError(null, I18nUtils.translate("系统异常"));
        }
        return returnSuccess(null);
    }
}

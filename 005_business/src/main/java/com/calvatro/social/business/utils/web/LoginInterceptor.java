/*
 * Spring MVC interceptor that runs before a controller method and decides whether a login is
 * needed. It resolves the user from the "ut" cookie through UserContainer, then either refuses the
 * request or publishes the user. The decision rests on the method's @LoginContext parameter and on
 * @IgnoreUserAllow, taken from the method first and then from the class. On success the user goes
 * into a request attribute read by LoginInfoResolver and into SystemContext, and afterCompletion
 * removes those SystemContext entries. Each refusal passes through writeRejection, which lets the
 * request proceed whenever login is optional.
 */
package com.calvatro.social.business.utils.web;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.utils.RequestUtils;
import com.calvatro.social.business.utils.ResponseUtils;
import com.calvatro.social.model.constants.FrontModule;
import com.calvatro.social.web.IgnoreUserAllow;
import com.calvatro.social.web.JsonResult;
import com.calvatro.social.web.LoginContext;
import com.calvatro.social.web.ReturnCode;
import com.calvatro.social.web.UserRoleEnum;
import com.calvatro.user.client.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.MethodParameter;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * Represents 'login required' interceptor, for rejecting non-login request.
 *
 */
public class LoginInterceptor extends HandlerInterceptorAdapter {
    private static Logger logger = LoggerFactory.getLogger(LoginInterceptor.class);

    /**
     * Built around this class's full name so the request attribute is unlikely to clash with
     * others; LoginInfoResolver reads the same key.
     */
    public static final String LOGIN_ATTRIBUTE_NAME = "__" + LoginInterceptor.class.getName() + "_loginAttributeName";

    /**
     * true for interceptor of frontend, false for interceptor of backend
     */
    private boolean frontRequest = true;

    /**
     * <p>0 - do nothing</p>
     * <p>1 - backend block frontend</p>
     * <p>2 - backend block frontend and frontend block backend</p>
     */
    private int controlStrategy = 0;

    public void setFrontRequest(boolean frontRequest) {
        this.frontRequest = frontRequest;
    }

    /**
     * In preHandle a negative value acts like 0, and any value above 2 acts like 2.
     */
    public void setControlStrategy(int controlStrategy) {
        this.controlStrategy = controlStrategy;
    }

    private LoginContext findLoginContext(HandlerMethod handlerMethod) {
        MethodParameter[] methodParameters = handlerMethod.getMethodParameters();
        for (MethodParameter parameter : methodParameters) {
            LoginContext loginContext = parameter.getParameterAnnotation(LoginContext.class);
            if (loginContext != null) {
                return loginContext;
            }
        }
        return null;
    }

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        // Recorded before the handler check so it is set for every request; afterCompletion
        // removes it.
        SystemContext.put("requestScheme" , request.getScheme());
        // Handlers that fail this check are allowed with no login step at all.
        if (handler.getClass().isAssignableFrom(HandlerMethod.class)) {
            // Stays false throughout this method and is only passed on to the rejection helpers.
            boolean isWarehouseRequired = false;
            HandlerMethod handlerMethod = (HandlerMethod) handler;
            IgnoreUserAllow ignoreUserAllow = handlerMethod.getMethodAnnotation(IgnoreUserAllow.class);
            if (ignoreUserAllow == null) {
                // check class annotation
                ignoreUserAllow = handlerMethod.getBeanType().getAnnotation(IgnoreUserAllow.class);
            }

            LoginContext loginContext = findLoginContext(handlerMethod);

            // With no @LoginContext parameter, an IgnoreUserAllow whose getWarehouseIfPossible is
            // false skips at once. Otherwise isLoginNotRequired returns true for a null
            // loginContext because isWarehouseRequired is false, so the request proceeds too.
            if (null == loginContext) {
                if (ignoreUserAllow != null && !ignoreUserAllow.getWarehouseIfPossible()) {
                    logger.info("must skip user");
                    return true;
                } else if (isLoginNotRequired(ignoreUserAllow, loginContext, isWarehouseRequired)) {
                    return true;
                }
            }

            UserInfo userCache = null;
            String ticket = RequestUtils.getCookieValue(request, "ut");
            if (StringUtils.isNotBlank(ticket)) {
                // The cookie ticket is handed to UserContainer only when it does not already
                // report a login; a blank or missing cookie leaves userCache null.
                if(!UserContainer.isLogin())  UserContainer.setUt(ticket);
                try {
                    if(UserContainer.isLogin()) userCache = UserContainer.getUserInfo();
                } catch (Exception e) {
                    OdyExceptionFactory.log(e);
                    logger.warn("read user info from request", e);

                    // A failing lookup refuses the request with the FAIL code prefixed by the BASE
                    // module code. If login is optional, preHandle instead returns true without
                    // storing any user.
                    return rejectWithCode(request, response, ignoreUserAllow, loginContext, isWarehouseRequired,
                            ReturnCode.FAIL.getCodeStr(), "获取用户信息失败");
                }
            }

            if (null == userCache && isWarehouseRequired && frontRequest ) {
                userCache = RequestUtils.getGuest();
            }

            // A user object without an id counts as not logged in. Its id becomes 0 and it is
            // still stored, so an optional-login handler receives it (or null) when
            // rejectNotLoggedIn returns true.
            if (userCache == null || userCache.getUserId()==null) {
                if (userCache != null) {
                    userCache.setUserId(0L);
                }
                request.setAttribute(LOGIN_ATTRIBUTE_NAME, userCache);
                return rejectNotLoggedIn(request, response, ignoreUserAllow, loginContext, isWarehouseRequired);
            }
            


            UserRoleEnum userRoleEnum;
            // The assignment inside the condition means the role is looked up only when
            // controlStrategy is above 0. The check fires when the role is unknown or its front
            // flag differs from this instance's frontRequest.
            if (controlStrategy > 0
                    && ((userRoleEnum = UserRoleEnum.getUserRole(userCache)) == null || userRoleEnum.getFront() != frontRequest)) {
                // Example: with controlStrategy 1, a front interceptor leaves block at 0, so a
                // mismatched user passes. A backend interceptor gets block 2 and refuses the user
                // unless login is optional.
                int block = 0;
                if (frontRequest && controlStrategy >= 2) {
                    block = 1;
                } else if (!frontRequest && controlStrategy >= 1) {
                    block = 2;
                }
                // rejectUnauthorized returns true when login is optional; the mismatched user is
                // then let through and stored below.
                if (block > 0 && !rejectUnauthorized(request, response, ignoreUserAllow, loginContext, isWarehouseRequired)) {
                    logger.error("blocking user {} in case {} for method {}", UserContainer.getUserInfo().getUsername(), block, handlerMethod.getMethod().toGenericString());
                    return false;
                }
            }

            // Stored here as well because the earlier setAttribute runs only on the not-logged-in
            // path.
            request.setAttribute(LOGIN_ATTRIBUTE_NAME, userCache);
            //相关用户数据放入systemContext

            SystemContext.put("UserTicket",ticket);
            SystemContext.setUserId(userCache.getUserId());
            // Falls back to the mobile number when the username is null or empty.
            SystemContext.setUserName(StringUtils.isNotEmpty(UserContainer.getUserInfo().getUsername()) ? UserContainer.getUserInfo().getUsername() : UserContainer.getUserInfo().getMobile());

        }
    
        return true;
    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) throws Exception {
        super.afterCompletion(request, response, handler, ex);
        // Removes the ticket and scheme stored by preHandle plus other per-request keys, and is
        // skipped when the context map is null.
        if (null != SystemContext.getContextMap()) {
            SystemContext.getContextMap().remove("UserTicket");
            SystemContext.getContextMap().remove("productType");
            SystemContext.getContextMap().remove("warehouseIds");
            SystemContext.getContextMap().remove("requestScheme");
            SystemContext.getContextMap().remove("userId_");
            SystemContext.getContextMap().remove("userName_");
            logger.debug("remove SystemContext from LoginInterceptor");
        }
    }

    private boolean isLoginNotRequired(IgnoreUserAllow ignoreUserAllow, LoginContext loginContext, boolean isWarehouseRequired) {
        if (isWarehouseRequired && ignoreUserAllow == null) {
            return false;
        } else if (loginContext == null) {
            return true;
        }
        return !loginContext.required();
    }

    private boolean writeRejection(HttpServletRequest request, HttpServletResponse response,
                                   IgnoreUserAllow ignoreUserAllow, LoginContext loginContext, boolean isWarehouseRequired,
                                   String code, String msg) {
        // Returning true lets preHandle continue the request despite the failure, since login was
        // optional.
        if (isLoginNotRequired(ignoreUserAllow, loginContext, isWarehouseRequired)) {
            return true;
        }

        // JSON
        if (RequestUtils.isAjaxRequest(request) || (loginContext != null && loginContext.isAjax())) {
            // Ajax requests, detected by RequestUtils or forced by the annotation's isAjax, get a
            // JSON body carrying code and message. Any other request is refused with no body
            // written here.
            JsonResult result = new JsonResult();

            result.setCode(code);
            result.setMessage(msg);
            String resultJson = JSONObject.toJSONString(result);
            ResponseUtils.writeJson(response, resultJson);
            return false;
        }
        return false;
    }

    boolean rejectWithCode(HttpServletRequest request, HttpServletResponse response,
                           IgnoreUserAllow ignoreUserAllow, LoginContext loginContext, boolean isWarehouseRequired,
                           String code, String msg) {
        // Unlike the other helpers, this one prefixes the given code with the BASE module code.
        return writeRejection(request, response, ignoreUserAllow, loginContext, isWarehouseRequired,
                FrontModule.BASE.getCode() + code, msg);
    }

    boolean rejectNotLoggedIn(HttpServletRequest request, HttpServletResponse response,
                              IgnoreUserAllow ignoreUserAllow, LoginContext loginContext, boolean isWarehouseRequired) {
        return writeRejection(request, response, ignoreUserAllow, loginContext, isWarehouseRequired,
                ReturnCode.RESULT_CODE_NOT_LOGIN.getCodeStr(), "用户未登录");
    }

    /**
     * Follows the same allow-or-refuse rule as the other helpers, using the empty-mobile code.
     */
    boolean rejectUnboundMobile(HttpServletRequest request, HttpServletResponse response,
                                IgnoreUserAllow ignoreUserAllow, LoginContext loginContext, boolean isWarehouseRequired) {
        return writeRejection(request, response, ignoreUserAllow, loginContext, isWarehouseRequired,
                ReturnCode.RESULT_CODE_EMPTY_MOBILE.getCodeStr(), "用户未绑定手机号");
    }

    boolean rejectUnauthorized(HttpServletRequest request, HttpServletResponse response,
                               IgnoreUserAllow ignoreUserAllow, LoginContext loginContext, boolean isWarehouseRequired) {
        return writeRejection(request, response, ignoreUserAllow, loginContext, isWarehouseRequired,
                ReturnCode.RESULT_CODE_UNAUTHORIZED.getCodeStr(), "未授权访问");
    }

}

/*
 * Supplies the current user to controller parameters annotated with @LoginContext by reading the
 * UserInfo that LoginInterceptor stored in request scope under LOGIN_ATTRIBUTE_NAME. That
 * interceptor must have run first for the same request. When it lets a request through without
 * storing a user, the parameter receives null.
 */
package com.calvatro.social.business.utils.web;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.social.business.impl.FunctionCodeFilter;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.MethodParameter;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

/**
 * Maps UserCache and annotated as LoginContext
 *
 */
public class LoginInfoResolver implements HandlerMethodArgumentResolver {

    private static Logger logger = LoggerFactory.getLogger(LoginInfoResolver.class);

    @Override
    public boolean supportsParameter(MethodParameter parameter) {

        return parameter.getParameterAnnotation(LoginContext.class) != null;
    }

    @Override
    public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer,
                                  NativeWebRequest webRequest, WebDataBinderFactory binderFactory) throws Exception {
        UserInfo uc = (UserInfo) webRequest.getAttribute(LoginInterceptor.LOGIN_ATTRIBUTE_NAME, RequestAttributes.SCOPE_REQUEST);
        if (logger.isDebugEnabled()) {
            // Serialization uses fastjson with a FunctionCodeFilter, and the isDebugEnabled guard
            // means it runs only at debug level.
            logger.debug("resolved UserCache is {} at {}", JSONObject.toJSONString(uc, new FunctionCodeFilter()));
        }
        // May be null, or a user whose id LoginInterceptor set to 0 when login was optional.
        return uc;
    }

}

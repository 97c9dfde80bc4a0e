/*
 * Wraps methods marked with PerformanceLevel and compares the method's level with the global level
 * from GlobalConfig. When the method's level is higher, the method body is skipped and a
 * placeholder is returned instead. The placeholder depends on the declared return type. The three
 * envelope types get a success code with a translated unavailable-feature message, void gets null,
 * primitives get their zero value, and any other type gets a new instance. In every other case the
 * call proceeds unchanged.
 */
package com.calvatro.social.web.aspects;

import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.utils.GlobalConfig;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.utils.PerformanceLevel;
import com.calvatro.social.web.ApiOutputDTO;
import com.calvatro.social.web.JsonResult;
import com.calvatro.social.web.ReturnCode;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

import java.lang.reflect.Array;

@Aspect
@Component
public class PerformanceAspect {

    private Logger                        logger = LoggerFactory.getLogger(PerformanceAspect.class);

    /**
     * Applies only to methods under com.calvatro that carry PerformanceLevel; the annotation
     * instance is bound as the level argument.
     */
    @Around(value = "execution(* com.calvatro..*.*(..)) && @annotation(level)")
    public Object aroundMethod(ProceedingJoinPoint pjd, PerformanceLevel level) throws Throwable {

        if (level != null) {
            Integer pLevel = GlobalConfig.getPerformanceLevel();
            // A method is shut off only when its level is strictly greater than the global one.
            // For example, level 3 against a global 2 is skipped, while 2 against 2 runs normally.
            if (level.performance() != null && level.performance().getLevel() > pLevel) {
                logger.warn("current level {} > {} shutdown method:{}", level.performance(), pLevel, pjd.getSignature()
                        .toShortString());

                Signature signature = pjd.getSignature();
                Class returnType = ((MethodSignature) signature).getReturnType();
                // Return types are compared by exact class, so a subclass of an envelope type
                // falls through to the no-arg constructor branch instead.
                if (ApiOutputDTO.class == returnType) {
                    ApiOutputDTO jsonResult = new ApiOutputDTO();
                    jsonResult.setCode(ReturnCode.SUCCESS);
                    jsonResult.setMessage(I18nUtils.translate("该功能暂不可用"));
                    return jsonResult;
                } else if (JsonResult.class == returnType) {
                    JsonResult jsonResult = new JsonResult();
                    // JsonResult stores its code as text, so the success code is turned into a
                    // string by concatenation.
                    jsonResult.setCode(ReturnCode.SUCCESS.getCode() + "");
                    jsonResult.setMessage(I18nUtils.translate("该功能暂不可用"));
                    return jsonResult;
                } else if (ApiResponse.class == returnType) {
                    ApiResponse response = new ApiResponse();
                    response.setCode(ReturnCode.SUCCESS.getCodeStr());
                    response.setMessage(I18nUtils.translate("该功能暂不可用"));
                    return response;
                } else if (void.class == returnType) {
                    return null;
                } else if (returnType.isPrimitive()) {
                    // A freshly made one-element primitive array holds the type's zero value, so
                    // reading it yields the boxed default, for example 0 for int or false for
                    // boolean.
                    return Array.get(Array.newInstance(returnType, 1), 0);
                } else {
                    // Any other return type is built with its no-arg constructor; a type without
                    // one, such as an interface, makes this throw.
                    return returnType.newInstance();
                }
            } else {
                return pjd.proceed();
            }
        } else {
            return pjd.proceed();
        }

    }
}

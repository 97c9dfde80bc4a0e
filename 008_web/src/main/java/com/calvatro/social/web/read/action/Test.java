/*
 * Exercises error response styles by the value of type. A value of 1 or 3 throws a business
 * exception with its own code. A value of 4 throws IllegalArgumentException through Spring's
 * Assert. Any other value, including 2 and 5, returns success with "test".
 */
package com.calvatro.social.web.read.action;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseAction;
import com.calvatro.social.web.ApiOutputDTO;

import org.springframework.stereotype.Controller;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 错误返回样式
 */
@Controller
@RequestMapping("/test")
public class Test extends ApiBaseAction {
    /**
     * 测试
     */
    @ResponseBody
    @RequestMapping(value = "/testError.do", method = { RequestMethod.POST})
    public ApiOutputDTO testError(@RequestParam(required = false) Integer type) {
        // Rejects a missing type with IllegalArgumentException "type is null". Without this, the
        // switch would unbox the null Integer and throw NullPointerException.
        Assert.notNull(type, "type is null");
        switch (type){
            case 1:
                throw OdyExceptionFactory.businessException("020151", new Object[0]);
            case 3:
                throw OdyExceptionFactory.businessException("020152", new Object[0]);
            case 4:
                // Assert.notNull on a literal null always throws IllegalArgumentException carrying
                // the translated message.
                Assert.notNull(null, I18nUtils.translate("这个不能为空"));
                break;
            case 5: {
                int value = 0;
                break;
            }
            default:
                break;
        }
        return this.returnSuccess("test");
    }

}

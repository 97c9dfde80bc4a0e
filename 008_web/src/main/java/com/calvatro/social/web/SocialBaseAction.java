/*
 * Provides success-envelope builders matching those in ApiBaseAction under other names, plus a
 * parameter-error result. It extends no base class.
 */
package com.calvatro.social.web;

import com.calvatro.social.utils.I18nUtils;

import java.util.Collections;

public class SocialBaseAction {

    protected JsonResult returnSuccess(Object data) {
        JsonResult jsonResult = new JsonResult();
        jsonResult.setCode("0");
        jsonResult.setMessage(I18nUtils.translate("请求成功"));
        jsonResult.setData(data);
        return jsonResult;
    }

    protected JsonResult returnSuccess() {
        JsonResult jsonResult = new JsonResult();
        jsonResult.setCode("0");
        jsonResult.setMessage(I18nUtils.translate("请求成功"));
        jsonResult.setData(Collections.emptyMap());
        return jsonResult;
    }

    /**
     * Errors use code "-1" and put the text in errMsg instead of message. The text is stored as
     * passed, with no translation.
     */
    protected JsonResult returnParamError(String message) {
        JsonResult jsonResult = new JsonResult();
        jsonResult.setCode("-1");
        jsonResult.setErrMsg(message);
        jsonResult.setData(Collections.emptyMap());
        return jsonResult;
    }

}

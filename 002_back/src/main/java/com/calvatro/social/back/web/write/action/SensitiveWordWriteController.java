/*
 * Exposes insert and update endpoints under review/sensitiveWord. Each passes the logged-in user's
 * id, the company id from SystemContext and the request body to SensitiveWordWriteManage. This
 * controller does not extend ApiBaseController and catches nothing, so a BusinessException from
 * the manager passes out to the caller.
 */
package com.calvatro.social.back.web.write.action;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.write.manage.SensitiveWordWriteManage;
import com.calvatro.social.model.vo.sns.SensitiveWordInputVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("review/sensitiveWord")
public class SensitiveWordWriteController {

    Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    SensitiveWordWriteManage sensitiveWordWriteManage;

    @PostMapping("/insert")
    @ResponseBody
    public ApiResponse<?> insertSensitiveWord(@LoginContext(required = true) UserInfo user,
                                              @RequestBody SensitiveWordInputVO inputVO) throws BusinessException {
        // A missing user or body returns ERROR with a translated parameter-error message instead
        // of calling the manager.
        if (null == user || null == inputVO) {
            return new ApiResponse<>(ApiResponse.Status.ERROR, I18nUtils.translate("参数错误"));
        }
        Long userId = user.getId();
        // The company id comes from SystemContext, not from the body.
        Long companyId = SystemContext.getCompanyId();
        sensitiveWordWriteManage.insertSensitiveWordWithTx(userId, companyId, inputVO);
        // On success the response data is the literal true.
        return new ApiResponse<>(ApiResponse.Status.SUCCESS, true);
    }

    @PostMapping("/update")
    @ResponseBody
    public ApiResponse<?> updateSensitiveWord(@LoginContext(required = true) UserInfo user,
                                              @RequestBody SensitiveWordInputVO inputVO) throws BusinessException {
        // The same checks as insert apply: both the user and the body must be present.
        if (null == user || null == inputVO) {
            return new ApiResponse<>(ApiResponse.Status.ERROR, I18nUtils.translate("参数错误"));
        }
        Long userId = user.getId();
        // As with insert, the company id is taken from SystemContext and the user id from the
        // login context.
        Long companyId = SystemContext.getCompanyId();
        sensitiveWordWriteManage.updateSensitiveWordWithTx(userId, companyId, inputVO);
        return new ApiResponse<>(ApiResponse.Status.SUCCESS, true);
    }
}

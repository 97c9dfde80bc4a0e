/*
 * Endpoint at /social/vl/imuser/info that initialises an IM user for either a logged-in user or an
 * anonymous session. Login is optional. After companyId is checked, the identity put into the
 * IMUserVO is the user ID when one is present and otherwise the trimmed sessionId request
 * parameter. IMUserWriteManage.initIMUserWithTx then receives the VO, and its response is returned
 * directly.
 */
package com.calvatro.social.web.live.write.action;

import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.im.write.manage.IMUserWriteManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.model.vo.IMUserVO;
import com.calvatro.social.utils.GlobalAssert;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseController;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/social/vl/imuser")
public class ImUserWriteController extends ApiBaseController {
    private static Logger logger = LoggerFactory.getLogger(ImUserWriteController.class);

    @Autowired
    private IMUserWriteManage imUserWriteManage;

    @PostMapping(value = "/info")
    @ResponseBody
    public ApiResponse<?> getImUserInfo(
            @LoginContext(required = false) UserInfo user,
            @RequestParam(required=false, value = "sessionId") String sessionId,
            IMUserVO inputVO) throws BusinessException {
        if(CommonUtil.hasNull(inputVO,inputVO.getCompanyId())) {
        }
        GlobalAssert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        GlobalAssert.notNull(inputVO.getCompanyId(), "companyId" + I18nUtils.translate("不能为空"));

        //先登录优先，没登录使用匿名用户
        if (user != null && user.getUserId() != null) {
            // A logged-in user takes priority: when a user ID exists, sessionId is ignored and
            // never copied into the VO.
            inputVO.setUserId(user.getUserId()); // 用户ID
        }else{
            // Without a login a non-blank sessionId is required; null, empty or whitespace-only
            // values raise the business exception.
            if(StringUtils.isBlank(sessionId)){
                throw OdyExceptionFactory.businessException("020036");
            }
            // Only the trimmed value is stored, so " abc " is saved as "abc".
            inputVO.setSessionId(sessionId.trim()); // 会话ID
        }
        return imUserWriteManage.initIMUserWithTx(inputVO);
    }
}

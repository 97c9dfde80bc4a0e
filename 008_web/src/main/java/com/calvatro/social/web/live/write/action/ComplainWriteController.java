/*
 * Handles complaint writes under /social/live/complain: create, update and batch delete, each
 * checked here and delegated to a transactional method of ComplainWriteManage. Only creation may
 * be anonymous, which is governed by the complain.login.required setting read on every request;
 * update and delete need a logged-in user. Create and update share checkSaveOrUpdate, which only
 * checks that companyId and content are present.
 */
package com.calvatro.social.web.live.write.action;

import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.page.PageResult;
import com.calvatro.social.business.live.write.manage.ComplainWriteManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.model.enums.ConfigFileEnum;
import com.calvatro.social.model.live.vo.ComplainIdsVO;
import com.calvatro.social.model.live.vo.ComplainInputVO;
import com.calvatro.social.model.live.vo.ComplainVO;
import com.calvatro.social.utils.GlobalConfig;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseController;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/social/live/complain")
public class ComplainWriteController extends ApiBaseController {
    private static final Logger logger = LoggerFactory.getLogger(ComplainWriteController.class);

    @Autowired
    private ComplainWriteManage complainWriteManage;

    /**
     * Validation runs before the login check, so a request with missing fields fails with
     * IllegalArgumentException even when the user is not logged in.
     */
    @PostMapping("/create")
    @ResponseBody
    public ApiResponse<?> createComplain(@LoginContext(required = false) UserInfo user,
                                         ComplainInputVO inputVO) throws BusinessException {
        checkSaveOrUpdate(inputVO);
        // Login is required by default; if reading the setting throws, the exception is logged and
        // this default stays in force.
        Boolean loginRequire=true;
        try {
            loginRequire=GlobalConfig.getBooleanConfigValue(ConfigFileEnum.CONFIG, "complain.login.required");
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
        }

        // A missing login is reported with status SUCCESS but code 99 and a translated
        // not-logged-in message, so clients must check the code, not only the status.
        if(loginRequire && (user == null || null==user.getUserId())){
            ApiResponse<PageResult<ComplainVO>> result = new ApiResponse<>(
                    ApiResponse.Status.SUCCESS);
            result.setCode("99");
            result.setMessage(I18nUtils.translate("用户未登录"));
            return result;
        }
        // An anonymous caller is replaced by an empty UserInfo so the getters below can be called;
        // the creator fields then take whatever that empty object holds.
        if (user==null){
            user=new UserInfo();
        }
        inputVO.setCreateUserid(user.getUserId());
        inputVO.setCreateUsername(user.getNickname());
        // The creator name falls back from nickname to username to mobile, and each step is taken
        // only when the previous value is blank (null, empty or whitespace). For example, a user
        // with no nickname, an empty username and a mobile number is stored under the mobile
        // number.
        if(StringUtils.isBlank(inputVO.getCreateUsername())){
            inputVO.setCreateUsername(user.getUsername());
        }
        if(StringUtils.isBlank(inputVO.getCreateUsername())){
            inputVO.setCreateUsername(user.getMobile());
        }

        return complainWriteManage.createComplainByVOWithTx(inputVO);
    }

    @PostMapping("/update")
    @ResponseBody
    public ApiResponse<?> updateComplainById(@LoginContext(required = true) UserInfo user,
                                             ComplainInputVO inputVO) throws BusinessException {
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getId(), I18nUtils.translate("投诉") + "ID" + I18nUtils.translate("不能为空"));

        this.checkSaveOrUpdate(inputVO);
        inputVO.setUpdateUserid(user.getUserId());
        return complainWriteManage.updateComplainByVOWithTx(inputVO);
    }

    @PostMapping("/deletelist")
    @ResponseBody
    public ApiResponse<?> deletelist(@LoginContext(required = true) UserInfo user, ComplainIdsVO inputVO) throws BusinessException {
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getIds(), I18nUtils.translate("投诉") + "Ids" + I18nUtils.translate("不能为空"));

        inputVO.setUpdateUserid(user.getUserId());
        return complainWriteManage.deleteComplainListWithTx(inputVO);
    }

    /**
     * Throws IllegalArgumentException when companyId or content is null; unlike the article check
     * it sets no defaults, and it returns true whenever it does not throw.
     */
    private boolean checkSaveOrUpdate(ComplainInputVO inputVO) {
        if (CommonUtil.hasNull(inputVO, inputVO.getCompanyId(), inputVO.getContent())) {

        }
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getCompanyId(), "companyId" + I18nUtils.translate("不能为空"));
        Assert.notNull(inputVO.getContent(), "content" + I18nUtils.translate("不能为空"));
        return true;
    }
}

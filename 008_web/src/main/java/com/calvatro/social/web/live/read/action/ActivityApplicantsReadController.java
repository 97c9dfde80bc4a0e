/*
 * Serves two read-only GET endpoints under /social/live/activity that list the users signed up for
 * an activity. Both bind query parameters into an ActivityApplicantsVO, require its activityId and
 * companyId through Spring's Assert, and hand the object unchanged to
 * ActivityApplicantsReadManage. They return its ApiResponse as is. The logged-in user is accepted
 * by both methods but read by neither.
 */
package com.calvatro.social.web.live.read.action;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.live.read.manage.ActivityApplicantsReadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.model.live.vo.ActivityApplicantsVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseController;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 活动报名用户相关
 *
 */
@Controller
@RequestMapping("/social/live/activity")
public class ActivityApplicantsReadController extends ApiBaseController {
    private static Logger logger = LoggerFactory.getLogger(ActivityApplicantsReadController.class);

    @Autowired
    private ActivityApplicantsReadManage snsActivityApplicantsReadManage;

    /**
     * 查看 报名用户 list
     */
    @GetMapping(value = "/userlist")
    @ResponseBody
    public ApiResponse<?> getActivityApplicantsUserList(@LoginContext UserInfo user, ActivityApplicantsVO inputVO) throws BusinessException {
        if (CommonUtil.hasNull(inputVO, inputVO.getCompanyId(), inputVO.getActivityId())) {
        }
        // Assert.notNull throws IllegalArgumentException carrying the translated message when a
        // value is null, so a missing activityId or companyId stops the request before the manage
        // layer is reached.
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getActivityId(), "activityId" + I18nUtils.translate("不能为空"));
        Assert.notNull(inputVO.getCompanyId(), "companyId" + I18nUtils.translate("不能为空"));

        // Returns the applicant list; the /users endpoint below passes the same checked input to
        // listActivityUsers instead.
        return snsActivityApplicantsReadManage.listActivityApplicants(inputVO);
    }

    /**
     * 参与某个活动的用户信息
     *
     * @throws BusinessException
     */
    @GetMapping(value = "/users")
    @ResponseBody
    public ApiResponse<?> getActivityApplicantsUser(@LoginContext UserInfo user, ActivityApplicantsVO inputVO) throws BusinessException {
        if (CommonUtil.hasNull(inputVO, inputVO.getCompanyId(), inputVO.getActivityId())) {
        }
        // Same three checks as /userlist, in the same order. activityId is checked before
        // companyId, so a request missing both reports activityId.
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getActivityId(), "activityId" + I18nUtils.translate("不能为空"));
        Assert.notNull(inputVO.getCompanyId(), "companyId" + I18nUtils.translate("不能为空"));

        return snsActivityApplicantsReadManage.listActivityUsers(inputVO);
    }
}

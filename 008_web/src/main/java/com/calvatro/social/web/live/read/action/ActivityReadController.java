/*
 * Read-only GET endpoints under /social/live/activity for an activity's detail, the activity list,
 * a name-duplication check and the set of activity types. Each binds query parameters into an
 * ActivityQueryVO and checks required fields with Spring's Assert, which throws
 * IllegalArgumentException carrying a translated message. It then adjusts the object where needed,
 * passes it to ActivityReadManage and returns that ApiResponse unchanged. The controller shares
 * its base path with the applicants controller, so its sub-paths must stay distinct from /userlist
 * and /users.
 */
package com.calvatro.social.web.live.read.action;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.live.read.manage.ActivityReadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.model.live.vo.ActivityQueryVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseController;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 活动查询相关
 *
 */
@Controller
@RequestMapping("/social/live/activity")
public class ActivityReadController extends ApiBaseController {

    private static Logger logger = LoggerFactory.getLogger(ActivityReadController.class);

    @Autowired
    private ActivityReadManage activityReadManage;

    /**
     * 查看活动详情
     */
    @GetMapping(value = "/detail")
    @ResponseBody
    public ApiResponse<?> getActivityDetail(@LoginContext UserInfo user, ActivityQueryVO inputVO) throws BusinessException {
        if (CommonUtil.hasNull(inputVO, inputVO.getId(), inputVO.getCompanyId())) {
        }
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        // Only the id is required here; companyId is bound but not asserted.
        Assert.notNull(inputVO.getId(), "Id" + I18nUtils.translate("不能为空"));
        // The caller's userId is copied in when someone is logged in and set to null otherwise. An
        // anonymous request therefore never carries a userId supplied as a query parameter.
        inputVO.setUserId((user != null ? user.getUserId() : null));
        return activityReadManage.findActivityById(inputVO);
    }

    /**
     * 查看活动列表
     */
    @GetMapping(value = "/list")
    @ResponseBody
    public ApiResponse<?> getActivityList(@LoginContext UserInfo user, ActivityQueryVO inputVO) throws BusinessException {

        if (CommonUtil.hasNull(inputVO, inputVO.getCompanyId(), inputVO.getGroupId())) {
        }
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        // Only companyId is required for listing; groupId stays optional.
        Assert.notNull(inputVO.getCompanyId(), I18nUtils.translate("公司") + "ID" + I18nUtils.translate("不能为空"));
        //活动名称、类型和来源
        if (inputVO.getNameLike() != null && StringUtils.isEmpty(inputVO.getNameLike().trim())) {
            inputVO.setNameLike(null);
        }
        if (inputVO.getSourceType() != null && StringUtils.isEmpty(inputVO.getSourceType().trim())) {
            inputVO.setSourceType(null);
        }
        if (inputVO.getSourceLike() != null && StringUtils.isEmpty(inputVO.getSourceLike().trim())) {
            inputVO.setSourceLike(null);
        }
        return activityReadManage.listActivity(inputVO);
    }


    /**
     * 验证名称是否重复
     */
    @GetMapping(value = "/check")
    @ResponseBody
    public ApiResponse<?> checkActivityIsExist(@LoginContext UserInfo user, ActivityQueryVO inputVO) throws BusinessException {
        if (CommonUtil.hasNull(inputVO, inputVO.getCompanyId(), inputVO.getActivityName())) {
        }
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getCompanyId(), "companyId" + I18nUtils.translate("不能为空"));
        // groupId, companyId and activityName must all be present. The activity's own id is
        // optional and is passed to checkIsExist as a separate argument.
        Assert.notNull(inputVO.getGroupId(), I18nUtils.translate("群组") + "ID" + I18nUtils.translate("不能为空"));
        Assert.notNull(inputVO.getActivityName(), I18nUtils.translate("活动名称不能为空"));

        return activityReadManage.checkIsExist(inputVO, inputVO.getId());
    }


    /**
     * 查询所有活动类型
     *
     * @throws BusinessException
     */
    @GetMapping(value = "/types")
    @ResponseBody
    public ApiResponse<?> getActivityTypes(@LoginContext UserInfo user, ActivityQueryVO inputVO) throws BusinessException {
        if (CommonUtil.hasNull(inputVO, inputVO.getCompanyId())) {
        }
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        // Only companyId is needed to fetch the activity types.
        Assert.notNull(inputVO.getCompanyId(), "companyId" + I18nUtils.translate("不能为空"));

        return activityReadManage.getActivityType(inputVO);
    }

}

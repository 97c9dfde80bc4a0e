/*
 * Serves the trial product detail endpoint. The JSON body is mapped into a TrialActivityVO and
 * must carry both an activity id and a product id. It is then passed, with the optional logged-in
 * user, to TrialActivityReadManage. The query result, or the error message from a
 * BusinessException, is wrapped in an ApiResponse with status SUCCESS or ERROR.
 */
package com.calvatro.social.web.trial.action;

import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.read.manage.TrialActivityReadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.utils.BeanMapper;
import com.calvatro.social.model.po.ext.TrialActivityPOExt;
import com.calvatro.social.model.vo.trial.TrialActivityInputVO;
import com.calvatro.social.model.vo.trial.TrialActivityVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseController;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 * 试用活动列表 前端控制器
 * </p>
 */
@Api(value = "TrialActivityController", tags = "试用活动列表")
@Controller
@RequestMapping("/social/trialActivity")
public class TrialActivityController extends ApiBaseController {
    private static Logger logger = LoggerFactory.getLogger(TrialActivityController.class);
    @Autowired
    private TrialActivityReadManage trialActivityReadManage;

    /**
     * Login is optional here, so user may be null and is passed to queryActivityDetail unchanged.
     */
    @ApiOperation(value = "试用商品详情", notes = "试用商品详情")
    @PostMapping(value = "/trialMpInfo")
    @ResponseBody
    public ApiResponse<TrialActivityPOExt> getTrialDetail(@LoginContext(required = false) UserInfo user,
                                                          @RequestBody TrialActivityInputVO inputVO) {
        TrialActivityVO trialActivityVO = BeanMapper.map(inputVO, TrialActivityVO.class);
        // Both ids are required. A body missing either one, or a mapping that yields null, returns
        // ERROR with the translated parameter-error message before any query runs.
        if (null == trialActivityVO ||
                null == trialActivityVO.getActivityId() ||
                null == trialActivityVO.getMpId()) {
            return new ApiResponse<TrialActivityPOExt>(ApiResponse.Status.ERROR, I18nUtils.translate("参数异常"));
        }
        // This empty instance is only a placeholder. On success it is replaced by the query
        // result, and the catch branch returns early, so it is never returned as it is.
        TrialActivityPOExt trialActivityPo = new TrialActivityPOExt();
        try {
            trialActivityPo = trialActivityReadManage.queryActivityDetail(user, trialActivityVO);
        } catch (BusinessException e) {
            // The BusinessException is logged through the factory and its own message becomes the
            // error text. That message is sent untranslated, unlike the parameter-check reply
            // above.
            OdyExceptionFactory.log(e);
            return new ApiResponse<TrialActivityPOExt>(ApiResponse.Status.ERROR, e.getMessage());
        }
        return new ApiResponse<TrialActivityPOExt>(ApiResponse.Status.SUCCESS, trialActivityPo);
    }

}

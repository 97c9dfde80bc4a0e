/*
 * Handles a user's trial applications: submitting one, checking whether the user meets an
 * activity's rules, listing the user's applications, counting applications for an activity
 * product, and returning the user's profile. Each endpoint maps its input into a VO or DTO with
 * BeanMapper and rejects missing required ids with a translated parameter error. Saving goes
 * through TrialApplicedWriteManage, and every read goes through TrialApplicedReadManage. All
 * endpoints except the count require a logged-in user. Results and failures are both carried in
 * ApiResponse.
 */
package com.calvatro.social.web.trial.action;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.page.PageResult;
import com.calvatro.social.business.read.manage.TrialApplicedReadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.utils.BeanMapper;
import com.calvatro.social.business.write.manage.TrialApplicedWriteManage;
import com.calvatro.social.model.dto.trial.TrialApplicedDTO;
import com.calvatro.social.model.po.ext.TrialApplicedPOExt;
import com.calvatro.social.model.vo.remote.SocialUUserVo;
import com.calvatro.social.model.vo.trial.SaveTrialApplicedInputVO;
import com.calvatro.social.model.vo.trial.TrialActivityInputVO;
import com.calvatro.social.model.vo.trial.TrialApplicedInputVO;
import com.calvatro.social.model.vo.trial.TrialApplicedUserAccordAvtivityRuleInputVO;
import com.calvatro.social.model.vo.trial.TrialApplicedVO;
import com.calvatro.social.model.vo.trial.TrialMassageVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseController;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import springfox.documentation.annotations.ApiIgnore;

/**
 * <p>
 * 试用申请我的管理 前端控制器
 * </p>
 *
 */
@Api(value = "TrialApplicedController", tags = "试用")
@Controller
@RequestMapping("/social/trialAppliced")
public class TrialApplicedController extends ApiBaseController {
    private static Logger logger = LoggerFactory.getLogger(TrialApplicedController.class);
    /**
     * Used only by save.
     */
    @Autowired
    private TrialApplicedWriteManage trialApplicedWriteManage;
    /**
     * Serves every endpoint here except save.
     */
    @Autowired
    private TrialApplicedReadManage trialApplicedReadManage;


    @ApiOperation(value = "保存试用申请", notes = "用户提交试用申请")
    @PostMapping(value = "/saveTrilaAppliced")
    @ResponseBody
    public ApiResponse save(@ApiIgnore @LoginContext(required = true) UserInfo user, SaveTrialApplicedInputVO inputVO) {
        TrialApplicedVO trialApplicedVO = BeanMapper.map(inputVO, TrialApplicedVO.class);
        // Address, product and activity ids are all required. Any null one, or a null user, stops
        // the request before the write manage is reached.
        if (null == user || null == trialApplicedVO || null == trialApplicedVO.getAddressId() ||
                null == trialApplicedVO.getMpId() || null == trialApplicedVO.getActivityId()) {
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("参数异常"));
        }
        // The company id is taken from SystemContext, not from the request input.
        Long companyId = SystemContext.getCompanyId();
        try {
            TrialMassageVO trialMassageVO = trialApplicedWriteManage.saveTrialApplicedWithTx(companyId, user, trialApplicedVO);
            // A result code of 0 means success. Any other code returns the manage's own message,
            // passed through translation as a key.
            if (trialMassageVO.getCode().intValue() == 0) {
                return new ApiResponse(ApiResponse.Status.SUCCESS, I18nUtils.translate("申请成功"));
            }
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate(trialMassageVO.getMassage()));
        } catch (BusinessException e) {
            // The underlying error is logged, but the client only sees the generic translated
            // system-error message.
            OdyExceptionFactory.log(e);
            logger.error("TrialApplicedWriteController.saveTrialAppliced is error", e);
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("系统异常"));
        }
    }


    /**
     * Every outcome past the parameter check returns SUCCESS. The verdict travels in the boolean,
     * with a translated reason added when it is false.
     */
    @ApiOperation("检验用户身份是否符合活动规则")
    @GetMapping("/queryUserAccordActivityRule")
    @ResponseBody
    public ApiResponse<Boolean> queryUserAccordActivityRule(@ApiIgnore @LoginContext(required = true) UserInfo user,
                                                            TrialApplicedUserAccordAvtivityRuleInputVO inputVO) throws SQLException, BusinessException {
        TrialApplicedVO trialApplicedVO = BeanMapper.map(inputVO, TrialApplicedVO.class);
        if (null == user || null == trialApplicedVO || null == trialApplicedVO.getActivityId()) {
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("参数异常"));
        }
        // The rule check runs only when checkActivityIsEnd returns true. A false result is
        // answered with the expired-activity message instead.
        if (trialApplicedReadManage.checkActivityIsEnd(trialApplicedVO)) {
            if (trialApplicedReadManage.queryUserAccordActivityRule(user, trialApplicedVO)) {
                return new ApiResponse(ApiResponse.Status.SUCCESS, true, null, null);
            }
            // Two translated fragments are concatenated with no separator, so each one is looked
            // up separately.
            return new ApiResponse(ApiResponse.Status.SUCCESS, false, null,
                    I18nUtils.translate("您不符合试用条件") + I18nUtils.translate("不能申请试用"));
        }
        return new ApiResponse(ApiResponse.Status.SUCCESS, false, null, I18nUtils.translate("当前活动已过期"));
    }

    /**
     * Although mapped as GET, the filter and paging input is read from the request body.
     */
    @ApiOperation(value = "获取试用申请列表", notes = "查询列表页面使用")
    @GetMapping(value = "/myAppliced")
    @ResponseBody
    public ApiResponse<PageResult<TrialApplicedPOExt>> getTrialAppliced(@ApiIgnore @LoginContext(required = true) UserInfo user,
                                                                        @RequestBody TrialApplicedInputVO inputVO) throws BusinessException {
        TrialApplicedDTO applicedDTO = BeanMapper.map(inputVO, TrialApplicedDTO.class);
        if (null == user || null == applicedDTO) {
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("参数异常"));
        }
        // The logged-in user is passed together with the DTO to queryTrialApplicedList, which
        // builds the page returned as data.
        PageResult<TrialApplicedPOExt> pageResult = trialApplicedReadManage.queryTrialApplicedList(user, applicedDTO);
        return new ApiResponse(ApiResponse.Status.SUCCESS, pageResult);
    }

    /**
     * Needs no login. It reads the activity and product ids from the request body even though it
     * is a GET.
     */
    @ApiOperation("获取商品已经申请的数量")
    @GetMapping("/getTrialApplicedCount")
    @ResponseBody
    public ApiResponse getTrialApplicedCount(@RequestBody TrialActivityInputVO inputVO) {
        TrialApplicedDTO input = BeanMapper.map(inputVO, TrialApplicedDTO.class);
        if (null == input ||
                null == input.getActivityId() ||
                null == input.getMpId()) {
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("参数异常"));
        }
        try {
            // The DTO is copied into a fresh TrialApplicedVO because queryApplicedCount takes the
            // VO type.
            TrialApplicedVO trialApplicedVO = new TrialApplicedVO();
            BeanMapper.copy(input, trialApplicedVO);
            Integer count = trialApplicedReadManage.queryApplicedCount(trialApplicedVO);
            return new ApiResponse(ApiResponse.Status.SUCCESS, count);
        } catch (BusinessException e) {
            OdyExceptionFactory.log(e);
            logger.error("TrialApplicedController.getApplicedCount is error,e", e);
        }
        // Reached only after a BusinessException was caught. The status is still SUCCESS, and the
        // data is the translated system-error text rather than a count.
        return new ApiResponse(ApiResponse.Status.SUCCESS, I18nUtils.translate("系统异常"));
    }

    @ApiOperation("查询我的个人信息")
    @GetMapping("/getMyInfo")
    @ResponseBody
    public ApiResponse<SocialUUserVo> getMyInfo(@ApiIgnore @LoginContext(required = true) UserInfo user) {
        if (null == user) {
            logger.error("TrialController.getTrialAppliced:PARAM_ERROR");
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("用户未登录"));
        }
        // A null profile from the read manage is answered with an error message rather than an
        // empty success.
        SocialUUserVo socialUserVo = trialApplicedReadManage.getMyInfo(user);
        if (null == socialUserVo) {
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("获取用户信息错误"));
        }
        return new ApiResponse(ApiResponse.Status.SUCCESS, socialUserVo);
    }

}

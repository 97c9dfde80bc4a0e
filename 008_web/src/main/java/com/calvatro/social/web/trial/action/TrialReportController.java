/*
 * Exposes trial reports: a paged report list, a single report's detail, and an update a logged-in
 * user makes to one of their own reports. Each input is mapped with BeanMapper into a
 * TrialReportVO, which then carries the query or the update to TrialReportReadManage and
 * TrialReportWriteManage. Before any update, the read manage is asked for an unsubmitted report
 * matching both the report id and the caller's user id. The write happens only when such a report
 * is found.
 */
package com.calvatro.social.web.trial.action;

import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.page.PageResult;
import com.calvatro.social.business.read.manage.TrialReportReadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.write.manage.TrialReportWriteManage;
import com.calvatro.social.model.po.ext.TrialReportPOExt;
import com.calvatro.social.model.vo.trial.TrialReportInfoInputVO;
import com.calvatro.social.model.vo.trial.TrialReportListInputVO;
import com.calvatro.social.model.vo.trial.TrialReportVO;
import com.calvatro.social.model.vo.trial.UpdateTrialReportInputVO;
import com.calvatro.social.utils.BeanMapper;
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

import springfox.documentation.annotations.ApiIgnore;

@Api(value = "TrialReportController", tags = "试用报告")
@Controller
@RequestMapping("/social/trialReport")
public class TrialReportController extends ApiBaseController {
    private static Logger logger = LoggerFactory.getLogger(TrialReportController.class);
    @Autowired
    private TrialReportReadManage trialReportReadManage;
    @Autowired
    private TrialReportWriteManage trialReportWriteManage;


    /**
     * Login is optional. The user only matters when the request flags the report detail page.
     */
    @ApiOperation(value = "试用报告列表", notes = "使用报告查询时候使用")
    @PostMapping("/trialReportList")
    @ResponseBody
    public ApiResponse<TrialReportPOExt> getTrialReport(@ApiIgnore @LoginContext(required = false) UserInfo user,
                                                        @RequestBody TrialReportListInputVO input) {
        TrialReportVO inputVO = BeanMapper.map(input, TrialReportVO.class);
        if (inputVO == null) {
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("参数为空"));
        }
        // isReportPageDetail must be non-null, or equals throws. For example, flag 1 with
        // logged-in user 42 sets userId to 42. Flag 0, or a guest, leaves userId as it was mapped
        // from the input.
        if (inputVO.getIsReportPageDetail().equals(1) && null != user) {//试用报告详情
            inputVO.setUserId(user.getUserId());
        }
        PageResult<TrialReportPOExt> reportList= trialReportReadManage.getFrontReportList(inputVO);
        return new ApiResponse(ApiResponse.Status.SUCCESS, reportList);
    }

    /**
     * Needs no login. Any report id that is present is looked up.
     */
    @ApiOperation(value = "试用报告详情")
    @PostMapping("/trialReportInfo")
    @ResponseBody
    public ApiResponse<TrialReportPOExt> getTrialReportDetail(@RequestBody TrialReportInfoInputVO input){
        TrialReportVO inputVO = BeanMapper.map(input, TrialReportVO.class);
        if (null == inputVO || null == inputVO.getId()) {
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("参数为空"));
        }
        TrialReportPOExt trialReportPOExt = trialReportReadManage.queryReporDetail(inputVO);
        return new ApiResponse(ApiResponse.Status.SUCCESS, trialReportPOExt);
    }

    @ApiOperation(value = "更新试用报告")
    @PostMapping("/updateTrialReport")
    @ResponseBody
    public ApiResponse updateTrialReport(@ApiIgnore @LoginContext(required = true) UserInfo user, UpdateTrialReportInputVO input) {
        TrialReportVO inputVO = BeanMapper.map(input, TrialReportVO.class);
        // An empty variables string is rejected just like a null one, and status must be present
        // too.
        if (user == null || inputVO == null || inputVO.getId() == null ||inputVO.getVariables() == null ||inputVO.getVariables().equals("") ||null == inputVO.getStatus()) {
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("存在必要参数为空"));
        }
        // only the user's own report is updated
        TrialReportVO own = new TrialReportVO();
        // The probe carries only the id and the caller's user id. A report owned by someone else,
        // or one not returned as unsubmitted, gives an empty list, and the update is refused.
        own.setId(inputVO.getId());
        own.setUserId(user.getUserId());
        if (trialReportReadManage.queryUnsubmittedReport(own).isEmpty()) {
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("修改失败"));
        }
        // The user id is set after the ownership probe, so any userId that came with the input is
        // overwritten by the caller's own.
        inputVO.setUserId(user.getUserId());
        // checkReportStatus runs after userId is set and before the write, so whatever it changes
        // on the VO is what reaches updateTrialReport.
        inputVO.checkReportStatus(inputVO);
        try {
            // A false return from the write manage gives the update-failed message. Only a
            // BusinessException leads to the system-error reply.
            if (trialReportWriteManage.updateTrialReport(inputVO)) {
                return new ApiResponse(ApiResponse.Status.SUCCESS, I18nUtils.translate("修改成功"));
            }
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("修改失败"));
        } catch (BusinessException e) {
            // The exception is logged by both the factory and this class's logger, then control
            // falls through to the system-error response.
            OdyExceptionFactory.log(e);
            logger.error("TrialReportController.getTrialReportDetail is error", e);
        }
        return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("系统异常"));
    }

}

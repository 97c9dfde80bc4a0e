/*
 * Exposes HTTP POST and GET endpoints under /trial for back-office work on trial applications and
 * trial reports: paging and counting applications, paging reports and loading one report,
 * re-creating an order, verifying an application, changing a report's status, sending in-site
 * messages, and reading a channel configuration. Each handler first checks its request body, and
 * usually the logged-in user, and returns an ERROR ApiResponse with a message when a required
 * value is missing. Otherwise it delegates to one of the injected read or write managers and wraps
 * the result in a SUCCESS ApiResponse. The controller keeps no state of its own between calls
 * beyond the injected managers.
 */
package com.calvatro.social.back.web.read.action;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.page.PageResult;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.social.business.exception.SocialException;
import com.calvatro.social.business.read.manage.TrialApplicedReadManage;
import com.calvatro.social.business.read.manage.TrialReportReadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.utils.BeanMapper;
import com.calvatro.social.business.write.manage.SendMessageManage;
import com.calvatro.social.business.write.manage.TrialApplicedWriteManage;
import com.calvatro.social.business.write.manage.TrialReportWriteManage;
import com.calvatro.social.model.dto.trial.TrialApplicedDTO;
import com.calvatro.social.model.po.ext.TrialApplicedPOExt;
import com.calvatro.social.model.po.ext.TrialReportPOExt;
import com.calvatro.social.model.vo.HandleSendMessageArgs;
import com.calvatro.social.model.vo.trial.TrialApplicedCountVO;
import com.calvatro.social.model.vo.trial.TrialApplicedVO;
import com.calvatro.social.model.vo.trial.TrialReportVO;
import com.calvatro.social.utils.Collections3;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseController;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/trial")
public class TrialController extends ApiBaseController{
    private static Logger logger = LoggerFactory.getLogger(TrialController.class);

    /**
     * Read managers serve the list, count and detail queries; write managers perform order
     * re-creation, verification and report status changes; SendMessageManage sends messages;
     * PageInfoManager supplies configuration strings.
     */
    @Autowired private TrialApplicedReadManage trialApplicedReadManage;
    @Autowired private TrialReportReadManage trialReportReadManage;
    @Autowired private TrialApplicedWriteManage trialApplicedWriteManage;
    @Autowired private TrialReportWriteManage trialReportWriteManage;
    @Autowired private SendMessageManage sendMessageManage;
    @Autowired private PageInfoManager pageInfoManager;

    @PostMapping("/appliced")
    @ResponseBody
    public ApiResponse<PageResult<TrialApplicedPOExt>> getTrialAppliced(@LoginContext(required=true) UserInfo user, @RequestBody TrialApplicedDTO applicedDTO) {
        // The user is injected from the login context; a null user or body is rejected here before
        // any manager is called.
        if(null == user || null == applicedDTO ){
            return new ApiResponse(ApiResponse.Status.ERROR,I18nUtils.translate("参数异常"));
        }
        PageResult<TrialApplicedPOExt> pageResult = trialApplicedReadManage.getTrialApplicedList(user, applicedDTO);
        return new ApiResponse(ApiResponse.Status.SUCCESS,pageResult);
    }

    @PostMapping("/report")
    @ResponseBody
    public ApiResponse getTrialReportList(@LoginContext(required=true) UserInfo user, @RequestBody TrialReportVO inputVO) {
        if(null == user || null == inputVO ){
            return new ApiResponse<>(ApiResponse.Status.ERROR,I18nUtils.translate("参数异常"));
        }
        PageResult<TrialReportPOExt> pageResult = trialReportReadManage.getReportList(inputVO, user);

        return new ApiResponse<>(ApiResponse.Status.SUCCESS,pageResult);
    }

    @PostMapping("/applicedCount")
    @ResponseBody
    public ApiResponse getTrialApplicedCount(@LoginContext(required=true) UserInfo user, @RequestBody TrialApplicedDTO input) throws BusinessException {
        // Only the body is checked here: activityId, mpId and status must all be present, while a
        // null user is not rejected.
        if(null == input || null == input.getActivityId() || null == input.getMpId() || null == input.getStatus() ){
            return new ApiResponse<>(ApiResponse.Status.ERROR, I18nUtils.translate("参数异常"));
        }
        TrialApplicedVO trialApplicedVO = new TrialApplicedVO();
        // The manager's count query takes a TrialApplicedVO, so the DTO's matching properties are
        // copied onto a fresh VO.
        BeanMapper.copy(input,trialApplicedVO);
        Integer count = trialApplicedReadManage.queryApplicedCount(trialApplicedVO);
        return new ApiResponse<>(ApiResponse.Status.SUCCESS,count);
    }

    @PostMapping("/applicedCountBatch")
    @ResponseBody
    public ApiResponse getTrialApplicedCountBatch(@LoginContext(required=true) UserInfo user, @RequestBody TrialApplicedDTO input) throws BusinessException {
        if(user == null || null == input){
            return new ApiResponse<>(ApiResponse.Status.ERROR, I18nUtils.translate("参数异常"));
        }
        TrialApplicedVO trialApplicedVO = new TrialApplicedVO();
        BeanMapper.copy(input,trialApplicedVO);
        List<TrialApplicedCountVO> trialApplicedCountVos = trialApplicedReadManage.queryApplicedCountBatch(trialApplicedVO);
        // Starts as an empty HashMap so that a null or empty count list still yields an empty JSON
        // object rather than null.
        Map<String, TrialApplicedCountVO> activityAndMpId = Maps.newHashMap();
        if(Collections3.isNotEmpty(trialApplicedCountVos)){
            // Collections3.extractToMap builds the response map from the list using the property
            // name activityAndMpId.
            activityAndMpId = Collections3.extractToMap(trialApplicedCountVos,"activityAndMpId");
        }
        return new ApiResponse<>(ApiResponse.Status.SUCCESS,activityAndMpId);
    }

    @PostMapping("/createOrderAgain")
    @ResponseBody
    public ApiResponse createOrderAgain(@LoginContext(required=true) UserInfo user,@RequestBody TrialApplicedVO input){
        if(null == user || null == input ){
            return new ApiResponse<>(ApiResponse.Status.ERROR, I18nUtils.translate("参数异常"));
        }
        Integer result = trialApplicedWriteManage.createOrderAgain(input);
        // Only a result of exactly 1 counts as success; null, 0 or any other value reports
        // failure. The null check must come first because comparing with 1 unboxes the Integer.
        if(null != result && result == 1)
            return new ApiResponse<>(ApiResponse.Status.SUCCESS, "创建订单成功");
        else
            return new ApiResponse<>(ApiResponse.Status.ERROR, "创建订单失败");
    }

    @PostMapping("/verify")
    @ResponseBody
    public ApiResponse verify(@LoginContext(required=true) UserInfo user,@RequestBody TrialApplicedVO input){
        // Status is accepted only as 1 or 2, and id is required; any other status value is
        // rejected before reaching the write manager.
        if(null == user || null == input || input.getStatus() == null || input.getStatus() < 1 || input.getStatus() > 2 || input.getId() == null ){
            return new ApiResponse<>(ApiResponse.Status.ERROR, I18nUtils.translate("参数异常"));
        }
        try {
            Integer result = trialApplicedWriteManage.verify(input);
            if(null != result && result == 1){
                return new ApiResponse<>(ApiResponse.Status.SUCCESS, "操作成功");
            }else{
                return new ApiResponse<>(ApiResponse.Status.ERROR, "操作失败");
            }
        } catch (SocialException e) {
            OdyExceptionFactory.log(e);
            return new ApiResponse<>(ApiResponse.Status.ERROR, e.getMessage());
        }
    }

    @PostMapping("/updateStatus")
    @ResponseBody
    public ApiResponse updateTrialReport(@LoginContext(required=true) UserInfo user,@RequestBody TrialReportVO inputVO) {

        if(user == null || inputVO == null || inputVO.getId() == null || null == inputVO.getStatus() ){
            return new ApiResponse<>(ApiResponse.Status.ERROR, I18nUtils.translate("存在必要参数为空"));
        }
        try {
            // updateStatus reports the outcome as a boolean; false maps to a translated failure
            // message.
            if(trialReportWriteManage.updateStatus(inputVO)){
                return new ApiResponse<>(ApiResponse.Status.SUCCESS, I18nUtils.translate("修改成功"));
            }else{
                return new ApiResponse<>(ApiResponse.Status.ERROR, I18nUtils.translate("修改失败"));
            }
        } catch (BusinessException e) {
            OdyExceptionFactory.log(e);
            logger.error("TrialReportController.getTrialReportDetail is error", e);
            return new ApiResponse<>(ApiResponse.Status.ERROR, I18nUtils.translate("系统异常"));
        }
    }

    @PostMapping("/sendMessageTrial")
    @ResponseBody
    public ApiResponse sendMessageTrial(@LoginContext(required=true) UserInfo user,@RequestBody HandleSendMessageArgs args) {

        // The receiver list and the content must be non-null and non-empty, while the title only
        // has to be non-null, so an empty title passes.
        if(null == args || null == args.getRecevier() || null == args.getMsgTitle() || null == args.getMsgContent() ||
        "".equals(args.getMsgContent()) || args.getRecevier().size() == 0 ){
            return new ApiResponse<>(ApiResponse.Status.ERROR, I18nUtils.translate("存在必要参数为空"));
        }
        try {
            // The company id comes from SystemContext rather than the request, and the message
            // channel flag is forced on, overwriting whatever the client sent.
            args.setCompanyId(SystemContext.getCompanyId());
            args.setUseMsgChannel(true);
            sendMessageManage.handleSendInnerSiteMessage(args);
            return new ApiResponse<>(ApiResponse.Status.SUCCESS, "OK");
        } catch (BusinessException e) {
            OdyExceptionFactory.log(e);
            logger.error("TrialReportController.sendMessageTrialReport is error", e);
            return new ApiResponse<>(ApiResponse.Status.ERROR, I18nUtils.translate("报告提醒失败"));
        }
    }

    @PostMapping("/trialReportDetail")
    @ResponseBody
    public ApiResponse getTrialReportDetail(@RequestBody TrialReportVO inputVO) {
        // This endpoint takes no login context parameter; only the report id is required, and
        // whatever the manager returns, including null, is wrapped as SUCCESS.
        if(null == inputVO || null == inputVO.getId()){
            return new ApiResponse<>(ApiResponse.Status.ERROR, I18nUtils.translate("参数为空"));
        }
        TrialReportPOExt trialReportPoExt  = trialReportReadManage.queryReporDetail(inputVO);
        return new ApiResponse<>(ApiResponse.Status.SUCCESS, trialReportPoExt);
    }

    @GetMapping("/getSupportChannels")
    @ResponseBody
    public ApiResponse getSupportChannels(@LoginContext(required=true) UserInfo user,String configKey){
        // configKey is bound from the query string; null or an empty string is rejected.
        if(StringUtils.isEmpty(configKey)){
            logger.error("configkey 不能为空");
            return new ApiResponse<>(ApiResponse.Status.ERROR, I18nUtils.translate("参数为空"));
        }

        // The key is looked up in the promotion configuration group and its value parsed as a JSON
        // array of objects.
        String configValue = pageInfoManager.getStringByKey("promotion",configKey);
        JSONArray jsonArray = JSONObject.parseArray(configValue);

        // 取 promotionType 为 16 的配置项
        JSONObject result = null;
        for (Object obj : jsonArray) {
            JSONObject jsonObject = (JSONObject)obj;
            // Every element is checked, so when several entries match, the last one wins; with no
            // match the result stays null and SUCCESS is returned with a null body.
            if(jsonObject.get("promotionType").equals(16)){
                result = jsonObject;
            }
        }

        return new ApiResponse<>(ApiResponse.Status.SUCCESS, result);
    }

}

/*
 * Handles a user's application to an activity and the review that accepts or rejects it. Every
 * endpoint requires a logged-in user, asserts its required fields, writes the acting user's id
 * onto the VO and passes it to ActivityApplicantsWriteManage. Creation goes to
 * createActivityApplyWithTx. Both review endpoints share approveActivityApplyWithTx and differ
 * only in the approval status they set.
 */
package com.calvatro.social.web.live.write.action;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.live.write.manage.ActivityApplicantsWriteManage;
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/social/live/activity")
public class ActivityApplicantsWriteController extends ApiBaseController {
	private static Logger logger = LoggerFactory.getLogger(ActivityApplicantsWriteController.class);
	
    @Autowired
    private ActivityApplicantsWriteManage activityApplicantsWriteManage;

	@PostMapping("/apply")
    @ResponseBody
	public ApiResponse<?> createActivityApply(@LoginContext(required = true) UserInfo loginInfo, ActivityApplicantsVO inputVO) throws BusinessException{
		if(CommonUtil.hasNull(inputVO,inputVO.getCompanyId(), inputVO.getActivityId(),
				inputVO.getName(), inputVO.getPhone(), inputVO.getEmail(), inputVO.getTitle())){};//校验必传字段
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
		Assert.notNull(inputVO.getCompanyId(), "companyId"+I18nUtils.translate("不能为空"));
		Assert.notNull(inputVO.getActivityId(), "activityId"+I18nUtils.translate("不能为空"));
		Assert.notNull(inputVO.getName(), "name"+I18nUtils.translate("不能为空"));
		Assert.notNull(inputVO.getPhone(), "phone"+I18nUtils.translate("不能为空"));
		Assert.notNull(inputVO.getEmail(), "email"+I18nUtils.translate("不能为空"));
		Assert.notNull(inputVO.getTitle(), "title"+I18nUtils.translate("不能为空"));
		// orgName is required too, and a null here throws before any user id is written onto the
		// VO.
		Assert.notNull(inputVO.getOrgName(), "orgName"+I18nUtils.translate("不能为空"));
		
		// The applicant and creator come from the login, not from the request, so an applicantId
		// or createBy sent by the client is overwritten.
		inputVO.setApplicantId(loginInfo.getUserId());
		inputVO.setCreateBy(loginInfo.getUserId());
		return activityApplicantsWriteManage.createActivityApplyWithTx(inputVO);
	}
	
	@GetMapping("/approvesuccess")//审核通过
	@ResponseBody
	public ApiResponse<?> approveSuccessActivityApply(@LoginContext(required = true) UserInfo loginInfo, ActivityApplicantsVO inputVO) throws BusinessException {
		if(CommonUtil.hasNull(inputVO,inputVO.getCompanyId(),inputVO.getId())){};//校验必传字段

        // A review needs only the application's id and companyId; the applicant's details are not
        // rechecked.
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
		Assert.notNull(inputVO.getCompanyId(), "companyId"+I18nUtils.translate("不能为空"));
		Assert.notNull(inputVO.getId(), "Id"+I18nUtils.translate("不能为空"));
		// Status 1 marks approval and the reject handler sets -1. Both send the VO to the same
		// manage method, so this byte is the only thing that tells the two outcomes apart.
		inputVO.setApprovalStatus((byte) 1);
		// updateBy records the reviewer from the login.
		inputVO.setUpdateBy(loginInfo.getUserId());
		return activityApplicantsWriteManage.approveActivityApplyWithTx(inputVO);
	}
	
	@GetMapping( "/approvefail")//审核不通过
	@ResponseBody
	public ApiResponse<?> approveFailActivityApply(@LoginContext(required = true) UserInfo loginInfo, ActivityApplicantsVO inputVO) throws BusinessException {
		if(CommonUtil.hasNull(inputVO,inputVO.getCompanyId(),inputVO.getId())){};//校验必传字段

        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
		Assert.notNull(inputVO.getCompanyId(), "companyId"+I18nUtils.translate("不能为空"));
		Assert.notNull(inputVO.getId(), "Id"+I18nUtils.translate("不能为空"));
		inputVO.setApprovalStatus((byte) -1);
		inputVO.setUpdateBy(loginInfo.getUserId());
		return activityApplicantsWriteManage.approveActivityApplyWithTx(inputVO);
	}

	
}

/*
 * Creates, updates, hearts and batch-deletes activities through ActivityWriteManage. Create and
 * update both run checkSaveOrUpdate, which asserts required fields and enforces the length,
 * time-order and amount rules. It also rewrites missing or out-of-range option fields to defaults
 * before the VO is saved, and update needs the activity id as well. Each handler writes the acting
 * user's id as createBy or updateBy, and heart is the only one that copes with a null login.
 */
package com.calvatro.social.web.live.write.action;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.live.write.manage.ActivityWriteManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.model.live.vo.ActivityIdsVO;
import com.calvatro.social.model.live.vo.ActivityInputVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseController;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping( "/social/live/activity")
public class ActivityWriteController extends ApiBaseController {
	private static Logger logger = LoggerFactory.getLogger(ActivityWriteController.class);
	
    @Autowired
    private ActivityWriteManage activityWriteManage;
	
	@PostMapping( "/create")
    @ResponseBody
	public ApiResponse<?> createActivity(@LoginContext(required = true) UserInfo loginInfo,ActivityInputVO inputVO) throws BusinessException{
		// Validation runs before createBy is set, so a rejected request never reaches the manage
		// layer. Its boolean result is always true and is not used.
		checkSaveOrUpdate(inputVO);
		inputVO.setCreateBy(loginInfo.getUserId());
		return activityWriteManage.createActivityWithTx(inputVO);
	}
	

	@PostMapping( "/update")
    @ResponseBody
	public ApiResponse<?> updateActivity(@LoginContext(required = true) UserInfo loginInfo,ActivityInputVO inputVO) throws BusinessException{
		// Update checks the id first, then runs the same validation and defaulting as create.
		Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));//校验必传字段
		Assert.notNull(inputVO.getId(), I18nUtils.translate("活动")+"ID"+I18nUtils.translate("不能为空"));
		
		checkSaveOrUpdate(inputVO);
		inputVO.setUpdateBy(loginInfo.getUserId());
		return activityWriteManage.updateActivityWithTx(inputVO);
	}

	@PostMapping("/heart")
    @ResponseBody
	public ApiResponse<?> heartActivity(@LoginContext UserInfo loginInfo, ActivityInputVO inputVO) throws BusinessException{
		Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));//校验必传字段
		Assert.notNull(inputVO.getId(), I18nUtils.translate("活动")+"ID"+I18nUtils.translate("不能为空"));

		// Login is optional here; a call without one is forwarded with updateBy left unset.
		if(loginInfo!=null){
			inputVO.setUpdateBy(loginInfo.getUserId());
		}
		return activityWriteManage.clickHeartWithTx(inputVO);
	}

	@PostMapping( "/deletelist")
    @ResponseBody
	public ApiResponse<?> deletelist(@LoginContext(required = true) UserInfo loginInfo,ActivityIdsVO inputVO) throws BusinessException{
		Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));//校验必传字段
		Assert.notNull(inputVO.getIds(), I18nUtils.translate("活动")+"Ids"+I18nUtils.translate("不能为空"));

		inputVO.setUpdateBy(loginInfo.getUserId());
		return activityWriteManage.deleteActivityListWithTx(inputVO);
	}
	
	// 校验参数并补充默认值
	private boolean checkSaveOrUpdate(ActivityInputVO inputVO){
		if(CommonUtil.hasNull(inputVO,inputVO.getCompanyId(),
				inputVO.getActivityName(),
				inputVO.getStartTime(),inputVO.getEndTime(),
				inputVO.getRegDeadline(),
				inputVO.getProvinceCode(),inputVO.getLocation(),
				inputVO.getContactPhone(),inputVO.getActivityCoverUrl(),
				inputVO.getAvgConsumption(),
				inputVO.getActivityDetail()
				)){};

        // Required fields are asserted first, then option fields are normalised in place on
        // inputVO, so the caller saves the adjusted VO.
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
		Assert.notNull(inputVO.getActivityName(), I18nUtils.translate("活动名称不能为空"));
		// A null activityType becomes the string "0"; any non-null value is kept as sent.
		if(inputVO.getActivityType()==null)
			inputVO.setActivityType("0");
		Assert.notNull(inputVO.getStartTime(), I18nUtils.translate("活动开始时间不能为空"));
		Assert.notNull(inputVO.getEndTime(), I18nUtils.translate("活动结束时间不能为空"));
		Assert.notNull(inputVO.getRegDeadline(), I18nUtils.translate("报名截至时间不能为空"));
		Assert.notNull(inputVO.getGroupId(), I18nUtils.translate("关联活动")+"id"+I18nUtils.translate("不能为空"));
		Assert.notNull(inputVO.getProvinceCode(), I18nUtils.translate("活动省份代码不能为空"));
		Assert.notNull(inputVO.getLocation(), I18nUtils.translate("活动地点不能为空"));
		Assert.notNull(inputVO.getContactPhone(), I18nUtils.translate("联系电话不能为空"));
		Assert.notNull(inputVO.getActivityCoverUrl(), I18nUtils.translate("宣传封面不能为空"));
		Assert.notNull(inputVO.getAvgConsumption(),I18nUtils.translate("人均消费金额不能为空"));
		Assert.notNull(inputVO.getActivityDetail(), I18nUtils.translate("活动详情不能为空"));
		
		Assert.notNull(inputVO.getCompanyId(), I18nUtils.translate("公司")+"ID"+I18nUtils.translate("不能为空"));

		// Length counts Java chars, so 6000 passes and 6001 throws.
		Assert.isTrue(inputVO.getActivityDetail().length()<=6000, I18nUtils.translate("活动详情内容超出限制"));
		
		// The comparison on epoch millis is strict, so equal start and end times are rejected. The
		// registration deadline is compared only with the end time, so a deadline after the start
		// still passes if it comes before the end.
		Assert.isTrue(inputVO.getStartTime().getTime()<inputVO.getEndTime().getTime(), I18nUtils.translate("活动开始时间必须小于结束时间"));
		Assert.isTrue(inputVO.getRegDeadline().getTime()<inputVO.getEndTime().getTime(), I18nUtils.translate("报名截至时间必须小于活动结束时间"));
		// compareTo ignores scale, so 0 and 0.00 both pass while -0.01 is rejected.
		Assert.isTrue(inputVO.getAvgConsumption().compareTo(BigDecimal.ZERO)>=0, I18nUtils.translate("人均消费金额不能小于")+"0");
		
		// Null and any value below 2 are stored as 0: null, -3, 0 and 1 all become 0, while 2
		// stays 2.
		if(inputVO.getMaxApplicants() == null || inputVO.getMaxApplicants()<2){
			inputVO.setMaxApplicants(0);
        }
		// Each option byte is kept only when includeObj accepts it with the listed values;
		// otherwise it is set to 0. For example, regLimitation 5 becomes 0 while 1 stays 1.
		if(!CommonUtil.includeObj(inputVO.getRegLimitation(), (byte)0, (byte)1))
			inputVO.setRegLimitation((byte)0); //默认 0 不限
		if(inputVO.getRegLimitation() == null)
			inputVO.setRegLimitation((byte)0); //默认 0 不限
		if(!CommonUtil.includeObj(inputVO.getRegApproval(), (byte)0, (byte)1))
			inputVO.setRegApproval((byte)0); //默认
		if(!CommonUtil.includeObj(inputVO.getAllowComment(), (byte)0, (byte)1))
			inputVO.setAllowComment((byte)0); //默认
		// Only commentUser also accepts 2, so 2 survives here while 3 is reset to 0.
		if(!CommonUtil.includeObj(inputVO.getCommentUser(), (byte)0, (byte)1, (byte)2))
			inputVO.setCommentUser((byte)0); //默认
		if(!CommonUtil.includeObj(inputVO.getRecommend(), (byte)0, (byte)1))
			inputVO.setRecommend((byte)0); //默认
			
		return true;
	}
}

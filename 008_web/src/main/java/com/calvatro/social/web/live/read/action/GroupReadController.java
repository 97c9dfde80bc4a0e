/*
 * Serves read-only GET endpoints under /social/live/group for listing groups, checking a name,
 * viewing one group and fetching types. Each handler binds request parameters into a VO and
 * asserts that the fields it needs are non-null. It then passes the VO unchanged to the shared
 * GroupReadManage and returns that ApiResponse as the response body.
 */
package com.calvatro.social.web.live.read.action;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.live.read.manage.GroupReadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.model.live.vo.GroupQueryVO;
import com.calvatro.social.model.live.vo.GroupVO;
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
 * 社交活动：查询相关接口
 */
@Controller
@RequestMapping("/social/live/group")
public class GroupReadController extends ApiBaseController {
	private static Logger logger = LoggerFactory.getLogger(GroupReadController.class);
	
	@Autowired
	private GroupReadManage groupReadManage;
	
	
	@GetMapping("/list")
    @ResponseBody
	public ApiResponse<?> findGroupList(@LoginContext UserInfo loginInfo, GroupQueryVO inputVO) throws BusinessException{
		if(CommonUtil.hasNull(inputVO,inputVO.getCompanyId())){};//校验必传字段
        // A failed Spring Assert throws IllegalArgumentException with the translated message, so
        // the manage call is reached only when every required field here is non-null.
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
		Assert.notNull(inputVO.getCompanyId(), "companyId"+I18nUtils.translate("不能为空"));
		return groupReadManage.findGroupList(inputVO);
	}
	
	@GetMapping("/checkname")
    @ResponseBody
	public ApiResponse<?> findGroupByName(@LoginContext UserInfo loginInfo, GroupVO inputVO) throws BusinessException{
		if(CommonUtil.hasNull(inputVO,inputVO.getCompanyId(), inputVO.getGroupName())){};//校验必传字段
        // Only null is rejected: an empty groupName string passes Assert.notNull and reaches the
        // manage layer as sent.
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
		Assert.notNull(inputVO.getCompanyId(), "companyId"+I18nUtils.translate("不能为空"));
		Assert.notNull(inputVO.getGroupName(), "groupName"+I18nUtils.translate("不能为空"));
		return groupReadManage.findGroupByName(inputVO);
	}
	
	@GetMapping("/detail")
    @ResponseBody
	public ApiResponse<?> groupDetail(@LoginContext UserInfo loginInfo, GroupVO inputVO) throws BusinessException{
		if(CommonUtil.hasNull(inputVO,inputVO.getId())){};//校验必传字段
        // Unlike the other handlers, detail needs only the record id and no companyId.
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
		Assert.notNull(inputVO.getId(), "id"+I18nUtils.translate("不能为空"));
		return groupReadManage.groupDetail(inputVO);
	}
	
	@GetMapping("/types")
    @ResponseBody
	public ApiResponse<?> getGroupTypes(@LoginContext UserInfo loginInfo, GroupQueryVO inputVO) throws BusinessException{
		if(CommonUtil.hasNull(inputVO,inputVO.getCompanyId())){};//校验必传字段
        // Types uses the same GroupQueryVO as the list endpoint and likewise requires companyId.
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
		Assert.notNull(inputVO.getCompanyId(), "companyId"+I18nUtils.translate("不能为空"));
		return groupReadManage.getGroupTypes(inputVO);
	}

	
}

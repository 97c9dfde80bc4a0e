/*
 * Returns sensitive-word dictionaries for the logged-in user's company, grouped by category. The
 * request's category list drives the work: each category gets one lookup through
 * sensitiveWordReadManage with the same optional word filter. Each result is wrapped with its
 * category number, and the wrappers are collected into one output object.
 */
package com.calvatro.social.back.web.read.action;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.read.manage.SensitiveWordReadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.model.vo.sns.SensitiveWordInputVO;
import com.calvatro.social.model.vo.sns.SensitiveWordListVO;
import com.calvatro.social.model.vo.sns.SensitiveWordOutputVO;
import com.calvatro.social.model.vo.sns.SensitiveWordVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/review/sensitiveWord")
public class SensitiveWordReadController {

	Logger logger = LoggerFactory.getLogger(getClass());

    @Resource(name = "sensitiveWordReadManage")
	SensitiveWordReadManage sensitiveWordReadManage;

	@PostMapping("/get")
	@ResponseBody
	public ApiResponse<SensitiveWordOutputVO> getSensitiveWord(@LoginContext(required = true) UserInfo user,
															   @RequestBody SensitiveWordInputVO inputVO) throws BusinessException {

		Long userId = user.getId();
		Long companyId = SystemContext.getCompanyId();

		// Both the user id and the company id from SystemContext must be present, or a translated
		// parameter error is returned.
		if (null == user.getId() || null == companyId){
			return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("参数错误"));
		}

		// default to all three categories when none are given
		if (null == inputVO.getCategorys()){
			List<Integer> categoryList = new ArrayList<Integer>(3);
			categoryList.add(1);
			categoryList.add(2);
			categoryList.add(3);
			inputVO.setCategorys(categoryList);
		}

		// After the default above, the list can only be empty here, not null. An empty list skips
		// the lookup and falls through to the query error at the end.
		if (null != inputVO.getCategorys() && inputVO.getCategorys().size() > 0){
			List<SensitiveWordListVO> sensitiveWordList = new ArrayList<>();
			// Output order follows the request list, and a category listed twice is looked up and
			// returned twice. For example, [2, 2] yields two entries for category 2.
			for (Integer category : inputVO.getCategorys()){
				SensitiveWordListVO swListVO = new SensitiveWordListVO();
				// The same word filter from the input is applied to every category.
				List<SensitiveWordVO> swList = sensitiveWordReadManage.getSensitiveWordDictByCategory(userId, companyId, category, inputVO.getWord());
				swListVO.setSensitiveWordList(swList);
				swListVO.setCategory(category);
				sensitiveWordList.add(swListVO);
			}
			SensitiveWordOutputVO outputVO = new SensitiveWordOutputVO();
			outputVO.setSensitiveWordList(sensitiveWordList);
			return new ApiResponse<>(ApiResponse.Status.SUCCESS, outputVO);
		}
		// Only reachable when the caller sent an explicitly empty category list.
		return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("查询错误"));
	}
}

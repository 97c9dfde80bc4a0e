/*
 * Exposes three POST endpoints under /social/my/comment that let a logged-in user submit, edit and
 * append product reviews. Each handler gets the review as a JSON string in the inputJson request
 * parameter and parses it with fastjson into an input VO. It then reads the company id from
 * SystemContext and passes everything to SnsMerchantProductCommentWriteManage, whose WithTx
 * methods do the write. The manager's boolean result picks a translated success or failure
 * message. A missing user or missing JSON returns a translated parameter-error response without
 * calling the manager.
 */
package com.calvatro.social.web.write.action;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.write.manage.SnsMerchantProductCommentWriteManage;
import com.calvatro.social.model.vo.sns.UserAddMPCommentInputVO;
import com.calvatro.social.model.vo.sns.UserMPCommentInputVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseController;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Api(value = "MerchantProductCommentWriteController",tags={"商品评价写接口文档"})
@Controller
@RequestMapping("/social/my/comment")
public class MerchantProductCommentWriteController extends ApiBaseController {
	
	private static Logger logger = LoggerFactory.getLogger(MerchantProductCommentWriteController.class);

	@Autowired
	private SnsMerchantProductCommentWriteManage snsMerchantProductCommentWriteManage;

	@ApiOperation(value="提交商品评价",notes="提交商品评价时候使用")
	@PostMapping("/save")
	@ResponseBody
	public ApiResponse<Boolean> saveUserMPComment(@LoginContext(required = true) UserInfo user,
			@RequestParam(required = false)@ApiParam(value="商品评价JOSN字符串",required=false) String inputJson) throws BusinessException, SQLException {
		// inputJson is declared optional, so both checks matter: when either value is null the
		// request goes to the parameter-error branch at the bottom instead of reaching the parser.
		if (null != user && null != inputJson) {
			logger.debug("saveUserMPComment inputjson:{}",inputJson);
			// fastjson maps the JSON keys onto UserMPCommentInputVO; malformed JSON throws from
			// this call, and nothing in this method catches it, so the exception leaves the
			// handler.
			UserMPCommentInputVO inputVO = JSONObject.parseObject(inputJson, UserMPCommentInputVO.class);
			Long userId = user.getUserId();
			Long companyId = SystemContext.getCompanyId();
			// Both the separate user id and the full UserInfo are passed. A false return becomes
			// an ERROR response rather than an exception, so callers see failure only through the
			// response status.
			if (snsMerchantProductCommentWriteManage.saveMPCommentWithTx(userId, companyId, user, inputVO)) {
				return new ApiResponse<Boolean>(ApiResponse.Status.SUCCESS, I18nUtils.translate("评价成功"));
			} else {
				return new ApiResponse<Boolean>(ApiResponse.Status.ERROR, I18nUtils.translate("评价失败"));
			}
		} else {
			return new ApiResponse<Boolean>(ApiResponse.Status.ERROR, I18nUtils.translate("参数异常"));
		}
	}

	@ApiOperation(value="更新商品评价",notes="更新商品评价时候使用")
	@PostMapping("/update")
	@ResponseBody
	public ApiResponse<Boolean> updateUserMPComment(@LoginContext(required = true) UserInfo user,
			@RequestParam(required = false)@ApiParam(value="商品评价JOSN字符串",required=false) String inputJson) throws BusinessException {
		if (null != user && null != inputJson) {
			// Same parsing as save: the update reuses UserMPCommentInputVO, so the same JSON shape
			// serves both submitting and editing a review.
			UserMPCommentInputVO inputVO = JSONObject.parseObject(inputJson, UserMPCommentInputVO.class);
			Long userId = user.getUserId();
			Long companyId = SystemContext.getCompanyId();
			// The update call takes the UserInfo, the company id and the VO; unlike save, it has
			// no separate user id argument.
			if (snsMerchantProductCommentWriteManage.updateMPCommentWithTx(user, companyId, inputVO)) {
				return new ApiResponse<Boolean>(ApiResponse.Status.SUCCESS, I18nUtils.translate("修改评价成功"));
			} else {
				return new ApiResponse<Boolean>(ApiResponse.Status.ERROR, I18nUtils.translate("修改评价失败"));
			}
		} else {
			return new ApiResponse<Boolean>(ApiResponse.Status.ERROR, I18nUtils.translate("参数异常"));
		}
	}
	
	@ApiOperation(value="追加商品评论",notes="追加评价页，保存追评时使用")
	@PostMapping("/addSave")
	@ResponseBody
	public ApiResponse<Boolean> addSaveUserMPComment(@LoginContext(required = true) UserInfo user,
			@RequestParam(required = true)@ApiParam(value="追评列表json字符串") String inputJson) throws BusinessException {
		// inputJson is marked required on this endpoint, so in practice this check mainly guards
		// against a missing user.
		if (null != user && null != inputJson) {
			// Follow-up reviews are parsed into UserAddMPCommentInputVO, which the parameter
			// describes as a list of follow-up reviews, rather than into the single-review VO used
			// by save and update.
			UserAddMPCommentInputVO inputVO = JSONObject.parseObject(inputJson, UserAddMPCommentInputVO.class);
			Long userId = user.getUserId();
			Long companyId = SystemContext.getCompanyId();
			if (snsMerchantProductCommentWriteManage.saveAddMPCommentWithTx(userId, companyId, user, inputVO)) {
				return new ApiResponse<Boolean>(ApiResponse.Status.SUCCESS, I18nUtils.translate("追评成功"));
			} else {
				return new ApiResponse<Boolean>(ApiResponse.Status.ERROR, I18nUtils.translate("追评失败"));
			}
		} else {
			return new ApiResponse<Boolean>(ApiResponse.Status.ERROR, I18nUtils.translate("参数异常"));
		}
	}

}

/*
 * Serves the user's message list and marks single messages as read under /social/vl/message. Both
 * handlers take the user id from the logged-in UserInfo and the company id from SystemContext,
 * then delegate to MessageWriteManage. The list call goes through a WithTx write method and also
 * forwards an isUpdate flag taken from the request parameters. Missing required values produce a
 * BUSINESS_ERROR result with a translated message instead of an exception.
 */
package com.calvatro.social.web.write.action;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.ApiResult;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.business.write.manage.MessageWriteManage;
import com.calvatro.social.model.vo.MessageVO;
import com.calvatro.social.model.vo.MsgPaginationParamVO;
import com.calvatro.social.model.vo.PaginationOutVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseController;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import springfox.documentation.annotations.ApiIgnore;

@Api(value = "MessageWriteManageController", tags = { "消息" })
@Controller
@RequestMapping("/social/vl/message")
public class MessageWriteManageController extends ApiBaseController {

	private static Logger logger = LoggerFactory.getLogger(MessageWriteManageController.class);

	@Autowired
	private MessageWriteManage messageWriteManage;

	@ApiOperation("获取消息列表")
	@GetMapping("/getMsgList")
	@ResponseBody
	public ApiResult<PaginationOutVO> getMsgList(@ApiIgnore @LoginContext(required = true) UserInfo user, MsgPaginationParamVO param)
			throws BusinessException {
		// Only pageNo and pageSize are required; messageType and isUpdate are not checked here and
		// pass through to the manager unchanged, possibly null.
		if (CommonUtil.hasNull(param, param.getPageNo(), param.getPageSize())) {
			return new ApiResult<PaginationOutVO>(ApiResponse.Status.BUSINESS_ERROR, "", I18nUtils.translate("必要参数不能为空"));
		}
		PaginationOutVO paginationOutVO = messageWriteManage.getMsgListWithTx(user.getUserId(), SystemContext.getCompanyId(), param.getMessageType(), param.getIsUpdate(), param.getPageNo(),
				param.getPageSize());
		// A null page from the manager is reported as BUSINESS_ERROR with no data and no message
		// text.
		if (null != paginationOutVO) {
			return new ApiResult<PaginationOutVO>(ApiResponse.Status.SUCCESS, paginationOutVO);
		} else {
			return new ApiResult<PaginationOutVO>(ApiResponse.Status.BUSINESS_ERROR, null);
		}

	}


	@ApiOperation("修改消息已读未读状态")
	@PostMapping("/updateMsgStatus")
	@ResponseBody
	public ApiResult<MessageVO> updateMsgStatus(@ApiIgnore @LoginContext(required = true)
	UserInfo user, @ApiParam("消息id") Long msgId,@ApiParam("消息类型") Integer messageType)
			throws BusinessException {
		// msgId is the only required value; messageType is forwarded even when it is absent.
		if (CommonUtil.hasNull(msgId)) {
			return new ApiResult<MessageVO>(ApiResponse.Status.BUSINESS_ERROR, "", I18nUtils.translate("必要参数不能为空"));
		}
		MessageVO messageVO = messageWriteManage.changeToReadWithTx(user.getUserId(), SystemContext.getCompanyId(), messageType,msgId);
		// SUCCESS is returned for whatever the manager yields, including a null MessageVO.
		return new ApiResult<MessageVO>(ApiResponse.Status.SUCCESS, messageVO);
	}

}

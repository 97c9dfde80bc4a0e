/*
 * Spring MVC controller with two endpoints under /social/vl/device, each for a logged-in user. The
 * GET endpoint asks DeviceWriteManage to produce an alias that binds a device number to the user,
 * and returns that alias. The POST endpoint asks it to unbind the device. Both return a translated
 * business error when no device number is sent, and both map a failed manager result to
 * BUSINESS_ERROR.
 */
package com.calvatro.social.web.write.action;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.ApiResult;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.business.write.manage.DeviceWriteManage;
import com.calvatro.social.model.vo.DeviceMappingVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseController;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import springfox.documentation.annotations.ApiIgnore;

@Api(value = "DeviceWriteManageController", tags = { "设备" })
@Controller
@RequestMapping("/social/vl/device")
public class DeviceWriteManageController extends ApiBaseController {

	private static Logger logger = LoggerFactory.getLogger(DeviceWriteManageController.class);

	@Autowired
	private DeviceWriteManage deviceWriteManage;

	@ApiOperation("获取设备别名，绑定设备和用户关系")
	@GetMapping("/bundleAlias")
	@ResponseBody
	public ApiResult<String> getAlias(@ApiIgnore @LoginContext(required = true) UserInfo user, DeviceMappingVO deviceMapping) throws BusinessException {
		// Stops before any binding when the device number is absent, returning BUSINESS_ERROR with
		// an empty payload and a translated message.
		if (CommonUtil.hasNull(deviceMapping, deviceMapping.getDeviceNo())) {
			return new ApiResult<String>(ApiResponse.Status.BUSINESS_ERROR, "", I18nUtils.translate("必要参数不能为空"));
		}
		// The binding is keyed by the logged-in user's id, the company id read from SystemContext,
		// and the request's appType, which the check above does not require.
		String alias = deviceWriteManage.generateAliasWithTx(user.getUserId(), deviceMapping.getDeviceNo(), SystemContext.getCompanyId(), deviceMapping.getAppType());
		// A null or empty alias from the manager counts as failure, so SUCCESS is returned only
		// with a non-empty alias.
		if (StringUtils.isNotEmpty(alias)) {
			return new ApiResult<String>(ApiResponse.Status.SUCCESS, alias);
		}

		else {
			return new ApiResult<String>(ApiResponse.Status.BUSINESS_ERROR, "");
		}
	}


	@ApiOperation("设备解绑")
	@PostMapping("/unbundleAlias")
	@ResponseBody
	public ApiResult unbundDevice(@ApiIgnore @LoginContext(required = true) UserInfo user, DeviceMappingVO deviceMapping) throws BusinessException {
		if (CommonUtil.hasNull(deviceMapping, deviceMapping.getDeviceNo())) {
			return new ApiResult(ApiResponse.Status.BUSINESS_ERROR, "", I18nUtils.translate("必要参数不能为空"));
		}
		// Unlike binding, unbinding passes no appType, so it is keyed only by user, device number
		// and company.
		Boolean rst = deviceWriteManage.unbundDeviceWithTx(user.getUserId(), deviceMapping.getDeviceNo(), SystemContext.getCompanyId());
		// The manager's result decides SUCCESS or BUSINESS_ERROR, and both replies carry an empty
		// payload with no message.
		if (rst) {
			return new ApiResult(ApiResponse.Status.SUCCESS, "");
		}
		else {
			return new ApiResult(ApiResponse.Status.BUSINESS_ERROR, "");
		}
	}

}

/*
 * Serves customer-service configuration for a merchant and page code at GET
 * /social/getCustomerSiteInfo.json. Both inputs are rejected when blank before
 * ConsumerServiceReadManage is queried, and its result is passed back unchanged.
 */
package com.calvatro.social.web.read.action;

import com.calvatro.social.business.read.manage.ConsumerServiceReadManage;
import com.calvatro.social.model.po.ConsumerServicePO;
import com.calvatro.social.web.JsonResult;
import com.calvatro.social.web.SocialBaseAction;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Api(value = "ConsumerServiceReadAction", tags = "获取客服配置")
@Controller
@RequestMapping("/social")
public class ConsumerServiceReadAction extends SocialBaseAction {
    @Autowired
    ConsumerServiceReadManage consumerServiceReadManage;

    @ApiOperation(value = "获取客服配置")
    @ResponseBody
    @GetMapping(value = "/getCustomerSiteInfo.json")
    public JsonResult<ConsumerServicePO> getCustomerSiteInfo(String merchantId, String pageCode) {
        // StringUtils.isBlank treats null, empty and whitespace-only values alike. Because
        // merchantId is checked first, a request with both values blank reports only the
        // merchantId error.
        if (StringUtils.isBlank(merchantId)) {
            return returnParamError("merchantId不能为空");
        }
        if (StringUtils.isBlank(pageCode)) {
            return returnParamError("pageCode不能为空");
        }
        // No check is made on the manager's result, so a null configuration is still returned
        // through returnSuccess.
        ConsumerServicePO configValue = consumerServiceReadManage.getConfigValue(merchantId, pageCode);

        return returnSuccess(configValue);
    }
}

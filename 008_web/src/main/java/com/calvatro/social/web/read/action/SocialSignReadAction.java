/*
 * Builds a user's sign-in view for a requested date range. After checking the range and the user,
 * the handler loads a SignVo summary for the user and company from SocialSignReadManage. It then
 * attaches the list of signed dates for the range and returns the merged object through
 * returnSuccess from ApiBaseController.
 */
package com.calvatro.social.web.read.action;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.read.manage.community.SocialSignReadManage;
import com.calvatro.social.model.vo.input.SocialPointInputVo;
import com.calvatro.social.model.vo.output.community.SignVo;
import com.calvatro.social.utils.GlobalAssert;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseController;
import com.calvatro.social.web.ApiOutputDTO;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import springfox.documentation.annotations.ApiIgnore;

@Api(value="SocialSignReadAction",tags = "签到日志读接口文档")
@Controller
@RequestMapping("/social/read/sign")
public class SocialSignReadAction extends ApiBaseController {

    private static Logger logger = LoggerFactory.getLogger(SocialSignReadAction.class);

    @Autowired
    SocialSignReadManage socialSignReadManage;

    @ApiOperation(value = "查询签到日志", notes = "我的签到，签到领积分页，查询签到日志时使用")
    @GetMapping("/signList")
    @ResponseBody
    public ApiOutputDTO signList(@ApiIgnore @LoginContext(required = true) UserInfo user, SocialPointInputVo input) throws BusinessException {
        // The date-range arguments are checked before the user, so a request missing both fails on
        // the range first.
        GlobalAssert.allNotNull(I18nUtils.translate("签到时间范围不能为空"),new Object[]{input,input.getStartDateStr(),input.getEndDateStr()});
        // A missing user or user id produces an error response through returnError rather than an
        // exception.
        if(null == user || null == user.getUserId()) return returnError(null, I18nUtils.translate("参数异常"));
        Long companyId = SystemContext.getCompanyId();
        SignVo result = socialSignReadManage.getUserSign(user.getUserId(),companyId);
        // A user with no stored summary still gets a response: an empty SignVo is created so the
        // date list below has somewhere to attach.
        if(null == result){
            result = new SignVo();
        }
        // Only this call receives the input range; the summary above depends only on the user and
        // company.
        List<Date> signDateList = socialSignReadManage.signDayList(user.getUserId(), companyId, input);
        result.setSignDayList(signDateList);
        return this.returnSuccess(result);
    }
}

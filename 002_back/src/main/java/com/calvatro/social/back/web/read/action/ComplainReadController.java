/*
 * Serves complaint read endpoints under live/complain for requests with a logged-in user,
 * delegating to ComplainReadManage and returning its ApiResponse as is. The list endpoint
 * overwrites companyId with the SystemContext value before querying. The detail endpoint only
 * asserts that an id is present and passes the whole VO on.
 */
package com.calvatro.social.back.web.read.action;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.live.read.manage.ComplainReadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.model.live.vo.ComplainQueryVO;
import com.calvatro.social.model.live.vo.ComplainVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseController;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/live/complain")
public class ComplainReadController extends ApiBaseController {

    private final static Logger logger = LoggerFactory.getLogger(ComplainReadController.class);

    @Autowired
    private ComplainReadManage complainReadManage;

    @PostMapping("/list")
    @ResponseBody
    public ApiResponse<?> findComplainList(@LoginContext(required = true) UserInfo user, @RequestBody ComplainQueryVO inputVO) throws BusinessException {
        if (CommonUtil.hasNull(inputVO, inputVO.getCompanyId())) {
        }
        // Assert.notNull raises IllegalArgumentException with the translated message when the body
        // is null.
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        // List queries are scoped to the context company, so a companyId sent in the body is
        // ignored and the following assertion checks the context value.
        inputVO.setCompanyId(SystemContext.getCompanyId());
        Assert.notNull(inputVO.getCompanyId(), "companyId" + I18nUtils.translate("不能为空"));
        return complainReadManage.findComplainList(inputVO);
    }

    @PostMapping("/detail")
    @ResponseBody
    public ApiResponse<?> complainDetail(@LoginContext(required = true) UserInfo user, @RequestBody ComplainVO inputVO) throws BusinessException {
        if (CommonUtil.hasNull(inputVO, inputVO.getId())) {
        }
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        // Unlike the list endpoint, no companyId is set here; the VO reaches complainDetail with
        // only its id checked.
        Assert.notNull(inputVO.getId(), "id" + I18nUtils.translate("不能为空"));
        return complainReadManage.complainDetail(inputVO);
    }


}

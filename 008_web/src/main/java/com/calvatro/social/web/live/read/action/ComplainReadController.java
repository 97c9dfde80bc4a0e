/*
 * Read-only GET endpoints under /social/live/complain for listing complaints, loading the initial
 * data the manage layer provides, and showing one complaint. The list and detail endpoints decide
 * what to show from the login state. A logged-in user's id is written into the query as the
 * creator filter, while an anonymous list request must name both a platformId and an appCode.
 * Missing identifiers produce a response with SUCCESS status but code "99" and a not-logged-in
 * message instead of an exception.
 */
package com.calvatro.social.web.live.read.action;

import com.calvatro.exception.BusinessException;
import com.calvatro.page.PageResult;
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
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 投诉查询相关
 *
 */
@Controller
@RequestMapping("/social/live/complain")
public class ComplainReadController extends ApiBaseController {

    private static final Logger logger = LoggerFactory.getLogger(ComplainReadController.class);

    @Autowired
    private ComplainReadManage complainReadManage;

    /**
     * 查看投诉列表
     */
    @GetMapping(value = "/list")
    @ResponseBody
    public ApiResponse<?> findComplainList(@LoginContext(required = false) UserInfo user, ComplainQueryVO inputVO) throws BusinessException {

        if (CommonUtil.hasNull(inputVO, inputVO.getCompanyId())) {
        }
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getCompanyId(), "companyId" + I18nUtils.translate("不能为空"));
        //用户在登陆状态时，直接通过userId展示该用户的所有投诉；未登陆状态时，就算有userId也不予展示
        //这里要求必须填有platformId和appcode
        if (null != user && !user.getUserId().equals(0L)) {
            if (null == user.getUserId()) {
                ApiResponse<PageResult<ComplainVO>> result = new ApiResponse<PageResult<ComplainVO>>(ApiResponse.Status.SUCCESS);
                result.setCode("99");
                result.setMessage(I18nUtils.translate("用户未登录"));
                return result;
            }
            inputVO.setCreateUserid(user.getUserId());
            inputVO.setPlatformId(null);
            inputVO.setAppCode(null);
        } else {
            // Anonymous listing needs both platformId and appCode. If either is missing, the
            // request ends here with code "99" and no query is made; e.g. platformId=3 without an
            // appCode still returns code "99".
            if (null == inputVO.getPlatformId() || null == inputVO.getAppCode()) {
                ApiResponse<PageResult<ComplainVO>> result = new ApiResponse<PageResult<ComplainVO>>(ApiResponse.Status.SUCCESS);
                result.setCode("99");
                result.setMessage(I18nUtils.translate("用户未登录"));
                return result;
            }
            Assert.notNull(inputVO.getPlatformId(), "platformId" + I18nUtils.translate("不能为空"));
            Assert.notNull(inputVO.getAppCode(), "appCode" + I18nUtils.translate("不能为空"));
        }

        return complainReadManage.findComplainList(inputVO);
    }

    /**
     * 初始化
     */
    @GetMapping(value = "/init")
    @ResponseBody
    public ApiResponse<?> complainInit(@LoginContext(required = false) UserInfo user) throws BusinessException {

        // Takes no input from the request; the user is accepted but not read.
        return complainReadManage.complainInit();
    }

    /**
     * 查看投诉详情
     */
    @GetMapping(value = "/detail")
    @ResponseBody
    public ApiResponse<?> complainDetail(@LoginContext(required = false) UserInfo user, ComplainVO inputVO) throws BusinessException {

        if (CommonUtil.hasNull(inputVO, inputVO.getId())) {
        }
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getId(), "id" + I18nUtils.translate("不能为空"));
        // For a logged-in user the creator id is set on the lookup, while an anonymous caller's
        // request reaches complainDetail with only the id checked. A present user with a null id
        // gets the code "99" response.
        if (null != user) {
            if (null == user.getUserId()) {
                ApiResponse<PageResult<ComplainVO>> result = new ApiResponse<PageResult<ComplainVO>>(ApiResponse.Status.SUCCESS);
                result.setCode("99");
                result.setMessage(I18nUtils.translate("用户未登录"));
                return result;
            }
            inputVO.setCreateUserid(user.getUserId());
        }
        return complainReadManage.complainDetail(inputVO);
    }
}

/*
 * Single endpoint at /social/vl/mp/update that updates the products of a live room on behalf of
 * the logged-in user. The request is bound into a VlMpsInputVO, and checkParameters asserts that
 * the company and live-room IDs are present. The caller's user ID is then written in as the anchor
 * user, and the VO goes to SnsVlProductsWriteManage in one transactional call whose ApiResponse is
 * returned as is.
 */
package com.calvatro.social.web.live.write.action;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.business.write.manage.SnsVlProductsWriteManage;
import com.calvatro.social.model.vo.sns.VlMpsInputVO;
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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/social/vl/mp")
public class ImProductWriteController extends ApiBaseController {
    private static Logger logger = LoggerFactory.getLogger(ImProductWriteController.class);

    @Autowired
    private SnsVlProductsWriteManage snsVlProductsWriteManage;


    @PostMapping(value = "/update")
    @ResponseBody
    public ApiResponse<?> updateVLMerchantProducts(
            @LoginContext(required = true) UserInfo user,
            VlMpsInputVO inputVO) throws BusinessException {

        //参数校验
        if(CommonUtil.hasNull(inputVO,inputVO.getCompanyId(), inputVO.getVlId())) {
        }
        checkParameters(inputVO);
        // The anchor is always the session user, overwriting any anchorUserId sent in the request.
        inputVO.setAnchorUserId(user.getUserId()); // 主播用户ID

        return snsVlProductsWriteManage.updateVlProductsWithTx(inputVO);
    }

    /**
     * Spring Assert throws IllegalArgumentException on the first missing value, so each request
     * reports at most one message. Otherwise it returns true, which the caller ignores.
     */
    private boolean checkParameters(VlMpsInputVO inputVO) {
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getCompanyId(), I18nUtils.translate("公司") + "ID" + I18nUtils.translate("不能为空"));
        Assert.notNull(inputVO.getVlId(), I18nUtils.translate("直播室") + "ID" + I18nUtils.translate("不能为空"));
        return true;
    }
}

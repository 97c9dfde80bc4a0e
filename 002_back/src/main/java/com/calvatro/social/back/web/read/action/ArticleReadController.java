/*
 * Serves article read endpoints under live/article, filling parts of the query from SystemContext
 * and delegating to ArticleReadManage. The list endpoint forces companyId from the context and
 * isAvailable to 1 before querying, and returns the manager's ApiResponse unchanged. The show
 * endpoint resolves an article id plus the context company to a display string.
 */
package com.calvatro.social.back.web.read.action;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.live.read.manage.ArticleReadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.model.live.vo.ArticleIdsVO;
import com.calvatro.social.model.live.vo.ArticleVO;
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
@RequestMapping("/live/article")
public class ArticleReadController extends ApiBaseController {

    private final static Logger logger = LoggerFactory.getLogger(ArticleReadController.class);

    @Autowired
    private ArticleReadManage articleReadManage;

    @PostMapping("/list")
    @ResponseBody
    public ApiResponse<?> findArticleList(@LoginContext(required = false) UserInfo user, @RequestBody ArticleIdsVO inputVO) throws BusinessException {
        if (CommonUtil.hasNull(inputVO, inputVO.getCompanyId())) {
        }
        // Spring's Assert.notNull throws IllegalArgumentException carrying the translated message
        // when its argument is null.
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        // Any companyId in the body is replaced by the context value, so the next assertion fails
        // only when the context holds no company.
        inputVO.setCompanyId(SystemContext.getCompanyId());
        Assert.notNull(inputVO.getCompanyId(), "companyId" + I18nUtils.translate("不能为空"));
        // isAvailable is fixed at 1, so a value sent in the request body never reaches the
        // manager.
        inputVO.setIsAvailable(1);
        return articleReadManage.findArticleList(inputVO);
    }


    @PostMapping("/show")
    @ResponseBody
    public ApiResponse<String> articleShow(@LoginContext UserInfo user, @RequestBody ArticleVO inputVO) throws BusinessException {
        if (CommonUtil.hasNull(inputVO, inputVO.getId())) {
        }
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getId(), "id" + I18nUtils.translate("不能为空"));
        Long companyId = SystemContext.getCompanyId();
        // Both the article id and the context company go to getArticleShow. The resulting string
        // is wrapped in ApiResponse together with the literal SUCCESS.
        String showUrl = articleReadManage.getArticleShow(inputVO.getId(), companyId);
        return new ApiResponse(showUrl, "SUCCESS");
    }

}

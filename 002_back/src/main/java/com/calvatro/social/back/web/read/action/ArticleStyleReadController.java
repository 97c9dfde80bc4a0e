/*
 * Serves read endpoints under live/articleStyle that return article categories for the context
 * company, one paged and one as a plain list. Both reject a null body by returning an ERROR
 * ApiResponse with a translated message instead of throwing. Both then pass the company id from
 * SystemContext to ArticleCategoryReadManage as its own argument, alongside the request VO. The
 * class does not extend ApiBaseController, unlike the other read controllers here.
 */
package com.calvatro.social.back.web.read.action;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.page.PageResult;
import com.calvatro.social.business.live.read.manage.ArticleCategoryReadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.model.live.vo.ArticleCategoryVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/live/articleStyle")
public class ArticleStyleReadController {

    private final static Logger logger = LoggerFactory.getLogger(ArticleStyleReadController.class);

    @Autowired
    private ArticleCategoryReadManage  articleCategoryReadManage;

    // ---------------分页---------------

    @PostMapping("/getPageList")
    @ResponseBody
    public ApiResponse<PageResult<ArticleCategoryVO>> getArticleStylePageList(@LoginContext(required = false)UserInfo user, @RequestBody ArticleCategoryVO inputVO) throws BusinessException {
        // Only the body itself is checked; no field of it is required before the manager is
        // called.
        if (CommonUtil.hasNull(inputVO)) {
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("参数错误"));
        }
        // The company comes from SystemContext and is given to the manager next to the VO, which
        // carries the remaining query fields. The manager's PageResult is returned with SUCCESS
        // status.
        Long companyId = SystemContext.getCompanyId();
        PageResult<ArticleCategoryVO> pageResult = articleCategoryReadManage.getArticleCategoryPageList(companyId, inputVO);
        return new ApiResponse<>(ApiResponse.Status.SUCCESS, pageResult);
    }

    @PostMapping("/getList")
    @ResponseBody
    public ApiResponse<List<ArticleCategoryVO>> getArticleStyleList(@LoginContext(required = false)UserInfo user, @RequestBody ArticleCategoryVO inputVO) throws BusinessException {
        // This uses the same guard and company scoping as the paged version, but the manager
        // returns a plain list with no total.
        if (CommonUtil.hasNull(inputVO)) {
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("参数错误"));
        }
        Long companyId = SystemContext.getCompanyId();
        List<ArticleCategoryVO> list = articleCategoryReadManage.getArticleCategoryList(companyId, inputVO);
        return new ApiResponse<>(ApiResponse.Status.SUCCESS, list);
    }

}

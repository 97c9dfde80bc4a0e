/*
 * Read-only GET endpoints under /social/live/article for listing articles, fetching an article to
 * share, and listing article categories. Listing and sharing bind query parameters into an
 * ArticleQueryVO, check required fields with Spring's Assert, fill in fields from the logged-in
 * user and delegate to ArticleReadManage. The category endpoint takes its company from
 * SystemContext instead of the request.
 */
package com.calvatro.social.web.live.read.action;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.live.read.manage.ArticleReadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.model.live.vo.ArticleCategoryOutputVO;
import com.calvatro.social.model.live.vo.ArticleQueryVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.ApiBaseController;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 文章查询相关
 *
 */

@Controller
@RequestMapping("/social/live/article")
public class ArticleReadController extends ApiBaseController {

    private static final Logger logger = LoggerFactory.getLogger(ArticleReadController.class);

    @Autowired
    private ArticleReadManage articleReadManage;

    @GetMapping(value = "/list")
    @ResponseBody
    public ApiResponse<?> findArticleList(@LoginContext UserInfo user, ArticleQueryVO inputVO) throws BusinessException {
        if (CommonUtil.hasNull(inputVO, inputVO.getCompanyId())) {
        }
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getCompanyId(), "companyId" + I18nUtils.translate("不能为空"));
        // A type of "0" with no status selects the caller's own articles: the creator filter is
        // set from the logged-in user, and left unset for an anonymous caller. Any other
        // combination, e.g. type "1", or type "0" with a status given, sets isAvailable to 1 so
        // only available articles are listed.
        if (inputVO.getType() != null && ("0").equals(inputVO.getType()) && inputVO.getStatus() == null) {
            if (user != null) {
                inputVO.setCreateUserid(user.getUserId());
            }
        } else {
            inputVO.setIsAvailable(1);
        }
        return articleReadManage.findArticleList(inputVO);
    }


    /**
     * 转发文章
     *
     * @throws BusinessException
     */
    @GetMapping(value = "/share")
    @ResponseBody
    public ApiResponse<?> shareArticle(@LoginContext(required = true) UserInfo user, ArticleQueryVO inputVO) throws BusinessException {
        if (CommonUtil.hasNull(inputVO, inputVO.getCompanyId(), inputVO.getId())) {
        }
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getCompanyId(), "companyId" + I18nUtils.translate("不能为空"));
        Assert.notNull(inputVO.getId(), "Id" + I18nUtils.translate("不能为空"));
        // The sharer is the logged-in user, whose login this endpoint marks as required, and any
        // shareUserId sent in the query is overwritten.
        inputVO.setShareUserId(user.getUserId());
        return articleReadManage.getShareArticle(inputVO);
    }

    /**
     * 获取文章类目
     *
     * @throws BusinessException
     */
    @GetMapping(value = "/getArticleCategory")
    @ResponseBody
    public ApiResponse<List<ArticleCategoryOutputVO>> getArticleCategory(@LoginContext(required = false) UserInfo user) throws BusinessException {
        List<ArticleCategoryOutputVO> result = new ArrayList<>();
        ApiResponse<List<ArticleCategoryOutputVO>> response = new ApiResponse<List<ArticleCategoryOutputVO>>(ApiResponse.Status.SUCCESS, result);
        // The company comes from SystemContext rather than from the request, and the empty list
        // placed in the response above is replaced by the manage layer's result.
        Long companyId = SystemContext.getCompanyId();
        result = articleReadManage.getArticleCategoryList(companyId);
        response.setData(result);
        return response;
    }

}

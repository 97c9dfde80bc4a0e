/*
 * Exposes three POST endpoints under /live/articleStyle that create, update and delete article
 * categories, each taking an ArticleCategoryVO JSON body. Each handler checks the body, takes the
 * company id from SystemContext rather than from the request, and passes the work to a
 * transactional method on ArticleStyleWriteManage. The Boolean it returns is wrapped in a SUCCESS
 * ApiResponse. Bad input gets an ERROR response with a translated message instead of an exception.
 */
package com.calvatro.social.back.web.write.action;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.live.write.manage.ArticleStyleWriteManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.model.live.vo.ArticleCategoryVO;
import com.calvatro.social.utils.I18nUtils;
import com.calvatro.social.web.LoginContext;
import com.calvatro.user.client.model.dto.UserInfo;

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
public class ArticleStyleWriteController {
    private static final Logger logger = LoggerFactory.getLogger(ArticleStyleWriteController.class);

    @Autowired
    private ArticleStyleWriteManage articleStyleWriteManage;

    /**
     * 创建文章分类
     */
    @PostMapping("/create")
    @ResponseBody
    public ApiResponse<Boolean> createArticleStyle(@LoginContext(required = true) UserInfo user, @RequestBody ArticleCategoryVO inputVO) throws BusinessException {
        // Only the body itself is checked for null here, with no id check, because the category
        // does not exist yet.
        if (CommonUtil.hasNull(inputVO)) {
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("参数错误"));
        }
        // The company scope always comes from SystemContext, so the category is written under the
        // caller's current company context.
        Long companyId = SystemContext.getCompanyId();
        Boolean flag = articleStyleWriteManage.createArticleStyleWithTx(companyId, inputVO);
        return new ApiResponse(ApiResponse.Status.SUCCESS, flag);
    }

    /**
     * 更新文章分类
     */
    @PostMapping("/update")
    @ResponseBody
    public ApiResponse<Boolean> updateArticleStyle(@LoginContext(required = true) UserInfo user, @RequestBody ArticleCategoryVO inputVO) throws BusinessException {
        // Update needs an id because it is passed to the manage call as the key of the category to
        // change.
        if (null == inputVO || null == inputVO.getId()) {
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("参数错误"));
        }
        Long companyId = SystemContext.getCompanyId();
        // The manage layer's flag is returned as data under SUCCESS status, so a false result
        // still arrives as a successful response whose payload is false.
        Boolean flag = articleStyleWriteManage.updateArticleStyleWithTx(inputVO.getId(), companyId, inputVO);
        return new ApiResponse(ApiResponse.Status.SUCCESS, flag);
    }


    /**
     * 删除文章分类
     */
    @PostMapping("/delete")
    @ResponseBody
    public ApiResponse<Boolean> deleteArticleStyle(@LoginContext(required = true) UserInfo user, @RequestBody ArticleCategoryVO inputVO) throws BusinessException {
        if (null == inputVO || null == inputVO.getId()) {
            return new ApiResponse(ApiResponse.Status.ERROR, I18nUtils.translate("参数错误"));
        }
        Long companyId = SystemContext.getCompanyId();
        // Delete reads only the id from the body, and the company id limits which company's
        // category it targets.
        Boolean flag = articleStyleWriteManage.deleteArticleStyleWithTx(inputVO.getId(), companyId);
        return new ApiResponse(ApiResponse.Status.SUCCESS, flag);
    }

}

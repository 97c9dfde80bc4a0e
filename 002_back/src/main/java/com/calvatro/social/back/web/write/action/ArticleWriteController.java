/*
 * Handles article write operations under /live/article: create, update, batch delete, pin and
 * unpin, publish and unpublish, a detail lookup, and review marking. Most handlers check input
 * with Spring's Assert, which throws IllegalArgumentException when a value is null. They then
 * stamp the logged-in user's id onto the input VO and return whatever ApiResponse the matching
 * transactional method on ArticleWriteManage produces. Create and update share checkSaveOrUpdate,
 * which rejects missing required fields and normalizes status and isTop before the manage layer
 * sees them. reviewArticle builds its own response instead and reports failure through its status,
 * code and message fields.
 */
package com.calvatro.social.back.web.write.action;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.live.read.manage.ArticleCategoryReadManage;
import com.calvatro.social.business.live.write.manage.ArticleWriteManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.model.live.vo.ArticleIdsVO;
import com.calvatro.social.model.live.vo.ArticleInputVO;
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
public class ArticleWriteController extends ApiBaseController {
    private static final Logger logger = LoggerFactory.getLogger(ArticleWriteController.class);

    @Autowired
    private ArticleWriteManage articleWriteManage;
    @Autowired
    private ArticleCategoryReadManage articleCategoryReadManage;

    /**
     * 创建
     */
    @PostMapping("/create")
    @ResponseBody
    public ApiResponse<?> createArticle(@LoginContext(required = true) UserInfo user, @RequestBody ArticleInputVO inputVO) throws BusinessException {
        // Validation runs before any user fields are set, so a rejected request is never stamped;
        // it also rewrites status and isTop in place on the VO.
        checkSaveOrUpdate(inputVO);
        // Creator id, nickname and head picture come from the logged-in user and overwrite any
        // values sent in the body.
        inputVO.setCreateUserid(user.getId());
        inputVO.setCreateUsername(user.getNickname());
        inputVO.setCreateHeadPicUrl(user.getHeadPicUrl());
        return articleWriteManage.createArticleByVOWithTx(inputVO);
    }

    /**
     * 更新
     */
    @PostMapping("/update")
    @ResponseBody
    public ApiResponse<?> updateArticleById(@LoginContext(required = true) UserInfo user, @RequestBody ArticleInputVO inputVO) throws BusinessException {
        // Checks run in order: body, then article id, then the shared field checks, so the first
        // missing item decides the exception message.
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getId(), I18nUtils.translate("文章") + "ID" + I18nUtils.translate("不能为空"));
        checkSaveOrUpdate(inputVO);
        // On update only the updater id is stamped; the creator fields are left as the body sent
        // them.
        inputVO.setUpdateUserid(user.getId());
        return articleWriteManage.updateArticleByVOWithTx(inputVO);
    }

    /**
     * 删除
     */
    @PostMapping("/deletelist")
    @ResponseBody
    public ApiResponse<?> deletelist(@LoginContext(required = true) UserInfo user, @RequestBody ArticleIdsVO inputVO) throws BusinessException {
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        // Only a null ids collection is refused here, so an empty list still reaches the manage
        // layer.
        Assert.notNull(inputVO.getIds(), I18nUtils.translate("文章") + "Ids" + I18nUtils.translate("不能为空"));
        inputVO.setUpdateUserid(user.getId());
        return articleWriteManage.deleteArticleListWithTx(inputVO);
    }

    /**
     * 置顶 通过id
     */
    @PostMapping("/top")
    @ResponseBody
    public ApiResponse<?> topArticleById(@LoginContext(required = true) UserInfo user, @RequestBody ArticleInputVO inputVO) throws BusinessException {
        if (CommonUtil.hasNull(inputVO, inputVO.getId())) {
        }
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getId(), I18nUtils.translate("文章") + "id" + I18nUtils.translate("不能为空"));
        // Pinning needs only the article id; the updater id is recorded so the manage layer knows
        // who changed it.
        inputVO.setUpdateUserid(user.getId());
        return articleWriteManage.topArticleWithTx(inputVO);
    }

    /**
     * 取消置顶 通过id
     */
    @PostMapping("/canceltop")
    @ResponseBody
    public ApiResponse<?> cancelTopArticleById(@LoginContext(required = true) UserInfo user, @RequestBody ArticleInputVO inputVO) throws BusinessException {
        if (CommonUtil.hasNull(inputVO, inputVO.getId())) {
        }
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getId(), I18nUtils.translate("文章") + "id" + I18nUtils.translate("不能为空"));
        // Same id check and updater stamping as pinning, routed to the unpin operation.
        inputVO.setUpdateUserid(user.getId());
        return articleWriteManage.cancelTopArticleWithTx(inputVO);
    }

    /**
     * 发布 通过id
     */
    @PostMapping("/publish")
    @ResponseBody
    public ApiResponse<?> publishArticleById(@LoginContext(required = true) UserInfo user, @RequestBody ArticleInputVO inputVO) throws BusinessException {
        if (CommonUtil.hasNull(inputVO, inputVO.getId())) {
        }
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getId(), I18nUtils.translate("文章") + "id" + I18nUtils.translate("不能为空"));
        // Publishing follows the same id-only contract; the new state is decided by the manage
        // layer, not by the body.
        inputVO.setUpdateUserid(user.getId());
        return articleWriteManage.publishArticleWithTx(inputVO);
    }

    /**
     * 文章详情查询
     */
    @PostMapping("/detail")
    @ResponseBody
    public ApiResponse<?> articleDetail(@LoginContext UserInfo user, @RequestBody ArticleVO inputVO) throws BusinessException {
        if (CommonUtil.hasNull(inputVO, inputVO.getId())) {
        }
        // Unlike the other handlers, login is optional here and the user is never read; only the
        // article id is needed for the lookup.
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getId(), "id" + I18nUtils.translate("不能为空"));
        return articleWriteManage.articleDetailWithTx(inputVO);
    }

    /**
     * 取消发布 通过id
     */
    @PostMapping("/cancelpublish")
    @ResponseBody
    public ApiResponse<?> cancelPublishArticleById(@LoginContext(required = true) UserInfo user, @RequestBody ArticleInputVO inputVO) throws BusinessException {
        if (CommonUtil.hasNull(inputVO, inputVO.getId())) {
        }
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getId(), I18nUtils.translate("文章") + "id" + I18nUtils.translate("不能为空"));
        // Unpublishing mirrors publish: the id is required and the updater id is recorded.
        inputVO.setUpdateUserid(user.getId());
        return articleWriteManage.cancelPublishArticleWithTx(inputVO);
    }

    /**
     * 标记为已审批，标记为未审批
     */
    @PostMapping("/reviewArticle")
    @ResponseBody
    public ApiResponse<Boolean> reviewArticle(@LoginContext(required = true) UserInfo user, @RequestBody ArticleIdsVO inputVO) throws BusinessException {
        // The response starts as SUCCESS and is only downgraded on failure, so a successful mark
        // returns a status with no data.
        ApiResponse<Boolean> response = new ApiResponse(ApiResponse.Status.SUCCESS);
        // A null user, a missing body, or null or empty ids all give ERROR with code "-1" and no
        // message, before the manage layer is called.
        if (null == user || null == inputVO || null == inputVO.getIds() || inputVO.getIds().size() <= 0) {
            response.setStatus(ApiResponse.Status.ERROR.getStatus());
            response.setCode("-1");
            return response;
        }
        boolean flag = articleWriteManage.reviewArticleWithTx(user.getId(), inputVO);
        // A false result gets a translated failure message but no "-1" code, which lets callers
        // tell a failed mark apart from bad input.
        if (!flag) {
            response.setStatus(ApiResponse.Status.ERROR.getStatus());
            response.setMessage(I18nUtils.translate("标记失败"));
        }
        return response;
    }


    /**
     * 保存和修改 验证
     */
    private boolean checkSaveOrUpdate(ArticleInputVO inputVO) {
        if (CommonUtil.hasNull(inputVO, inputVO.getCompanyId(), inputVO.getTitle(), inputVO.getContent())) {
        }
        // Required fields are body, companyId, title, type and content; each missing one throws
        // with a message naming that field.
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getCompanyId(), "companyId" + I18nUtils.translate("不能为空"));
        Assert.notNull(inputVO.getTitle(), "title" + I18nUtils.translate("不能为空"));
        Assert.notNull(inputVO.getType(), "type" + I18nUtils.translate("不能为空"));
        Assert.notNull(inputVO.getContent(), "content" + I18nUtils.translate("不能为空"));
        // Missing status and isTop are defaulted to 0 first, so the range checks below never see
        // null.
        if (inputVO.getStatus() == null) {
            inputVO.setStatus((byte) 0);
        }
        if (inputVO.getIsTop() == null) {
            inputVO.setIsTop((byte) 0);
        }
        // Out-of-range values are coerced, not rejected: status must be 0, 1 or 2 and isTop 0 or
        // 1, so a status of 5 is stored as 0 and an isTop of 3 as 0.
        if (!CommonUtil.includeObj(inputVO.getStatus(), (byte) 0, (byte) 1, (byte) 2)) {
            inputVO.setStatus((byte) 0);
        }
        if (!CommonUtil.includeObj(inputVO.getIsTop(), (byte) 0, (byte) 1)) {
            inputVO.setIsTop((byte) 0);
        }
        // Every path that gets here returns true; failure is signalled only by the Assert
        // exceptions above.
        return true;
    }

}

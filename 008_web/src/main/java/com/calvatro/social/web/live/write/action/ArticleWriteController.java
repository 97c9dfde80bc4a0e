/*
 * Exposes HTTP endpoints under /social/live/article that check article requests, stamp them with
 * the logged-in user's identity and pass them to ArticleWriteManage, whose transactional methods
 * produce the returned ApiResponse. Create and update share checkSaveOrUpdate, which both rejects
 * missing required fields and normalizes status and isTop in place, so it must run before the VO
 * is handed on. The other write endpoints only require an id or id list and record the updating
 * user. Validation failures surface as IllegalArgumentException from Spring's Assert rather than
 * as an ApiResponse.
 */
package com.calvatro.social.web.live.write.action;

import com.calvatro.exception.BusinessException;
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
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/social/live/article")
public class ArticleWriteController extends ApiBaseController {
    private static final Logger logger = LoggerFactory.getLogger(ArticleWriteController.class);

    @Autowired
    private ArticleWriteManage articleWriteManage;

    /**
     * Requires a logged-in user; after validation the creator id and nickname are taken from the
     * session user, so any creator values sent by the client are overwritten.
     */
    @PostMapping("/create")
    @ResponseBody
    public ApiResponse<?> createArticle(@LoginContext(required = true) UserInfo user,
                                        ArticleInputVO inputVO) throws BusinessException {
        this.checkSaveOrUpdate(inputVO);
        inputVO.setCreateUserid(user.getUserId());
        inputVO.setCreateUsername(user.getNickname());
        return articleWriteManage.createArticleByVOWithTx(inputVO);
    }

    /**
     * Unlike create, the id must be present, and only the updating user id is recorded; the id
     * check runs before the shared field checks, so a missing id is reported first.
     */
    @PostMapping("/update")
    @ResponseBody
    public ApiResponse<?> updateArticleById(@LoginContext(required = true) UserInfo user,
                                            ArticleInputVO inputVO) throws BusinessException {
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getId(), I18nUtils.translate("文章") + "ID" + I18nUtils.translate("不能为空"));

        this.checkSaveOrUpdate(inputVO);
        inputVO.setUpdateUserid(user.getUserId());
        return articleWriteManage.updateArticleByVOWithTx(inputVO);
    }

    /**
     * Passes the whole id list to the manage layer in one transactional call; only a null list is
     * rejected here, so an empty list reaches the manage layer unchanged.
     */
    @PostMapping("/deletelist")
    @ResponseBody
    public ApiResponse<?> deletelist(@LoginContext(required = true) UserInfo user,
                                     ArticleIdsVO inputVO) throws BusinessException {
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getIds(), I18nUtils.translate("文章") + "Ids" + I18nUtils.translate("不能为空"));

        inputVO.setUpdateUserid(user.getUserId());
        return articleWriteManage.deleteArticleList2WithTx(inputVO);
    }

    /**
     * Top, cancel-top, publish and cancel-publish follow the same pattern: require an id, record
     * the updating user, and delegate the state change to one transactional manage method.
     */
    @PostMapping("/top")
    @ResponseBody
    public ApiResponse<?> topArticleById(@LoginContext(required = true) UserInfo user,
                                         ArticleInputVO inputVO) throws BusinessException {
        if (CommonUtil.hasNull(inputVO, inputVO.getId())) {

        }
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getId(), I18nUtils.translate("文章") + "id" + I18nUtils.translate("不能为空"));

        inputVO.setUpdateUserid(user.getUserId());
        return articleWriteManage.topArticleWithTx(inputVO);
    }

    @PostMapping("/canceltop")
    @ResponseBody
    public ApiResponse<?> cancelTopArticleById(@LoginContext(required = true) UserInfo user,
                                               ArticleInputVO inputVO) throws BusinessException {
        if (CommonUtil.hasNull(inputVO, inputVO.getId())) {

        }
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getId(), I18nUtils.translate("文章") + "id" + I18nUtils.translate("不能为空"));

        inputVO.setUpdateUserid(user.getUserId());
        return articleWriteManage.cancelTopArticleWithTx(inputVO);
    }

    /**
     * 发布接口
     */
    @PostMapping("/publish")
    @ResponseBody
    public ApiResponse<?> publishArticleById(@LoginContext(required = true) UserInfo user,
                                             ArticleInputVO inputVO) throws BusinessException {
        if (CommonUtil.hasNull(inputVO, inputVO.getId())) {

        }
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getId(), I18nUtils.translate("文章") + "id" + I18nUtils.translate("不能为空"));

        inputVO.setUpdateUserid(user.getUserId());
        return articleWriteManage.publishArticleWithTx(inputVO);
    }

    /**
     * Login is optional here and the user is not used; the read still goes through a transactional
     * manage method like the writes.
     */
    @GetMapping("/detail")
    @ResponseBody
    public ApiResponse<?> articleDetail(@LoginContext UserInfo user, ArticleVO inputVO) throws BusinessException {
        if (CommonUtil.hasNull(inputVO, inputVO.getId())) {

        }
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getId(), "id" + I18nUtils.translate("不能为空"));
        return articleWriteManage.articleDetailWithTx(inputVO);
    }

    @PostMapping("/cancelpublish")
    @ResponseBody
    public ApiResponse<?> cancelPublishArticleById(@LoginContext(required = true) UserInfo user,
                                               ArticleInputVO inputVO) throws BusinessException {
        if (CommonUtil.hasNull(inputVO, inputVO.getId())) {

        }
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getId(), I18nUtils.translate("文章") + "id" + I18nUtils.translate("不能为空"));

        inputVO.setUpdateUserid(user.getUserId());
        // Cancel-publish also passes the caller's head picture URL in the createHeadPicUrl field.
        inputVO.setCreateHeadPicUrl(user.getHeadPicUrl());
        return articleWriteManage.cancelPublishArticleWithTx(inputVO);
    }

    /**
     * Throws IllegalArgumentException when companyId, title, type or content is null, then fixes
     * status and isTop in place. A null or out-of-range status becomes 0 (allowed 0, 1, 2), and a
     * null or out-of-range isTop becomes 0 (allowed 0, 1). For example, status 5 and isTop 3 both
     * end up as 0. It returns true whenever it does not throw.
     */
    private boolean checkSaveOrUpdate(ArticleInputVO inputVO) {
        if (CommonUtil.hasNull(inputVO, inputVO.getCompanyId(), inputVO.getTitle(), inputVO.getContent())) {

        }
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getCompanyId(), "companyId" + I18nUtils.translate("不能为空"));
        Assert.notNull(inputVO.getTitle(), "title" + I18nUtils.translate("不能为空"));
        Assert.notNull(inputVO.getType(), "type" + I18nUtils.translate("不能为空"));
        Assert.notNull(inputVO.getContent(), "content" + I18nUtils.translate("不能为空"));

        // Nulls are replaced before the range checks below, so those checks only ever see a
        // concrete byte.
        if (inputVO.getStatus() == null) {
            inputVO.setStatus((byte) 0);
        }

        if (inputVO.getIsTop() == null) {
            inputVO.setIsTop((byte) 0);
        }

        if (!CommonUtil.includeObj(inputVO.getStatus(), (byte) 0, (byte) 1, (byte) 2)) {
            inputVO.setStatus((byte) 0);
        }
        if (!CommonUtil.includeObj(inputVO.getIsTop(), (byte) 0, (byte) 1)) {
            inputVO.setIsTop((byte) 0);
        }
        return true;
    }

    /**
     * Has no login context, so it can be called without a session; the manage result is reduced to
     * a bare SUCCESS or ERROR status with no payload.
     */
    @PostMapping("/setPointMain")
    @ResponseBody
    public ApiResponse<Boolean> setPointMain(ArticleVO inputVO) throws BusinessException {
        if (CommonUtil.hasNull(inputVO, inputVO.getId())) {
        }
        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getId(), I18nUtils.translate("文章") + "id" + I18nUtils.translate("不能为空"));
        boolean flag = articleWriteManage.setPointMain(inputVO);
        if (flag) {
            return new ApiResponse<>(ApiResponse.Status.SUCCESS);
        }
        return new ApiResponse<>(ApiResponse.Status.ERROR);
    }
}

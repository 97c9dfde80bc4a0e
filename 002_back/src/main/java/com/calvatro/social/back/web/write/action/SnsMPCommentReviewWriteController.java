/*
 * Spring MVC controller for POST endpoints under /review/comment that change comment review state:
 * approval by ids or by filter, pinning, replying, the can-edit flag and whether the commentator
 * sees a comment. Every handler follows the same path. It rejects a null user or body with an
 * ERROR response. Otherwise it hands the caller's identity, the company from SystemContext and
 * fields of the body to one SnsMPCommentReviewWriteManage method, then returns SUCCESS with true.
 * BusinessException thrown by the manager is declared and not caught here, so it reaches the
 * caller rather than becoming an ERROR response.
 */
package com.calvatro.social.back.web.write.action;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.CommonUtil;
import com.calvatro.social.business.write.manage.SnsMPCommentReviewWriteManage;
import com.calvatro.social.model.vo.sns.MPCReviewCanEditInputVO;
import com.calvatro.social.model.vo.sns.MPCReviewCheckInputVO;
import com.calvatro.social.model.vo.sns.MPCReviewTopInputVO;
import com.calvatro.social.model.vo.sns.MPCommentReplyInputVO;
import com.calvatro.social.model.vo.sns.MPCommentReviewInputVO;
import com.calvatro.social.model.vo.sns.MpSetIsCommentatorSeeInputVO;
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
@RequestMapping(value = "/review/comment")
public class SnsMPCommentReviewWriteController {

    private static Logger logger = LoggerFactory.getLogger(SnsMPCommentReviewWriteController.class);

    /**
     * Sole collaborator; all persistence and rules for these endpoints sit behind this manager,
     * and the controller keeps no other state.
     */
    @Autowired
    SnsMPCommentReviewWriteManage snsMpCommentReviewWriteManage;
    
    @PostMapping(value = "/check")
    @ResponseBody
    public ApiResponse<Boolean> doCheck(@LoginContext(required = true) final UserInfo user,
            @RequestBody MPCReviewCheckInputVO inputVO) throws BusinessException {
        // The null guard returns an ERROR ApiResponse with a translated message instead of
        // throwing, and the manager is not called in that case.
        if (null == user || null == inputVO) {
            return new ApiResponse<Boolean>(ApiResponse.Status.ERROR, I18nUtils.translate("参数异常"));
        }
        // The company id comes from SystemContext rather than the request body, and ids, mpIds and
        // checkFlag are forwarded unchanged along with the operator's id and username.
        snsMpCommentReviewWriteManage.checkReviewWithTx(user.getId(), SystemContext.getCompanyId(), inputVO.getIds(),
                inputVO.getMpIds(), inputVO.getCheckFlag(),user.getUsername());
        return new ApiResponse<Boolean>(ApiResponse.Status.SUCCESS, true);
    }

    @PostMapping(value = "/checkByfilter")
    @ResponseBody
    public ApiResponse<Boolean> checkByfilter(@LoginContext(required = true) final UserInfo user,
            @RequestBody MPCommentReviewInputVO inputVO) throws BusinessException {
        if (null == user || null == inputVO) {
            return new ApiResponse<Boolean>(ApiResponse.Status.ERROR, I18nUtils.translate("参数异常"));
        }
        // Unlike the other handlers, the manager receives only the VO, so the operator id,
        // username and company are written onto it here and overwrite any values the client sent
        // in those fields.
        inputVO.setUpdateUserid(user.getId());
        inputVO.setUpdateUsername(user.getUsername());
        inputVO.setCompanyId(SystemContext.getCompanyId());
        snsMpCommentReviewWriteManage.checkCommentByfilterArgsWithTx(inputVO);
        return new ApiResponse<Boolean>(ApiResponse.Status.SUCCESS, true);
    }
    
    @PostMapping(value = "/top")
    @ResponseBody
    public ApiResponse<Boolean> doTop(@LoginContext(required = true) final UserInfo user,
            @RequestBody MPCReviewTopInputVO inputVO) throws BusinessException {
        // Same null rule as doCheck, expressed through CommonUtil.hasNull over both arguments.
        if (CommonUtil.hasNull(user, inputVO)) {
            return new ApiResponse<Boolean>(ApiResponse.Status.ERROR, I18nUtils.translate("参数异常"));
        }
        
        snsMpCommentReviewWriteManage.checkTopFlagWithTx(user.getId(), SystemContext.getCompanyId(), inputVO.getId(), inputVO.getTopFlag());
        return new ApiResponse<Boolean>(ApiResponse.Status.SUCCESS, true);
    }
        
    @PostMapping(value = "/reply")
    @ResponseBody
    public ApiResponse<Boolean> doReply(@LoginContext(required = true) final UserInfo user,
            @RequestBody MPCommentReplyInputVO inputVO) throws BusinessException {
        if (CommonUtil.hasNull(user, inputVO)) {
            return new ApiResponse<Boolean>(ApiResponse.Status.ERROR, I18nUtils.translate("参数异常"));
        }
        
        // The whole UserInfo is passed rather than just the id, so the manager can read any user
        // detail it needs for the reply.
        snsMpCommentReviewWriteManage.replyMPCommentWithTx(user, SystemContext.getCompanyId(), inputVO);
        return new ApiResponse<Boolean>(ApiResponse.Status.SUCCESS, true);
    }
    
    @PostMapping(value = "/canEdit")
    @ResponseBody
    public ApiResponse<Boolean> doCanEdit(@LoginContext(required = true) final UserInfo user,
            @RequestBody MPCReviewCanEditInputVO inputVO) throws BusinessException {
        if (null == user || null == inputVO) {
            return new ApiResponse<Boolean>(ApiResponse.Status.ERROR, I18nUtils.translate("参数异常"));
        }
        
        Long userId = user.getId();
        Long companyId = SystemContext.getCompanyId();
        // Only the single comment id and the new canEdit value come from the body; user and
        // company are supplied by the server side.
        snsMpCommentReviewWriteManage.canEditWithTx(userId, companyId, inputVO.getId(), inputVO.getCanEdit());
        return new ApiResponse<>(ApiResponse.Status.SUCCESS, true);
    }

    /**
     * 批量设置是否向买家展示
     * 
     * @param user
     * @param inputVO
     * @return
     * @throws BusinessException
     */
    @PostMapping("/setIsCommentatorSee")
    @ResponseBody
    public ApiResponse<Boolean> setIsCommentatorSee(@LoginContext(required = true) final UserInfo user, @RequestBody MpSetIsCommentatorSeeInputVO inputVO)
        throws BusinessException {
        if (null == user || null == inputVO) {
            return new ApiResponse<>(ApiResponse.Status.ERROR, I18nUtils.translate("参数异常"));
        }

        Long userId = user.getId();
        Long companyId = SystemContext.getCompanyId();
        // Batch variant: parallel ids and mpIds from the body plus the visibility value and
        // operator username go to the manager in one call.
        snsMpCommentReviewWriteManage.batchSetIsCommentatorSeeWithTx(userId, companyId, inputVO.getIds(), inputVO.getMpIds(), inputVO.getIsCommentatorSee(),
            user.getUsername());
        return new ApiResponse<>(ApiResponse.Status.SUCCESS, true);
    }

}

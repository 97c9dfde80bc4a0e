package com.calvatro.social.business.write.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.model.vo.sns.MPCommentReplyInputVO;
import com.calvatro.social.model.vo.sns.MPCommentReviewInputVO;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.List;

/**
 * Review of merchant product comments; each method returns a success flag.
 */
public interface SnsMPCommentReviewWriteManage  {


    /**
     *  批量识别商品评论(通过或不通过)
     */
    public boolean checkReviewWithTx(Long companyId, Long userId, List<Long> commentIdList, List<Long> whiteList,Integer mpCommentCheckStatus,String message) throws BusinessException;


    /**
     *  设置商品评论置顶状态
     */
    public boolean checkTopFlagWithTx(Long companyId, Long userId, Long commentId, Integer topFlag) throws BusinessException;
    

    /**
     *  评论人回复
     * @param productCommentReapleInputVO
     * @param commentId
     * @param user
     * @throws BusinessException
     */
    public boolean replyMPCommentWithTx(UserInfo user, Long commentId,MPCommentReplyInputVO productCommentReapleInputVO) throws BusinessException;

    /**
     *  编辑商品操作
     * @param companyId
     * @param userId
     * @param commentId
     * @param hideFlag
     * @throws BusinessException
     */
    public boolean canEditWithTx(Long companyId, Long userId, Long commentId,Integer hideFlag) throws BusinessException;


    /**
     * 校验该评论是否可回复
     *
     * @param mpCommentReviewInputVO
     * @return
     * @throws BusinessException
     */
    public Boolean checkCommentByfilterArgsWithTx(MPCommentReviewInputVO mpCommentReviewInputVO) throws BusinessException;

    /**
     * 评论人看见批量隐藏回复/显示回复
     *
     * @param companyId
     * @param userId
     * @param commentIdList
     * @param whiteList
     * @param isSee
     * @param message
     * @return
     * @throws BusinessException
     */
    public boolean batchSetIsCommentatorSeeWithTx(Long companyId, Long userId, List<Long> commentIdList, List<Long> whiteList,Integer isSee,String message) throws BusinessException;

}

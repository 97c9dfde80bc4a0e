package com.calvatro.social.business.read.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.page.PageResult;
import com.calvatro.social.model.po.ext.SnsMerchantProductCommentExt;
import com.calvatro.social.model.vo.sns.BaseBasicsComment;
import com.calvatro.social.model.vo.sns.MPCommentReplyInputVO;
import com.calvatro.social.model.vo.sns.MPCommentReplyOutputVO;
import com.calvatro.social.model.vo.sns.MPCommentReviewInputVO;
import com.calvatro.social.model.vo.sns.MPCommentReviewOutputVO;

/**
 * 晒单管理
 *
 *
 */
public interface SnsMPCommentReviewReadManage {

	/**
	 * 获取晒单列表
	 * @param companyId,userId,mpCommentReviewInputVO
	 **/
	public PageResult<BaseBasicsComment> initMPCommentReview(Long companyId,Long userId,MPCommentReviewInputVO mpCommentReviewInputVO) throws BusinessException;
	
	/**
	 * 获取回复晒单列表
	 * @param companyId,userId,mpCommentReplyInputVO
	 **/
	public PageResult<MPCommentReplyOutputVO> queryMPCommentReply(Long companyId,Long userId,MPCommentReplyInputVO mpCommentReplyInputVO)throws BusinessException;

	/**
	 * 获取晒单最后回复
	 * @param mpCommentId
	 **/
	public MPCommentReplyOutputVO queryMPCommentLastReply(Long mpCommentId);
	
	/**
	 * 根据ID查询具体评论内容
	 * @param companyId,userId,commentId
	 **/
	public MPCommentReviewOutputVO queryMPCommentReviewById(Long companyId,Long userId, Long commentId)throws BusinessException;

	/**
	 * 该订单下的评论id，如果没有则创建返回新的
	 * @param mcId,mId,orderId
	 * @return
	 */
	public SnsMerchantProductCommentExt queryMPCommentDetailById(Long mcId, Long mId, long orderId);
}

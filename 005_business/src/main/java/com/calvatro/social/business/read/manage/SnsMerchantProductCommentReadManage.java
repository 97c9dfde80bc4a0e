/*
 * Declares reads over merchant product comments: lists for a product and for adding a comment on
 * an order, a paged list, and conversion of a paged comment list into a paged picture list. It
 * also covers a single comment by id and a user-specific id list for given comment ids.
 */
package com.calvatro.social.business.read.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.page.PageResult;
import com.calvatro.social.model.vo.output.product.SocialMpCommentPicOutputVO;
import com.calvatro.social.model.vo.sns.MpCommentInputVO;
import com.calvatro.social.model.vo.sns.MpCommentVO;
import com.calvatro.social.model.vo.sns.UserMPCommentOutputVO;

import java.util.List;

/**
 * 商品评论管理
 *
 *
 */
public interface SnsMerchantProductCommentReadManage {

	/**
	 * 获取列表
	 * @param language,companyId,mpId,status,userId
	 **/
	public List<UserMPCommentOutputVO> initMPComment(String language,Long companyId,Long mpId,Long status, String userId	)throws BusinessException;

	/**
	 * 申请单获取评论列表
	 * @param companyId,mpCommentInputVO
	 **/
	public PageResult<MpCommentVO> getMPComment(Long companyId, MpCommentInputVO mpCommentInputVO,String commentReviewUrl)throws BusinessException;

	/**
	 * 初始化商品评论
	 * @param language,companyId,mpId,orderId
	 **/
	public List<UserMPCommentOutputVO> initAddMPComment(String language,Long companyId,Long mpId,Long orderId)throws BusinessException;

	/**
	 * 将FastDFS地址转换为实际图片地址
	 * @param list
	 **/
	public PageResult<SocialMpCommentPicOutputVO> getPicList(PageResult<MpCommentVO> list) throws BusinessException;

	/**
	 *  根据commentId查询单个评论
	 * @param commentId
	 * @return
	 * @throws BusinessException
	 */
	public MpCommentVO getMPCommentById(Long commentId) throws BusinessException;

	/**
	 * Takes candidate comment ids and a user id and returns a list of Long ids. Unlike every other
	 * method here, it declares no throws clause.
	 */
	List<Long> getSelfLikeIdByUserId(List<Long> commentIds,Long userId);
}

/*
 * Declares user-side product comment writes: saving a comment, saving an appended comment, editing
 * a comment by its id, and updating like counts from a SnsMerchantProductCommentExtendDTO.
 */
package com.calvatro.social.business.write.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.model.dto.SnsMerchantProductCommentExtendDTO;
import com.calvatro.social.model.vo.sns.UserAddMPCommentInputVO;
import com.calvatro.social.model.vo.sns.UserMPCommentInputVO;
import com.calvatro.user.client.model.dto.UserInfo;

import java.sql.SQLException;

/**
 * Only saveMPCommentWithTx also declares SQLException, so its callers must handle that as well as
 * BusinessException; updateUpNumWithTx declares no checked exception at all.
 */
public interface SnsMerchantProductCommentWriteManage {

	/**
	 * 用户保存普通商品评论
	 * @param companyId
	 * @param userId
	 * @param user
	 * @param snsMerchantProductCommentInputVO
	 * @return
	 * @throws BusinessException
	 */
	public boolean saveMPCommentWithTx(Long companyId, Long userId, UserInfo user, UserMPCommentInputVO snsMerchantProductCommentInputVO) throws BusinessException, SQLException;

	/**
	 *  保存普通商品追加评论
	 */
	public boolean saveAddMPCommentWithTx(Long companyId, Long userId, UserInfo user, UserAddMPCommentInputVO userCommentInputVO)
			throws BusinessException;

	/**
	 * 用户编辑评论
	 */
	public boolean updateMPCommentWithTx(UserInfo user, Long commentId, UserMPCommentInputVO snsMerchantProductCommentInputVO) throws BusinessException;


	/**
	 * 点赞记录处理
	 * @param comment
	 * @return
	 */
	public boolean updateUpNumWithTx(SnsMerchantProductCommentExtendDTO comment);

}

package com.calvatro.social.business.read.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.model.vo.SocialLikeInputApiVo;
import com.calvatro.social.model.vo.SocialLikeOutputApiVo;

/**
 * 文章模块中点赞功能接口类
 *
 *
 */
public interface SocialLikeReadManage {


	/**
	 * 点赞检查接口
	 *
	 * @param companyId
	 * @param socialLikeInputApiVo
	 * @return
	 * @throws BusinessException
	 */
	public SocialLikeOutputApiVo checkLikes(Long companyId, SocialLikeInputApiVo socialLikeInputApiVo) throws BusinessException;

	/**
	 * 查询点赞
	 * @param inputApiVo
	 * @return
	 * @throws BusinessException
	 */
	public SocialLikeOutputApiVo queryRefLikes(SocialLikeInputApiVo inputApiVo) throws BusinessException;


}

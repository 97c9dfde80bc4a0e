package com.calvatro.social.business.read.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.page.PageResult;
import com.calvatro.social.model.vo.sns.VlProductsInVO;
import com.calvatro.social.model.vo.sns.VlProductsVO;

/**
 * 频道-商品管理
 *
 *
 */
public interface SnsVlProductsReadManage {

	/**
	 * 查询频道-商品列表
	 * @param vlProductsInVO
	 * @return
	 * @throws BusinessException
	 */
	public PageResult<VlProductsVO> findListByVO(VlProductsInVO vlProductsInVO) throws BusinessException;

	
}

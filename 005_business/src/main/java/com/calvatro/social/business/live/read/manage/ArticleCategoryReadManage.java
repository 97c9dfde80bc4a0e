/*
 * Declares reads of article categories scoped by a company id and a filter object, returning a
 * full list, a page, or one category.
 */
package com.calvatro.social.business.live.read.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.page.PageResult;
import com.calvatro.social.model.live.vo.ArticleCategoryVO;

import java.util.List;

public interface ArticleCategoryReadManage {

	public List<ArticleCategoryVO> getArticleCategoryList(Long companyId,ArticleCategoryVO articleCategoryVO) throws BusinessException;

	public PageResult<ArticleCategoryVO> getArticleCategoryPageList(Long companyId,ArticleCategoryVO articleCategoryVO) throws BusinessException;

	/**
	 * Takes the same company and filter arguments as the list forms but yields one category.
	 */
	public ArticleCategoryVO getArticleCategoryVO(Long companyId,ArticleCategoryVO articleCategoryVO) throws BusinessException;
}

/*
 * Declares company-scoped writes for article styles: create and update take an ArticleCategoryVO,
 * update and delete take an id, and every method returns a Boolean.
 */
package com.calvatro.social.business.live.write.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.model.live.vo.ArticleCategoryVO;

public interface ArticleStyleWriteManage {

	public Boolean createArticleStyleWithTx(Long companyId, ArticleCategoryVO vo) throws BusinessException;
	public Boolean updateArticleStyleWithTx(Long companyId, Long articleStyleId, ArticleCategoryVO vo) throws BusinessException;

	public Boolean deleteArticleStyleWithTx(Long companyId, Long id) throws BusinessException;

}

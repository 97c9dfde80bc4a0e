/*
 * Declares article writes: single-record create, update and delete, ApiResponse-wrapped create and
 * update from ArticleInputVO, two variants of deleting by ArticleIdsVO, top and publish toggles,
 * and a company-scoped review. It also declares a lookup by id, a count, a detail view, and an
 * update by example that works on persistence objects rather than VOs.
 */
package com.calvatro.social.business.live.write.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.model.example.SnsArticlePOExample;
import com.calvatro.social.model.live.po.SnsArticlePO;
import com.calvatro.social.model.live.vo.ArticleIdsVO;
import com.calvatro.social.model.live.vo.ArticleInputVO;
import com.calvatro.social.model.live.vo.ArticleQueryVO;
import com.calvatro.social.model.live.vo.ArticleVO;

public interface ArticleWriteManage {

	public ArticleVO findByID(Long id)throws BusinessException;

	public Long createArticleWithTx(ArticleVO vo) throws BusinessException;

	public int updateArticleWithTx(ArticleVO vo) throws BusinessException;

	/**
	 * Counts articles matching an ArticleQueryVO, returned as a primitive int.
	 */
	public int articleCount(ArticleQueryVO articleQueryVO) throws BusinessException;
	
	public int deleteArticleWithTx(Long id) throws BusinessException;
	
	public ApiResponse<ArticleVO> createArticleByVOWithTx(ArticleInputVO articleInputVO)throws BusinessException;

	public ApiResponse<ArticleVO> updateArticleByVOWithTx(ArticleInputVO articleInputVO)throws BusinessException;

	public int deleteListWithTx(ArticleIdsVO ids)throws BusinessException;
	
	/**
	 * Shares input and return types with deleteListWithTx, as deleteArticleList2WithTx does with
	 * deleteArticleListWithTx.
	 */
	public int  deleteList2WithTx(ArticleIdsVO ids)throws BusinessException;
	
	public ApiResponse<Integer> deleteArticleListWithTx(ArticleIdsVO ids)throws BusinessException;

	public ApiResponse<Integer> deleteArticleList2WithTx(ArticleIdsVO ids)throws BusinessException;
	
	public ApiResponse<ArticleVO> topArticleWithTx(ArticleInputVO articleInputVO) throws BusinessException;
	
	public ApiResponse<ArticleVO> cancelTopArticleWithTx(ArticleInputVO articleInputVO) throws BusinessException;
	
	public ApiResponse<ArticleVO> publishArticleWithTx(ArticleInputVO articleInputVO)throws BusinessException;
	
	public ApiResponse<ArticleVO> cancelPublishArticleWithTx(ArticleInputVO articleInputVO)throws BusinessException;
	
	public ApiResponse<ArticleVO> articleDetailWithTx(ArticleVO articleVO) throws BusinessException;
	
	/**
	 * Returns a primitive boolean and, unlike its neighbours, has no WithTx suffix.
	 */
	public boolean setPointMain(ArticleVO articleVO) throws BusinessException;

	/**
	 * Takes a persistence object and a criteria example directly, unlike the VO-based methods, and
	 * returns an int.
	 */
	public int updateArticlebyExampleWithTx(SnsArticlePO po, SnsArticlePOExample example) throws BusinessException;

	/**
	 * The company id is declared final, and the outcome is reported as a primitive boolean.
	 */
	public boolean reviewArticleWithTx(final Long companyId, ArticleIdsVO articleIdsVO)throws BusinessException;
}

/*
 * Declares article reads: filtered pages, lookup by id, detail and share views, a user looked up
 * within a company, and category listings. Some results come wrapped in ApiResponse, others bare.
 */
package com.calvatro.social.business.live.read.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.page.PageResult;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.model.live.vo.ArticleCategoryOutputVO;
import com.calvatro.social.model.live.vo.ArticleOutPutVO;
import com.calvatro.social.model.live.vo.ArticleQueryVO;
import com.calvatro.social.model.live.vo.ArticleVO;
import com.calvatro.social.model.vo.sns.UserOutputVO;

import java.util.List;

public interface ArticleReadManage {
	
	public PageResult<ArticleVO> findListByVO(ArticleQueryVO articleQueryVO) throws BusinessException;
	
	public ArticleVO findByID(Long id)throws BusinessException;
	
	public ApiResponse<PageResult<ArticleVO>> findArticleList(ArticleQueryVO articleQueryVO)throws BusinessException;
	
	public ApiResponse<ArticleVO> articleDetail(ArticleVO articleVO) throws BusinessException;
	
	/**
	 * Both ids are required inputs, and the user comes back as a UserOutputVO inside an
	 * ApiResponse.
	 */
	public ApiResponse<UserOutputVO> getUser(Long userId, Long companyId) throws BusinessException;
	
	public ApiResponse<ArticleOutPutVO> getShareArticle(ArticleQueryVO articleQueryVO) throws BusinessException;
	
	/**
	 * Returns a plain String rather than an ApiResponse, keyed by user and company.
	 */
	public String getArticleShow(Long userId, Long companyId) throws BusinessException;

    /**
     * The only method here that declares no BusinessException, and it yields output objects rather
     * than ArticleCategoryVO.
     */
    public List<ArticleCategoryOutputVO> getArticleCategoryList(Long companyId);
}

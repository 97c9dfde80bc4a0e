/*
 * Serves read-side article operations: paged article queries built from an optional-field query
 * object, lookups by primary key, author display info, share payloads and category lists.
 * findListByVO turns each non-null filter into one condition on a single example object, runs a
 * select and a count against that example, and copies each row into a view object; findArticleList
 * wraps that result in an ApiResponse. articleDetail and getShareArticle both go through findByID.
 * The share link and the detail URL start with the website domain read from the
 * "frontBasicSetting" page config, which is parsed as JSON. Not-found cases still return SUCCESS
 * responses, only without data, and log the input.
 */
package com.calvatro.social.business.live.read.manage.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.page.PageResult;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.social.business.live.read.manage.ArticleReadManage;
import com.calvatro.social.business.mybatis.read.dao.SnsArticleDAO;
import com.calvatro.social.business.read.manage.UserInfoReadManage;
import com.calvatro.social.business.share.write.manage.ShareWriteManageSocial;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.ManageOperation;
import com.calvatro.social.business.utils.SocialStringBufferUtils;
import com.calvatro.social.model.example.SnsArticlePOExample;
import com.calvatro.social.model.live.po.SnsArticlePO;
import com.calvatro.social.model.live.po.ext.ArticleCategoryPO;
import com.calvatro.social.model.live.vo.ArticleCategoryOutputVO;
import com.calvatro.social.model.live.vo.ArticleIdsVO;
import com.calvatro.social.model.live.vo.ArticleOutPutVO;
import com.calvatro.social.model.live.vo.ArticleQueryVO;
import com.calvatro.social.model.live.vo.ArticleVO;
import com.calvatro.social.model.remote.osc.FrontBasicSettingDTO;
import com.calvatro.social.model.share.vo.ShareCodeVO;
import com.calvatro.social.model.vo.sns.UserInputVO;
import com.calvatro.social.model.vo.sns.UserOutputVO;
import com.calvatro.social.utils.I18nUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service("articleReadManage")
public class ArticleReadManageImpl implements ArticleReadManage {

	private static final Logger logger = LoggerFactory.getLogger(ArticleReadManage.class);

	// 排序子句只允许列名、逗号、点和空白，防止SQL注入
	private static final Pattern SAFE_ORDER_BY = Pattern.compile("^[A-Za-z0-9_.,\\s]+$");

	@Autowired
	private SnsArticleDAO snsArticleDAO;
	
	@Autowired
	private UserInfoReadManage userInfoReadManage;
	
	@Autowired
	private ShareWriteManageSocial shareWriteManageSocial;
	
    /**
     * Supplies the frontBasicSetting JSON string whose website domain starts every share and
     * detail link built below.
     */
    @Autowired
    private PageInfoManager pageInfoManager;

	/** 
	 * 用途  根据基础查询条件查询文章列表
	 */
	@Override
	public PageResult<ArticleVO> findListByVO(ArticleQueryVO inputVO) throws BusinessException {
		// checkParameters asserts inputVO is non-null, so a null query fails here with Spring's
		// IllegalArgumentException; QUERY requires no further field.
		checkParameters(inputVO, ManageOperation.QUERY);

		PageResult<ArticleVO> pageResult = new PageResult<ArticleVO>();

		SnsArticlePOExample example = new SnsArticlePOExample();
		
		//置顶，按时间发布时间倒序排,新创建的靠前
		if(null != inputVO.getOrderByClause()&&inputVO.getOrderByClause().length()>0
				&& SAFE_ORDER_BY.matcher(inputVO.getOrderByClause()).matches()){
			// The caller's ordering is appended after is_top desc, so pinned articles always sort
			// first; e.g. "title asc" becomes " is_top desc, title asc".
			example.setOrderByClause(" is_top desc, "+inputVO.getOrderByClause());
		}else{
			// Used when the clause is null, empty or rejected by SAFE_ORDER_BY: pinned first, then
			// newest first publish time, then newest creation time.
			example.setOrderByClause(" is_top desc, first_publish_time desc, create_time desc ");
		}
		SnsArticlePOExample.Criteria criteria = example.createCriteria();
		if(inputVO != null) {
			if(inputVO.getId() != null) {
				criteria.andIdEqualTo(inputVO.getId());
			}

			// Only the ArticleIdsVO subtype carries id and status lists; empty or null lists are
			// skipped, so no IN condition is added for them.
			if(inputVO instanceof ArticleIdsVO) {
				ArticleIdsVO vo = (ArticleIdsVO)inputVO;
				if(vo.getIds() != null && vo.getIds().size() > 0) {
					criteria.andIdIn(vo.getIds());
				}
				if(vo.getStatusList() != null && vo.getStatusList().size() > 0){
					criteria.andStatusIn(vo.getStatusList());
				}
			}

			if(inputVO.getCompanyId() != null) {
				criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
			}			
			
			if(inputVO.getTitle() != null) {
				criteria.andTitleEqualTo(inputVO.getTitle());
			}
			
			if(inputVO.getType() != null) {
				criteria.andTypeEqualTo(inputVO.getType());
			}
			
			if(inputVO.getCreateUserid() != null) {
				criteria.andCreateUseridEqualTo(inputVO.getCreateUserid());
			}
			
			if(inputVO.getStatus() != null) {
				criteria.andStatusEqualTo(inputVO.getStatus());
			}
			
			if(inputVO.getIsTop() != null) {
				criteria.andIsTopEqualTo(inputVO.getIsTop());
			}
			
			if(inputVO.getIsAvailable() != null) {
				criteria.andIsAvailableEqualTo(inputVO.getIsAvailable());
			}
			
			if(inputVO.getCategoryId() != null) {
				criteria.andCategoryIdEqualTo(inputVO.getCategoryId());
			}
			
			// Substring match: the text is wrapped in % on both sides, so "sale" matches any title
			// containing it, unlike the exact title filter above.
			if(inputVO.getTitleQuery() != null) {
				criteria.andTitleLike("%"+inputVO.getTitleQuery()+"%");
			}
			
			if(inputVO.getTypeNameQuery() != null) {
				criteria.andTypeNameLike("%"+inputVO.getTypeNameQuery()+"%");
			}
			
			if(inputVO.getCreateNameQuery() != null) {
				criteria.andCreateUsernameLike("%"+inputVO.getCreateNameQuery()+"%");
			}
			
			if(inputVO.getReview() != null) {
				criteria.andReviewEqualTo(inputVO.getReview());
			}
			
			// Empty strings count as absent. A non-empty value must be "yyyy-MM-dd HH:mm:ss" or
			// stringForDate throws a business exception with code 020022; both bounds are
			// inclusive.
			if(inputVO.getCreateTimeStartStr() != null && !"".equals(inputVO.getCreateTimeStartStr())) {
				criteria.andCreateTimeGreaterThanOrEqualTo(stringForDate(inputVO.getCreateTimeStartStr()));
			}

			if(inputVO.getCreateTimeEndStr() != null && !"".equals(inputVO.getCreateTimeEndStr())) {
				criteria.andCreateTimeLessThanOrEqualTo(stringForDate(inputVO.getCreateTimeEndStr()));
			}
			
			// Paging applies only when both page number and page size are non-zero; otherwise
			// every matching row is selected. The offset comes from initLimitStart on the query
			// object.
			if(inputVO.getPageNo() != 0 && inputVO.getPageSize() != 0) {
				example.setOffset(inputVO.initLimitStart().longValue());
				example.setLimit(inputVO.getPageSize());
			}
		}


		List<SnsArticlePO> poList = snsArticleDAO.selectByExample(example);

		// The count uses the same example as the select, so its filters match the listed rows.
		long total = snsArticleDAO.countByExample(example);
		// The long total is narrowed to int through its string form; NumberUtils.toInt yields 0
		// when the text does not parse as an int, e.g. a count above Integer.MAX_VALUE.
		int i = NumberUtils.toInt(String.valueOf(total),0);

		List<ArticleVO> voList = new ArrayList<ArticleVO>(poList.size());
		if(null != poList && poList.size() > 0){
			for(SnsArticlePO po : poList){
				ArticleVO vo = new ArticleVO();
				// Properties are copied by matching name and type; fields present only on
				// ArticleVO stay at their defaults.
				BeanUtils.copyProperties(po, vo);
				voList.add(vo);
			}
		}
		pageResult.setListObj(voList);
		pageResult.setTotal(i);
		return pageResult;
	}

	/**
	 * 检查输入输出参数
	 * @param inputVO
	 * @param type
	 * @return
	 * @throws RuntimeException
	 */
	private static boolean checkParameters(ArticleQueryVO inputVO, ManageOperation type) {
		// Messages are translated through I18nUtils before the check; Assert throws
		// IllegalArgumentException when the value is null.
		Assert.notNull(inputVO, I18nUtils.translate("\u8f93\u5165\u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a"));

		// Only DELETE and UPDATE require an id. The method always returns true, so callers depend
		// on the thrown exception rather than the return value.
		if (type==ManageOperation.DELETE || type==ManageOperation.UPDATE) {
			Assert.notNull(inputVO.getId(),"ID" + I18nUtils.translate("\u4e0d\u80fd\u4e3a\u7a7a"));
		}
		if (type==ManageOperation.CREATE) {

		}
		return true;
	}

	/**
	 * 获取帖子列表
	 * @param inputVO
	 * @return
	 * @throws BusinessException
	 */
	@Override
	public ApiResponse<PageResult<ArticleVO>> findArticleList(ArticleQueryVO inputVO) throws BusinessException {
		PageResult<ArticleVO> pageResult = this.findListByVO(inputVO);
		// findListByVO always sets a list, possibly empty, so an empty search still returns a page
		// with total 0 and the log line below is not reached in that case.
		if (pageResult!=null && pageResult.getListObj()!=null) {
			return new ApiResponse<PageResult<ArticleVO>>(ApiResponse.Status.SUCCESS, pageResult);
		}
		logger.info("\u672a\u627e\u5230\u5bf9\u5e94\u7684\u6587\u7ae0\u5217\u8868, inputVO={}", JSON.toJSONString(inputVO));
		return new ApiResponse<PageResult<ArticleVO>>(ApiResponse.Status.SUCCESS);
	}

	/**
	 * 获取帖子详细
	 * @param inputVO
	 * @return
	 * @throws BusinessException
	 */
	@Override
	public ApiResponse<ArticleVO> articleDetail(ArticleVO inputVO) throws BusinessException {
		ArticleVO articleVO = this.findByID(inputVO.getId());
		if (articleVO!=null) {
			return new ApiResponse<ArticleVO>(ApiResponse.Status.SUCCESS, articleVO);
		}
		// A missing article yields a SUCCESS response with no data rather than an error.
		logger.info("\u672a\u627e\u5230\u5bf9\u5e94\u7684\u6587\u7ae0, inputVO={}", JSON.toJSONString(inputVO));
		return new ApiResponse<ArticleVO>(ApiResponse.Status.SUCCESS);
	}

	/**
	 * 根据ID获取帖子
	 * @param id
	 * @return
	 * @throws BusinessException
	 */
	@Override
	public ArticleVO findByID(Long id) throws BusinessException {
		SnsArticlePOExample example = new SnsArticlePOExample();
		// Returns a new ArticleVO filled from the matching row, or null when no row has this id.
		SnsArticlePO po = snsArticleDAO.selectByPrimaryKey(id);
		if(po != null) {
			ArticleVO vo = new ArticleVO();
			BeanUtils.copyProperties(po, vo);
			return vo;
		}
		return null;
	}

	/**
	 * 获取用户信息
	 * @param userId
	 * @param companyId
	 * @return
	 * @throws BusinessException
	 */
	@Override
	public ApiResponse<UserOutputVO> getUser(Long userId, Long companyId) throws BusinessException {
		UserInputVO userInputVO = new UserInputVO();
		userInputVO.setUserId(userId);
		userInputVO.setCompanyId(companyId);
		List<UserOutputVO> list = userInfoReadManage.getUserBaseInfo(userInputVO);
		if (!CollectionUtils.isEmpty(list)) {
			UserOutputVO userOutputVO = new UserOutputVO();
			// Only the first returned user is used; the nickname falls back to the username when
			// null, and only nickname and head picture are copied out.
			userOutputVO.setNickname(list.get(0).getNickname()!=null?list.get(0).getNickname() : list.get(0).getUsername());
			userOutputVO.setHeadPicUrl(list.get(0).getHeadPicUrl());
			return new ApiResponse<UserOutputVO>(ApiResponse.Status.SUCCESS, userOutputVO);
		}
		logger.info("\u672a\u627e\u5230\u5bf9\u5e94\u7684\u7528\u6237\u4fe1\u606f, userId={}, companyId={}", userId, companyId);
		return new ApiResponse<UserOutputVO>(ApiResponse.Status.SUCCESS);
	}

	public Date stringForDate(String dateStr) {
		// A new formatter is built on every call; parse failures are wrapped into a
		// BusinessException with code 020022 and no message arguments.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date date = sdf.parse(dateStr);
			return date;
		} catch (ParseException e) {
			throw OdyExceptionFactory.businessException(e, "020022", new Object[0]);
		}
	}

	/**
	 * 用途 获取分享文章
	 */
	@Override
	public ApiResponse<ArticleOutPutVO> getShareArticle(ArticleQueryVO inputVO) throws BusinessException {
		ArticleVO articleVO = this.findByID(inputVO.getId());
		if (articleVO!=null) {
			// A missing or zero content count defaults to 25 characters of plain-text summary; the
			// value is written back onto the caller's inputVO.
			if (inputVO.getContentCount() == null || inputVO.getContentCount() == 0){
                inputVO.setContentCount(25);
            }
			ArticleOutPutVO articleOutPutVO = new ArticleOutPutVO();
			BeanUtils.copyProperties(articleVO, articleOutPutVO);
			/*	生成分享链接 */
	        String frontBasicSetting = pageInfoManager.getStringByKey("frontBasicSetting");
	        FrontBasicSettingDTO resultData = JSON.parseObject(frontBasicSetting, FrontBasicSettingDTO.class);
			// The link is the website domain from the frontBasicSetting page config, plus
			// /share.html?type=5&paramId=<article id>&distributorId=. distributorId is left with
			// no value.
			StringBuilder shareUrl = new StringBuilder(resultData.getWebsiteDomain());
			shareUrl.append("/share.html");
			shareUrl.append("?type=5&paramId=");
			shareUrl.append(articleVO.getId());
			shareUrl.append("&distributorId=");
			// A share code is created for the sharing user and company. When none comes back the
			// link is still returned without the shareCode parameter and the failure is logged.
			// E.g. article 42 with code abc gives
			// <domain>/share.html?type=5&paramId=42&distributorId=&shareCode=abc.
			ShareCodeVO shareCodeVO = shareWriteManageSocial.createShareCodeWithTx(inputVO.getShareUserId(), inputVO.getCompanyId());
		    if(shareCodeVO != null && shareCodeVO.getShareCode() != null){
		    	shareUrl.append("&shareCode=");
		    	shareUrl.append(shareCodeVO.getShareCode());
		    }else{
		    	logger.error("Failed to get share code for user " + inputVO.getShareUserId());
		    }
			articleOutPutVO.setLinkUrl(shareUrl.toString());

			// The article is read again by the same id; its share picture, when set, becomes the
			// share image URL, otherwise the copied value from articleVO stays.
			ArticleVO artic = this.findByID(inputVO.getId());
			/* 获取文章的缩略图，分享图 */
			if(null != artic  && null !=artic.getSharePic()){
				articleOutPutVO.setSharePicUrl(artic.getSharePic());
			}
			
			if(articleVO.getContent() != null){
				//去掉full_text中的所有图片，去掉所有html标签，去掉所有空格，截取规定长度数目的文字返回
				StringBuffer sb = new StringBuffer(articleVO.getContent());
				// Calls removePicImg once per pass while the literal "<img src=" text is still in
				// the buffer, so the loop ends only when that text no longer occurs.
				while(sb.indexOf("<img src=" ) > -1){
					SocialStringBufferUtils.removePicImg(sb);
				}
				// After images, remaining HTML tags are stripped, then spaces, each step working
				// on a fresh buffer built from the previous result.
				String newContent = SocialStringBufferUtils.removeHtml(sb);
				sb = new StringBuffer(newContent);
				newContent = SocialStringBufferUtils.removeSpace(sb);
                // Truncates to contentCount characters: a 40-character cleaned text with the
                // default 25 returns its first 25 characters; shorter text is returned whole.
                if(newContent.length() > inputVO.getContentCount()){
                    articleOutPutVO.setContent(newContent.substring(0, inputVO.getContentCount()));
                } else {
                    articleOutPutVO.setContent(newContent);
                }
			}
			return new ApiResponse<ArticleOutPutVO>(ApiResponse.Status.SUCCESS, articleOutPutVO);
		}
		logger.info("\u672a\u627e\u5230\u5206\u4eab\u7684\u6587\u7ae0, inputVO={}", JSON.toJSONString(inputVO));
		return new ApiResponse<ArticleOutPutVO>(ApiResponse.Status.SUCCESS);
	}

    /**
     * 根据文章id获取详情页url
     * @param articleId
     * @param companyId
     * @return
     */
    @Override
    public String getArticleShow(Long articleId, Long companyId) {
        String frontBasicSetting = pageInfoManager.getStringByKey("frontBasicSetting");
        FrontBasicSettingDTO resultData = JSON.parseObject(frontBasicSetting, FrontBasicSettingDTO.class);
        // For article 7 this gives <domain>/my/market-article-detail.html?id=7; companyId does not
        // affect the result.
        return resultData.getWebsiteDomain()+"/my/market-article-detail.html?id="+articleId;
    }

    /**
     * 获取文章的分类名称
     * @param companyId
     * @return
     */
	@Override
	public List<ArticleCategoryOutputVO> getArticleCategoryList(Long companyId) {
		// A null company id returns null rather than an empty list; null is also returned when the
		// DAO finds no categories, so callers must handle null.
		if(null == companyId){
			return null;
		}
		SnsArticlePO snsArticlePo = new SnsArticlePO();
		snsArticlePo.setCompanyId(companyId);
		List<ArticleCategoryPO> articleCategoryPoList = snsArticleDAO.getArticleCategoryPOList(snsArticlePo);
		if(null != articleCategoryPoList && articleCategoryPoList.size() > 0){
			List<ArticleCategoryOutputVO> articleCategoryOutputVoList = new ArrayList<>();
			for(ArticleCategoryPO po : articleCategoryPoList ){
				ArticleCategoryOutputVO vo = new ArticleCategoryOutputVO();
				// Each category row is copied by property name into a new output object, keeping
				// the DAO's row order.
				BeanUtils.copyProperties(po, vo);
				articleCategoryOutputVoList.add(vo);
			}
			return articleCategoryOutputVoList;
		}
		return null;
	}

}

/*
 * Read side for articles. findListByVO turns an ArticleQueryVO into a SnsArticlePOExample with
 * pinned articles first, optional filters and paging, then copies the rows into ArticleVOs along
 * with a total count. findArticleList and articleDetail wrap these results in ApiResponse objects
 * that report SUCCESS even when nothing is found. getShareArticle builds a share link from the
 * site domain stored in the frontBasicSetting page setting, appends a share code issued for the
 * sharing user, and shortens the article body to a plain-text excerpt. The remaining methods
 * return a user's display name and avatar, an article detail URL, and a company's article
 * categories.
 */
package com.calvatro.social.business.impl;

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

	// 排序子句只允许列名、逗号、空白和 asc/desc 之类的单词
	private static final Pattern ORDER_BY_PATTERN = Pattern.compile("[A-Za-z0-9_.,\\s]+");
	
	@Autowired
	private SnsArticleDAO snsArticleDAO;
	@Autowired
	private UserInfoReadManage userInfoReadManage;
	@Autowired
	private ShareWriteManageSocial shareWriteManageSocial;
	@Autowired
	private PageInfoManager pageInfoManager;
    
    @Override
	public PageResult<ArticleVO> findListByVO(ArticleQueryVO inputVO) throws BusinessException {
        validateQueryInput(inputVO, ManageOperation.QUERY);
        PageResult<ArticleVO> pageResult = new PageResult<ArticleVO>();
        SnsArticlePOExample example = new SnsArticlePOExample();
				
		// matches() requires the entire clause to fit the pattern. The caller's clause is appended
		// after is_top desc, so pinned articles still sort first whatever order is requested.
		if(null != inputVO.getOrderByClause() && inputVO.getOrderByClause().length() > 0
				&& ORDER_BY_PATTERN.matcher(inputVO.getOrderByClause()).matches()){
			example.setOrderByClause(" is_top desc, " + inputVO.getOrderByClause() );
		} else {
			example.setOrderByClause(" is_top desc, first_publish_time desc, create_time desc ");
		}

        SnsArticlePOExample.Criteria criteria = example.createCriteria();
        if (inputVO != null) {
            if (inputVO.getId() != null)
                criteria.andIdEqualTo(inputVO.getId());
            // The id list and status list filters exist only on the ArticleIdsVO subtype. A null
            // or empty list adds no condition instead of an IN with no values.
            if (inputVO instanceof ArticleIdsVO) {
            	ArticleIdsVO vo = (ArticleIdsVO)inputVO;
            	if(vo.getIds() != null && vo.getIds().size() > 0){
            		criteria.andIdIn(vo.getIds());
            	}
            	if (vo.getStatusList() != null && vo.getStatusList().size() > 0){
            		criteria.andStatusIn(vo.getStatusList());
            	}
            }
            if (inputVO.getCompanyId() != null)
                criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
            if (inputVO.getTitle() != null)
                criteria.andTitleEqualTo(inputVO.getTitle());
            if (inputVO.getType() != null)
                criteria.andTypeEqualTo(inputVO.getType());
            if (inputVO.getCreateUserid() != null)
                criteria.andCreateUseridEqualTo(inputVO.getCreateUserid());
            if (inputVO.getStatus() != null)
                criteria.andStatusEqualTo(inputVO.getStatus());
            
            if (inputVO.getIsTop() != null)
                criteria.andIsTopEqualTo(inputVO.getIsTop());
            if (inputVO.getIsAvailable() != null)
                criteria.andIsAvailableEqualTo(inputVO.getIsAvailable());
            if (inputVO.getCategoryId() != null)
                criteria.andCategoryIdEqualTo(inputVO.getCategoryId());
            // Substring match: "news" becomes "%news%". Any % or _ inside the input keeps its LIKE
            // wildcard meaning.
            if (inputVO.getTitleQuery() != null) {
            	criteria.andTitleLike("%"+inputVO.getTitleQuery()+"%");
            }
            if (inputVO.getTypeNameQuery() != null)
                criteria.andTypeNameLike("%"+inputVO.getTypeNameQuery()+"%");
            if (inputVO.getCreateNameQuery() != null)
                criteria.andCreateUsernameLike("%"+inputVO.getCreateNameQuery()+"%");
            if (inputVO.getReview() != null)
                criteria.andReviewEqualTo(inputVO.getReview());
            
            // 查询条件的时间处理
            if (inputVO.getCreateTimeStartStr() != null && !"".equals(inputVO.getCreateTimeStartStr())) {
            	// Both bounds are inclusive and must follow "yyyy-MM-dd HH:mm:ss". A string that
            	// fails to parse aborts the whole query with the business exception from
            	// parseDateTime.
            	criteria.andCreateTimeGreaterThanOrEqualTo(parseDateTime(inputVO.getCreateTimeStartStr()));
            }
            if (inputVO.getCreateTimeEndStr() != null && !"".equals(inputVO.getCreateTimeEndStr())) {
            	criteria.andCreateTimeLessThanOrEqualTo(parseDateTime(inputVO.getCreateTimeEndStr()));
            }
        
            // Paging applies only when both pageNo and pageSize are nonzero, with the offset taken
            // from initLimitStart on the query VO; if either is 0, every matching row is returned.
            if(inputVO.getPageNo().intValue() != 0 && inputVO.getPageSize().intValue() != 0) {
            	example.setOffset((long) inputVO.initLimitStart().intValue());
            	example.setLimit(inputVO.getPageSize());
            }
            
        }
        List<SnsArticlePO> poList = snsArticleDAO.selectByExample(example);
		// The count goes through String.valueOf and NumberUtils.toInt, so whatever numeric type
		// the DAO returns becomes an int. Text that is not a valid int, such as a value beyond int
		// range, becomes 0.
		int totalCount = NumberUtils.toInt(String.valueOf(snsArticleDAO
				.countByExample(example)), 0);
		List<ArticleVO> voList = new ArrayList<ArticleVO>(poList.size());
		if (null != poList && poList.size() > 0) {
			for (SnsArticlePO po : poList) {
				ArticleVO vo = new ArticleVO();
				// Copies same-named properties with compatible types from the row into the VO.
				BeanUtils.copyProperties(po, vo);
				voList.add(vo);
			}
		}
		pageResult.setListObj(voList);
		pageResult.setTotal(totalCount);
        return pageResult;
    }

	/**
	 * Always returns true, because failures surface as IllegalArgumentException from Assert.
	 * findListByVO passes QUERY, so only the null check on the input applies there.
	 */
	private static boolean validateQueryInput(ArticleQueryVO inputVO, ManageOperation type) {
		Assert.notNull(inputVO, I18nUtils.translate("输入参数不能为空"));
		if (type == ManageOperation.DELETE || type == ManageOperation.UPDATE) {
			Assert.notNull(inputVO.getId(), "ID" + I18nUtils.translate("不能为空"));
		}
		if (type == ManageOperation.CREATE) {
		}
		return true;
	}
    
	@Override
	public ApiResponse<PageResult<ArticleVO>> findArticleList(ArticleQueryVO inputVO) throws BusinessException {
		PageResult<ArticleVO> pageResult = findListByVO(inputVO);
		// An empty list still counts as found here, since findListByVO sets a list on every
		// result, possibly empty.
		if (pageResult != null && pageResult.getListObj() != null) {
			return new ApiResponse<PageResult<ArticleVO>>(ApiResponse.Status.SUCCESS, pageResult);
		} else {
			logger.info("未找到对应的文章列表, inputVO={}", JSON.toJSONString(inputVO));
			// The not-found response still carries SUCCESS, just without data.
			return new ApiResponse<PageResult<ArticleVO>>(ApiResponse.Status.SUCCESS);
		}
	}
	
	@Override
	public ApiResponse<ArticleVO> articleDetail(ArticleVO inputVO) throws BusinessException {
		ArticleVO articleVO = findByID(inputVO.getId());
		if (articleVO != null) {
			return new ApiResponse<ArticleVO>(ApiResponse.Status.SUCCESS, articleVO);
		} else {
			logger.info("未找到对应的文章, inputVO={}", JSON.toJSONString(inputVO));
			return new ApiResponse<ArticleVO>(ApiResponse.Status.SUCCESS);
		}
	}

	@Override
	public ArticleVO findByID(Long id) throws BusinessException {
		SnsArticlePOExample example = new SnsArticlePOExample();
		// Direct primary-key lookup that returns null, rather than throwing, when no row exists.
		SnsArticlePO po = snsArticleDAO.selectByPrimaryKey(id);
		if (po != null) {
			ArticleVO vo = new ArticleVO();
			BeanUtils.copyProperties(po, vo);
			return vo;
		}
		return null;
	}
	
	@Override
	public ApiResponse<UserOutputVO> getUser(Long userId, Long companyId) throws BusinessException {
		UserInputVO userInputVO = new UserInputVO();
		userInputVO.setUserId(userId);
		userInputVO.setCompanyId(companyId);
		List<UserOutputVO> list = userInfoReadManage.getUserBaseInfo(userInputVO);
		if (!CollectionUtils.isEmpty(list)) {
			UserOutputVO userOutputVO = new UserOutputVO();
			// Only the first matching user is used. The nickname falls back to the username only
			// when it is null, so an empty nickname is kept.
			userOutputVO.setNickname(list.get(0).getNickname()!=null ? list.get(0).getNickname(): list.get(0).getUsername());
			userOutputVO.setHeadPicUrl(list.get(0).getHeadPicUrl());
			return new ApiResponse<UserOutputVO>(ApiResponse.Status.SUCCESS, userOutputVO);
		}
		logger.info("未找到对应的用户信息, userId={}, companyId={}", userId, companyId);
		return new ApiResponse<UserOutputVO>(ApiResponse.Status.SUCCESS);
	}
	
	/**
	 * A new SimpleDateFormat per call avoids sharing a formatter that is not thread-safe. Its
	 * default lenient parsing rolls out-of-range fields over instead of rejecting them.
	 */
	public Date parseDateTime(String dateStr){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		try {
			Date date = sdf.parse(dateStr);
			return date;
		} catch (ParseException e) {
			throw OdyExceptionFactory.businessException(e, "020022");
		}
	}

	@Override
	public ApiResponse<ArticleOutPutVO> getShareArticle(ArticleQueryVO inputVO) throws BusinessException {
		ArticleVO  articleVO  = findByID(inputVO.getId());
		if (articleVO != null) {
			// Defaults the excerpt length to 25 characters when none, or 0, is given.
			if(inputVO.getContentCount() == null || inputVO.getContentCount() == 0) {
				inputVO.setContentCount(25);
			}
			
			ArticleOutPutVO articleOutPutVO = new ArticleOutPutVO();
			BeanUtils.copyProperties(articleVO, articleOutPutVO);
			
			String str = pageInfoManager.getStringByKey("frontBasicSetting");
			FrontBasicSettingDTO resultData = JSON.parseObject(str,FrontBasicSettingDTO.class);
			
			// 构建分享链接地址
			StringBuilder shareUrl = new StringBuilder(resultData.getWebsiteDomain());
			shareUrl.append("/share.html");
			// Link has the form <domain>/share.html?type=5&paramId=<id>&distributorId=, with
			// distributorId left empty and shareCode appended only when one is issued.
			shareUrl.append("?type=5&paramId=");
			shareUrl.append(articleVO.getId());
			shareUrl.append("&distributorId=");
			
			// 请求获取邀请码
			ShareCodeVO shareCodeVO = shareWriteManageSocial.createShareCodeWithTx(inputVO.getShareUserId(), inputVO.getCompanyId());
			
			if(shareCodeVO != null && shareCodeVO.getShareCode() != null) {
				// 设置邀请码
				shareUrl.append("&shareCode=");
				shareUrl.append(shareCodeVO.getShareCode());
			} else {
				logger.error("Failed to get share code for user " + inputVO.getShareUserId());
			}

			articleOutPutVO.setLinkUrl(shareUrl.toString());
			
			//设置文章分享图片
			ArticleVO artic = this.findByID(inputVO.getId());
			if(null != artic && null != artic.getSharePic()){
				articleOutPutVO.setSharePicUrl(artic.getSharePic());	
			}
		

			// With null content, no excerpt is set on the output.
			if (articleVO.getContent() != null) {
				StringBuffer sb = new StringBuffer(articleVO.getContent());
				// Removes image tags one at a time until no "<img src=" remains, which depends on
				// each removePicImg call shortening the buffer.
				while (sb.indexOf("<img src=") > -1) {
					SocialStringBufferUtils.removePicImg(sb);
				}
				String newContent = SocialStringBufferUtils.removeHtml(sb);
				sb = new StringBuffer(newContent);
				newContent = SocialStringBufferUtils.removeSpace(sb);
				// The excerpt is the plain text after images, HTML and whitespace are stripped,
				// then cut to contentCount characters. For example, 40 characters with the default
				// 25 keeps the first 25.
				if (newContent.length() > inputVO.getContentCount()) {
					articleOutPutVO.setContent(newContent.substring(0, inputVO.getContentCount()));
				} else {
					articleOutPutVO.setContent(newContent);
				}
			}
			return new ApiResponse<ArticleOutPutVO>(ApiResponse.Status.SUCCESS, articleOutPutVO);
		}
		logger.info("未找到分享的文章, inputVO={}", JSON.toJSONString(inputVO));
		return new ApiResponse<ArticleOutPutVO>(ApiResponse.Status.SUCCESS);
	}

	@Override
	public String getArticleShow(Long articleId, Long companyId) {
		String str = pageInfoManager.getStringByKey("frontBasicSetting");
		FrontBasicSettingDTO resultData = JSON.parseObject(str,FrontBasicSettingDTO.class);
		// The URL is the configured website domain, followed by the article detail page path and
		// the article id as its query parameter.
		return resultData.getWebsiteDomain() + "/my/market-article-detail.html?id=" + articleId;
	}

	@Override
	public List<ArticleCategoryOutputVO> getArticleCategoryList(Long companyId) {
		// A null company returns null, and so does a company with no category rows, so callers get
		// null rather than an empty list.
		if(null == companyId) return null;
		
		SnsArticlePO snsArticlePo = new SnsArticlePO();
		snsArticlePo.setCompanyId(companyId);
		// The PO carries only companyId and serves as the DAO query parameter.
		List<ArticleCategoryPO> articleCategoryPoList = snsArticleDAO.getArticleCategoryPOList(snsArticlePo);
		if(null != articleCategoryPoList && articleCategoryPoList.size() > 0){
			List<ArticleCategoryOutputVO> articleCategoryOutputVoList = new ArrayList<ArticleCategoryOutputVO>();
			for (ArticleCategoryPO po : articleCategoryPoList) {
				ArticleCategoryOutputVO vo = new ArticleCategoryOutputVO();
				BeanUtils.copyProperties(po, vo);
				articleCategoryOutputVoList.add(vo);
			}
			return articleCategoryOutputVoList;
		}
		return null;
	}
}

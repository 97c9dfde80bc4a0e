/*
 * Writes articles through SnsArticleDAO: create, update, review, soft and batch delete, pin,
 * publish, unpublish and count. Methods that take an ArticleInputVO fill in derived fields first:
 * the author name from user info, a synopsis cut from the HTML body, and the first-publish flags.
 * They then call createArticleWithTx or updateArticleWithTx, which validate with checkParameters,
 * stamp a time, copy into a SnsArticlePO and look up the category name. Status changes load the
 * row with findById, edit that loaded copy and write the whole copy back through
 * updateArticleWithTx. Batch methods build one PO per id, carrying the updating user, and pass the
 * list to a single DAO call.
 */
package com.calvatro.social.business.live.write.manage.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.exception.BusinessException;
import com.calvatro.soa.BeanUtils;
import com.calvatro.social.business.live.read.manage.ArticleCategoryReadManage;
import com.calvatro.social.business.live.read.manage.DataDictionaryReadManage;
import com.calvatro.social.business.live.remote.PointMainRemoteService;
import com.calvatro.social.business.live.write.manage.ArticleWriteManage;
import com.calvatro.social.business.live.write.manage.DataDictionaryWriteManage;
import com.calvatro.social.business.mybatis.read.dao.SnsArticleDAO;
import com.calvatro.social.business.read.manage.UserInfoReadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.ManageOperation;
import com.calvatro.social.model.example.SnsArticlePOExample;
import com.calvatro.social.model.live.po.SnsArticlePO;
import com.calvatro.social.model.live.vo.ArticleCategoryVO;
import com.calvatro.social.model.live.vo.ArticleIdsVO;
import com.calvatro.social.model.live.vo.ArticleInputVO;
import com.calvatro.social.model.live.vo.ArticleQueryVO;
import com.calvatro.social.model.live.vo.ArticleVO;
import com.calvatro.social.model.vo.sns.UserInputVO;
import com.calvatro.social.model.vo.sns.UserOutputVO;
import com.calvatro.social.utils.I18nUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.math.NumberUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service("articleWriteManage")
public class ArticleWriteManageImpl implements ArticleWriteManage {
	/**
	 * The logger is keyed to the ArticleWriteManage interface, not this class, so messages appear
	 * under the interface's name.
	 */
	private static final Logger logger = LoggerFactory.getLogger(ArticleWriteManage.class);


	@Autowired
	private SnsArticleDAO snsArticleDAO;

	@Autowired
	private DataDictionaryWriteManage dataDictionaryWriteManage;

	@Autowired
	private DataDictionaryReadManage dataDictionaryReadManage;
	@Autowired
	private UserInfoReadManage userInfoReadManage;



	@Autowired
	private PointMainRemoteService pointMainRemoteService;

	@Autowired
	private ArticleCategoryReadManage articleCategoryReadManage;

	/**
	 * Unlike findByID, this asserts the id first, so a null id fails with
	 * IllegalArgumentException. A missing row gives null, not an error.
	 */
	private ArticleVO findById(Long id) throws BusinessException {
		
		Assert.notNull(id, "ID"+I18nUtils.translate("不能为空"));
		SnsArticlePO po = snsArticleDAO.selectByPrimaryKey(id);
		if(po != null) {
			ArticleVO vo = new ArticleVO();
			BeanUtils.copyProperties(po, vo);
			return vo;
		}else {
			return null;
		}
	}
	
	@Override
	public Long createArticleWithTx(ArticleVO inputVO) throws BusinessException {
		
		// Validation runs before any field is stamped or written, so a rejected input leaves
		// nothing behind.
		checkParameters(inputVO, ManageOperation.CREATE);
		
		inputVO.setCreateTime(new Date());
		SnsArticlePO inputPo = new SnsArticlePO();
		BeanUtils.copyProperties(inputVO, inputPo);
		// Every new article starts with review 0, whatever the input carried.
		inputPo.setReview(0);
		// 获取分类名称
		ArticleCategoryVO acVO  =new ArticleCategoryVO();
		acVO.setId(inputVO.getCategoryId());
		// The category is looked up by company and category id. If none is found, the category
		// name copied from the input is kept.
		ArticleCategoryVO articleCategoryVO = articleCategoryReadManage.getArticleCategoryVO(inputVO.getCompanyId(),acVO);
		if(null != articleCategoryVO){
			inputPo.setCategoryName(articleCategoryVO.getName());
		}
		snsArticleDAO.insert(inputPo);
		

		// The returned id is whatever the insert left on inputPo, not a value from inputVO.
		return inputPo.getId();
	}
	
	@Override
	public int updateArticleWithTx(ArticleVO inputVO) throws BusinessException {
		checkParameters(inputVO, ManageOperation.UPDATE);

		inputVO.setUpdateTime(new Date());
		SnsArticlePO inputPo = new SnsArticlePO();
		BeanUtils.copyProperties(inputVO, inputPo);
		// The lookup runs only when no name was supplied, so a new categoryId sent with an old
		// name keeps the old name.
		if(null == inputPo.getCategoryName()){
			// 获取分类名称
			ArticleCategoryVO acVO  =new ArticleCategoryVO();
			acVO.setId(inputVO.getCategoryId());
			ArticleCategoryVO articleCategoryVO = articleCategoryReadManage.getArticleCategoryVO(inputVO.getCompanyId(),acVO);
			if(null != articleCategoryVO){
				inputPo.setCategoryName(articleCategoryVO.getName());
			}
		}
		int flag= snsArticleDAO.updateByPrimaryKeySelective(inputPo);

		return flag;
	}

	@Override
	public int updateArticlebyExampleWithTx(SnsArticlePO record, SnsArticlePOExample example) throws BusinessException {
		// Passes straight to the DAO with no checks; callers own the record and criteria.
		int flag= snsArticleDAO.updateByExampleSelective(record,example);

		return flag;
	}

	@Override
	public boolean reviewArticleWithTx(Long userId,ArticleIdsVO inputVO) throws BusinessException {

		// Missing user or an empty id list returns false instead of throwing.
		if(null == userId || null == inputVO || null == inputVO.getIds() || inputVO.getIds().size()<=0){
			return false;
		}

		List<SnsArticlePO> poList = new ArrayList<SnsArticlePO>();
		for(Long id:inputVO.getIds()) {
			SnsArticlePO po = new SnsArticlePO();
			po.setId(id);
			po.setUpdateUserid(userId);
			poList.add(po);
		}
		// One review value from inputVO is applied to every id in a single call. The result is
		// true when at least one row changed.
		int flag = snsArticleDAO.reviewArticle(poList,inputVO.getReview());
		return flag>0;
	}

	@Override
	public int deleteArticleWithTx(Long id) throws BusinessException {
		ArticleVO articleVo = new ArticleVO();
		articleVo.setId(id);
		
		// Only the id is checked for DELETE.
		checkParameters(articleVo, ManageOperation.DELETE);
		
		SnsArticlePO inputPo = snsArticleDAO.selectByPrimaryKey(id);
		// Soft delete: the loaded row is flagged isDeleted 1 and written back, not removed.
		inputPo.setIsDeleted(1);
		// delete
		return snsArticleDAO.updateByPrimaryKeySelective(inputPo);
	}
	
	/**
	 * Rules: null input is always rejected; UPDATE and DELETE need an id; CREATE needs companyId
	 * and title. Failures come out as IllegalArgumentException from Assert, so the true result
	 * carries no information.
	 */
	private static boolean checkParameters(ArticleVO inputVO, ManageOperation type) {
		Assert.notNull(inputVO, I18nUtils.translate("输入参数不能为空"));
		if (type == ManageOperation.DELETE || type == ManageOperation.UPDATE) {
			Assert.notNull(inputVO.getId(), "ID"+I18nUtils.translate("不能为空"));
		}

        if (type == ManageOperation.CREATE) {
			Assert.notNull(inputVO.getCompanyId(), I18nUtils.translate("公司")+"ID"+I18nUtils.translate("不能为空"));
			Assert.notNull(inputVO.getTitle(),  I18nUtils.translate( "文章标题不能为空"));
		}
		return true;
	}

    @Override
    public ApiResponse<ArticleVO> createArticleByVOWithTx(ArticleInputVO inputVO) throws BusinessException {
		// A blank author name is filled from the first user record, preferring nickname over
		// username. If the lookup returns nothing, the name stays blank.
		if(inputVO.getCreateUsername()==null||"".equals(inputVO.getCreateUsername())) {// 用户信息
			UserInputVO userInputVO=new UserInputVO();
			userInputVO.setUserId(inputVO.getCreateUserid());
			userInputVO.setCompanyId(inputVO.getCompanyId());
			List<UserOutputVO> list = userInfoReadManage.getUserBaseInfo(userInputVO);
			if (!CollectionUtils.isEmpty(list)) {
				inputVO.setCreateUsername(list.get(0).getNickname() != null ? list.get(0).getNickname() : list.get(0).getUsername());
				inputVO.setCreateHeadPicUrl(list.get(0).getHeadPicUrl());
			}
		}
		ArticleVO vo = new ArticleVO();
		BeanUtils.copyProperties(inputVO, vo);
		// An empty synopsis is made from the plain text of the content. For example, 250
		// characters of text give the first 100, and 40 characters give all 40.
		if (null == vo.getSynopsis() || vo.getSynopsis().length() <= 0) {
			String contentText = getText(vo.getContent());
			if (contentText.length() >= 100) {
				vo.setSynopsis(contentText.substring(0, 100));
			} else {
				vo.setSynopsis(contentText);
			}
		}
		// Status 2 counts as published. isFirstPublish 0 means the first publish has happened and
		// its time is stored; 1 means not yet.
		if(vo.getStatus().byteValue()== 2){//发布状态下为首次发布
			vo.setIsFirstPublish(0);
			vo.setFirstPublishTime(new Date());
		}else{
			vo.setIsFirstPublish(1);
		}
		Long id = createArticleWithTx(vo);
		vo.setId(id);
		return new ApiResponse<>(ApiResponse.Status.SUCCESS, vo);
		
    }

    @Override
    public ApiResponse<ArticleVO> updateArticleByVOWithTx(ArticleInputVO inputVO) throws BusinessException {
		// The stored row is loaded and the input is copied over it, so fields absent from the
		// input come from the database copy.
		ArticleVO vo = findById(inputVO.getId());
		Assert.notNull(vo, "ArticleVO"+I18nUtils.translate("不能为空"));
		BeanUtils.copyProperties(inputVO, vo);
		if (null == vo.getSynopsis() || vo.getSynopsis().length() <= 0) {
			String contentText = getText(vo.getContent());
			if (contentText.length() >= 100) {
				vo.setSynopsis(contentText.substring(0, 100));
			} else {
				vo.setSynopsis(contentText);
			}
		}
		// The stamp is set only on the first move to status 2, so later republishing keeps the
		// original first publish time.
		if(vo.getStatus().byteValue()== 2 && vo.getIsFirstPublish().intValue() == 1){//待更新和已取消发布状态下首次发布
			vo.setIsFirstPublish(0);
			vo.setFirstPublishTime(new Date());
		}
		updateArticleWithTx(vo);
		return new ApiResponse<>(ApiResponse.Status.SUCCESS, vo);
    }

    @Override
    public int deleteListWithTx(ArticleIdsVO inputVO) throws BusinessException {
		// A null or empty id list returns 0 without touching the DAO.
		if (!CollectionUtils.isEmpty(inputVO.getIds())) {
			List<SnsArticlePO> poList = new ArrayList<SnsArticlePO>();
			for(Long id:inputVO.getIds()) {
				SnsArticlePO po = new SnsArticlePO();
				po.setId(id);
				po.setUpdateUserid(inputVO.getUpdateUserid());
				poList.add(po);
			}
			// Same list as deleteList2WithTx; only the DAO method differs.
			return snsArticleDAO.delete(poList);
		}
		return 0;
    }

	@Override
	public int deleteList2WithTx(ArticleIdsVO inputVO) throws BusinessException {
		if (!CollectionUtils.isEmpty(inputVO.getIds())) {
			List<SnsArticlePO> poList = new ArrayList<SnsArticlePO>();
			for(Long id:inputVO.getIds()) {
				SnsArticlePO po = new SnsArticlePO();
				po.setId(id);
				po.setUpdateUserid(inputVO.getUpdateUserid());
				poList.add(po);
			}
			return snsArticleDAO.delete2(poList);
		}
		return 0;
	}


	@Override
	public ApiResponse<Integer> deleteArticleListWithTx(ArticleIdsVO inputVO) throws BusinessException {
		// The affected row count is dropped; the response is SUCCESS even when zero rows changed.
		deleteListWithTx(inputVO);
		return new ApiResponse<>(ApiResponse.Status.SUCCESS);
	}

	@Override
	public ApiResponse<Integer> deleteArticleList2WithTx(ArticleIdsVO inputVO) throws BusinessException {
		deleteList2WithTx(inputVO);
		return new ApiResponse<>(ApiResponse.Status.SUCCESS);
	}

    @Override
    public ApiResponse<ArticleVO> topArticleWithTx(ArticleInputVO inputVO) throws BusinessException {
		ArticleQueryVO condition = new ArticleQueryVO();
		condition.setCompanyId(inputVO.getCompanyId());
		// Counts pinned articles in the company, with a cap of five. With 4 pinned, one more is
		// allowed; with 5, a BUSINESS_ERROR is returned. An article that is already pinned is
		// included in the count.
		condition.setIsTop((byte) 1);//是否置顶：0，否；1，是
		int count = articleCount(condition);
		if (count < 5) {
			ArticleVO vo = findById(inputVO.getId());
			Assert.notNull(vo, "ArticleVO"+I18nUtils.translate("不能为空"));
			vo.setUpdateUserid(inputVO.getUpdateUserid());
			vo.setIsTop((byte) 1);//是否置顶：0，否；1，是
			updateArticleWithTx(vo);
			return new ApiResponse<>(ApiResponse.Status.SUCCESS, vo);
		} else {
			return new ApiResponse<>(ApiResponse.Status.BUSINESS_ERROR, I18nUtils.translate("最多置顶")+5+I18nUtils.translate("篇文章"));
		}
    }

    @Override
    public ApiResponse<ArticleVO> cancelTopArticleWithTx(ArticleInputVO inputVO) throws BusinessException {
		ArticleVO vo = findById(inputVO.getId());
		Assert.notNull(vo, "ArticleVO"+I18nUtils.translate("不能为空"));
		// Unpinning has no limit check; only isTop and the updating user change on the loaded
		// copy.
		vo.setIsTop((byte) 0);//是否置顶：0，否；1，是
		vo.setUpdateUserid(inputVO.getUpdateUserid());
		updateArticleWithTx(vo);
		return new ApiResponse<>(ApiResponse.Status.SUCCESS, vo);
    }

    @Override
    public ApiResponse<ArticleVO> publishArticleWithTx(ArticleInputVO inputVO) throws BusinessException {
		ArticleVO vo = findById(inputVO.getId());
		Assert.notNull(vo, "ArticleVO"+I18nUtils.translate("不能为空"));
		// The first publish time is set only once, when the flag is still 1; republishing leaves
		// it alone.
		if(null != vo && null!= vo.getIsFirstPublish() && vo.getIsFirstPublish().intValue()==1){
			vo.setFirstPublishTime(new Date());
			vo.setIsFirstPublish(0);
		}
		vo.setUpdateUserid(inputVO.getUpdateUserid());
		vo.setStatus((byte) 2);
		updateArticleWithTx(vo);
		return new ApiResponse<>(ApiResponse.Status.SUCCESS, vo);
    }

    @Override
    public ApiResponse<ArticleVO> cancelPublishArticleWithTx(ArticleInputVO inputVO) throws BusinessException {
		ArticleVO vo = findById(inputVO.getId());
		Assert.notNull(vo, "ArticleVO"+I18nUtils.translate("不能为空"));
		vo.setUpdateUserid(inputVO.getUpdateUserid());
		// Type "0" goes back to status 1; any other type goes to status 0. Both are unpinned. With
		// a null type, the status stays as loaded, but the record is still written back.
		if(vo != null && vo.getType() != null) {
			// 0是普通文章转为临时文章，其它转为草稿箱文章
			if ("0".equals(vo.getType())) {
				vo.setStatus((byte) 1);
			}else{
				vo.setStatus((byte) 0);
			}
			vo.setIsTop((byte) 0);
		}
		updateArticleWithTx(vo);
		
    	return new ApiResponse<>(ApiResponse.Status.SUCCESS, vo);
	}

	@Override
	public ApiResponse<ArticleVO> articleDetailWithTx(ArticleVO inputVO) throws BusinessException {

		// Looks up through findByID, which has no null assertion. A view count of null becomes 1,
		// and 7 becomes 8. The whole record is then written back, which also refreshes updateTime.
		ArticleVO articleVO = findByID(inputVO.getId());
		if(articleVO != null) {
			articleVO.setViewCount(articleVO.getViewCount() != null ? articleVO.getViewCount() + 1 : 1);
			updateArticleWithTx(articleVO);
			return new ApiResponse<ArticleVO>(ApiResponse.Status.SUCCESS, articleVO);
		}else {
			logger.info("未找到对应的文章, inputVO={}", JSON.toJSONString(inputVO));
			// A missing article still reports SUCCESS, with no data and only a log entry.
			return new ApiResponse<ArticleVO>(ApiResponse.Status.SUCCESS);
		}
	}


	@Override
	public boolean setPointMain(ArticleVO inputVO) throws BusinessException {
		if (null == inputVO || null == inputVO.getId()) {
			return false;
		}
		ArticleVO vo = findByID(inputVO.getId());
		if(null == vo || null == vo.getCompanyId() || null == vo.getCreateUserid()){
			return false;
		}

		return true;
	}


	@Override
	public ArticleVO findByID(Long id) throws BusinessException {
		SnsArticlePOExample example = new SnsArticlePOExample();

		SnsArticlePO po = snsArticleDAO.selectByPrimaryKey(id);
		if (po != null) {
			ArticleVO vo = new ArticleVO();
			BeanUtils.copyProperties(po, vo);
			return vo;
		} else {
			return null;
		}
	}

	@Override
	public int articleCount(ArticleQueryVO inputVO) throws BusinessException {
		// Each non-null query field adds an equality condition; a null query counts every row.
		SnsArticlePOExample example = new SnsArticlePOExample();
		SnsArticlePOExample.Criteria criteria = example.createCriteria();
		
		if (inputVO != null) {
			if (inputVO.getId() != null) {
				criteria.andIdEqualTo(inputVO.getId());
			}
			
			// When the query object is also an ArticleIdsVO, a non-empty id list limits the count
			// to those ids.
			if ((Object) inputVO instanceof ArticleIdsVO) {
				ArticleIdsVO vo = (ArticleIdsVO) (Object) inputVO;
				if (vo.getIds() != null && vo.getIds().size()>0) {
					criteria.andIdIn(vo.getIds());
				}
			}
			if (inputVO.getCompanyId() != null) {
				criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
			}
			if (inputVO.getIsTop() != null) {
				criteria.andIsTopEqualTo(inputVO.getIsTop());
			}
		}
		long count = snsArticleDAO.countByExample(example);
		// The long count goes through a string to an int. A value beyond the int range turns into
		// 0 instead of wrapping.
		int i = NumberUtils.toInt(String.valueOf(count), 0);
		return i;
	}

	/**
	 * Returns the src of the first img tag, or "" if there is none. For example, <img class="a"
	 * src='x.png'> gives x.png, taken from group 1, the named imgUrl group.
	 */
	private static String getFirstPicUrl(String content) {
		String picUrl = "";
		String pattern = "<img\\b[^>]*?\\bsrc[\\s]*=[\\s]*[\"']?[\\s]*(?<imgUrl>[^\"'>]*)[^>]*?/?[\\s]*>";

		Pattern r = Pattern.compile(pattern);
		Matcher m = r.matcher(content);
		if (m.find()) {
			picUrl = m.group(1);
		}
		return picUrl;
	}

	/**
	 * 读取文本文章内容，排除HTML文档格式影响。使用Jsoup
	 */
	private static String getText(String  htmlText) {
		// Jsoup drops the tags and normalises whitespace in the body text, then the result is
		// trimmed. This is the source for the 100-character synopsis.
		String text = "";
		Document doc =  Jsoup.parse(htmlText);
		text = doc.body().text().trim();
		return text;
	}
}

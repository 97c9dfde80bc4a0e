/*
 * Reads article categories for one company from SnsArticleCategoryDAO and copies each row into an
 * ArticleCategoryVO by matching property names. The plain list query passes the input's copied
 * fields to the DAO's list call, together with the company id and a not-deleted flag of 0. The
 * paged query builds an example with a name contains-match, newest-first order and an optional
 * offset and limit. It counts the total separately. The single lookup matches id and company only.
 * Each method returns null when companyId is null.
 */
package com.calvatro.social.business.impl;

import com.calvatro.exception.BusinessException;
import com.calvatro.page.PageResult;
import com.calvatro.social.business.live.read.manage.ArticleCategoryReadManage;
import com.calvatro.social.business.mybatis.read.dao.SnsArticleCategoryDAO;
import com.calvatro.social.model.example.SnsArticleCategoryPOExample;
import com.calvatro.social.model.live.po.SnsArticleCategoryPO;
import com.calvatro.social.model.live.vo.ArticleCategoryVO;
import com.calvatro.social.utils.Collections3;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("articleCategoryReadManage")
public class ArticleCategoryReadManageImpl implements ArticleCategoryReadManage {

	private static Logger logger = LoggerFactory.getLogger(ArticleCategoryReadManageImpl.class);

	@Autowired
	SnsArticleCategoryDAO snsArticleCategoryDao;

    @Override
    public List<ArticleCategoryVO> getArticleCategoryList(Long companyId, ArticleCategoryVO inputVO) throws BusinessException {
		// With no companyId the caller gets null rather than an empty list.
		List<ArticleCategoryVO> articleStyleVoList = null;
		if (null == companyId) {
			logger.info("ArticleStyleReadManageImpl.getArticleStyleList PARAMS_ERROR: companyId:{}", "");
			return articleStyleVoList;
		}

		SnsArticleCategoryPO inputPo = new SnsArticleCategoryPO();
		// Copying inputVO first and then setting companyId and isDeleted makes those two values
		// override whatever the input carried.
		BeanUtils.copyProperties(inputVO, inputPo);
		inputPo.setCompanyId(companyId);
		inputPo.setIsDeleted(0);
		List<SnsArticleCategoryPO> articleStylePoList = snsArticleCategoryDao.getList(inputPo);

		articleStyleVoList = new ArrayList<ArticleCategoryVO>();

		for (SnsArticleCategoryPO outputPo : articleStylePoList) {
			ArticleCategoryVO vo = new ArticleCategoryVO();
			BeanUtils.copyProperties(outputPo, vo);
			articleStyleVoList.add(vo);
		}
		return articleStyleVoList;
	}

    @Override
    public PageResult<ArticleCategoryVO> getArticleCategoryPageList(Long companyId, ArticleCategoryVO inputVO) throws BusinessException {
		if (null == companyId) {
			return null;
		}

		SnsArticleCategoryPOExample example = new SnsArticleCategoryPOExample();
		SnsArticleCategoryPOExample.Criteria criteria = example.createCriteria();

		SnsArticleCategoryPO inputPo = new SnsArticleCategoryPO();

		example.setOrderByClause("create_time desc");
		// Paging applies only when both page number and page size are non-zero; otherwise every
		// matching row is selected.
		if (inputVO.getPageNo() != 0 && inputVO.getPageSize() != 0) {
			example.setOffset(inputVO.initLimitStart().longValue());
			example.setLimit(inputVO.getPageSize());
		}

		// The name is wrapped in % for a contains-match in the example, but it is set unwrapped on
		// inputPo, which feeds only the count query.
		if (inputVO.getName() != null) {
			criteria.andNameLike("%" + inputVO.getName() + "%");
			inputPo.setName(inputVO.getName());
		}

		criteria.andIsDeletedEqualTo(0);
		criteria.andCompanyIdEqualTo(companyId);
		inputPo.setIsDeleted(0);
		inputPo.setCompanyId(companyId);

		List<SnsArticleCategoryPO> poList = this.snsArticleCategoryDao.selectByExample(example);
		// The total comes from a separate getCount call on inputPo, so it counts matching rows
		// across all pages, not just this page.
		int total = this.snsArticleCategoryDao.getCount(inputPo);

		List<ArticleCategoryVO> voList = new ArrayList<>(poList.size());
		if(poList != null){
			for (SnsArticleCategoryPO po : poList) {
				ArticleCategoryVO vo = new ArticleCategoryVO();
				BeanUtils.copyProperties(po, vo);
				voList.add(vo);
			}
		}

		PageResult<ArticleCategoryVO> pageResult = new PageResult<>();
		pageResult.setListObj(voList);
		pageResult.setTotal(total);

		return pageResult;
	}

    @Override
    public ArticleCategoryVO getArticleCategoryVO(Long companyId, ArticleCategoryVO inputVO) {
		// Both companyId and the input's id are required; without either the method returns null.
		if (null == companyId || null == inputVO.getId()) {
			return null;
		}

		ArticleCategoryVO vo = new ArticleCategoryVO();

		SnsArticleCategoryPOExample example = new SnsArticleCategoryPOExample();
		SnsArticleCategoryPOExample.Criteria criteria = example.createCriteria();

		criteria.andIdEqualTo(inputVO.getId());
		criteria.andCompanyIdEqualTo(companyId);

		SnsArticleCategoryPO inputPo = null;

		List<SnsArticleCategoryPO> snsArticleCategoryPos = snsArticleCategoryDao.selectByExample(example);
		// Only the first matching row is used.
		if (Collections3.isNotEmpty(snsArticleCategoryPos)) {
			inputPo = snsArticleCategoryPos.get(0);
		}

		// When no row matches, an empty ArticleCategoryVO is returned rather than null.
		vo =  new ArticleCategoryVO();

		if (null != inputPo) {
			BeanUtils.copyProperties(inputPo, vo);
		}

		return vo;
	}

}

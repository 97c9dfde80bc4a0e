/*
 * Writes article categories, called styles in the method names, for one company: it inserts,
 * updates and soft-deletes category rows through the DAO, and on delete it reassigns the
 * category's articles through ArticleWriteManage. Update and delete first look up a row that
 * matches both id and companyId, so a call can only change categories of the given company. Create
 * and update return null on every path; delete returns true or false.
 */
package com.calvatro.social.business.impl;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.live.write.manage.ArticleStyleWriteManage;
import com.calvatro.social.business.live.write.manage.ArticleWriteManage;
import com.calvatro.social.business.mybatis.read.dao.SnsArticleCategoryDAO;
import com.calvatro.social.model.example.SnsArticleCategoryPOExample;
import com.calvatro.social.model.example.SnsArticlePOExample;
import com.calvatro.social.model.live.po.SnsArticleCategoryPO;
import com.calvatro.social.model.live.po.SnsArticlePO;
import com.calvatro.social.model.live.vo.ArticleCategoryVO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("articleStyleWriteManage")
public class ArticleStyleWriteService implements ArticleStyleWriteManage {
	private static Logger logger = LoggerFactory.getLogger(ArticleStyleWriteService.class);

	@Autowired
	SnsArticleCategoryDAO snsArticleCategoryDAO;
	
	@Autowired
	ArticleWriteManage articleWriteManage;

	@Override
	public Boolean createArticleStyleWithTx(Long companyId, ArticleCategoryVO inputVO) throws BusinessException {

		// Always returns null. A null companyId only skips the insert; otherwise companyId is
		// set on the inserted record.
		if (null == companyId) {
			return null;
		}
		SnsArticleCategoryPO inputPo = new SnsArticleCategoryPO();
		// Properties are copied from the VO first and companyId is set afterwards, so a companyId
		// carried in the VO never reaches the insert.
		BeanUtils.copyProperties(inputVO, inputPo);
		inputPo.setCompanyId(companyId);
		snsArticleCategoryDAO.insert(inputPo);
		return null;
	}

	@Override
	public Boolean updateArticleStyleWithTx(Long id, Long companyId, ArticleCategoryVO inputVO) throws BusinessException {
		if (null == companyId || null == id) {
			return null;
		}
		// The ownership check: a row must exist with this id under this companyId, or nothing is
		// updated.
		SnsArticleCategoryPOExample ownExample = new SnsArticleCategoryPOExample();
		ownExample.createCriteria().andIdEqualTo(id).andCompanyIdEqualTo(companyId);
		if (snsArticleCategoryDAO.selectByExample(ownExample).isEmpty()) {
			return null;
		}
		SnsArticleCategoryPO inputPo = new SnsArticleCategoryPO();
		BeanUtils.copyProperties(inputVO, inputPo);		
		// id and companyId are forced after the copy, so the VO cannot redirect the update to
		// another row or company.
		inputPo.setId(id);
		inputPo.setCompanyId(companyId);
		// The selective update writes only non-null fields, so fields left null in the VO keep
		// their stored values.
		snsArticleCategoryDAO.updateByPrimaryKeySelective(inputPo);
		return null;
	}

	@Override
	public Boolean deleteArticleStyleWithTx(Long id, Long companyId) throws BusinessException {
		// Only a category of the company is touched: its articles are first moved to category 0
		// with an empty name, then the category is soft-deleted. A null id is not rejected here.
		if (null == companyId) {
			return false;
		}
		SnsArticleCategoryPOExample ownExample = new SnsArticleCategoryPOExample();
		ownExample.createCriteria().andIdEqualTo(id).andCompanyIdEqualTo(companyId);
		if (snsArticleCategoryDAO.selectByExample(ownExample).isEmpty()) {
			return false;
		}
		// Only the category name and id are set, so the selective update-by-example changes just
		// those two columns of each matched article.
		SnsArticlePO record = new SnsArticlePO();
		record.setCategoryName("");
		record.setCategoryId(0L);
		SnsArticlePOExample example = new SnsArticlePOExample();
		SnsArticlePOExample.Criteria criteria = example.createCriteria();
		// Articles are matched by category id alone, without a companyId condition.
		criteria.andCategoryIdEqualTo(id);
		articleWriteManage.updateArticlebyExampleWithTx(record, example);
		
		// The articles are reassigned before the category is flagged, so no article is left
		// pointing at a deleted category; isDeleted = 1 marks the row rather than removing it.
		SnsArticleCategoryPO inputPo = new SnsArticleCategoryPO();	
		inputPo.setId(id);
		inputPo.setCompanyId(companyId);
		inputPo.setIsDeleted(1);
		snsArticleCategoryDAO.updateByPrimaryKeySelective(inputPo);
		return true;
	}
}

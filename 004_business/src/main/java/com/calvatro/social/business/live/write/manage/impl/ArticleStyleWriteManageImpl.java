/*
 * Manages a company's article categories. Create inserts with the company id forced from the
 * argument. Update and delete first check that the id belongs to that company. Delete clears the
 * category on matching articles through ArticleWriteManage before marking the category deleted.
 * Create and update always return null; delete returns true only when it marks a category deleted.
 */
package com.calvatro.social.business.live.write.manage.impl;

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
public class ArticleStyleWriteManageImpl implements ArticleStyleWriteManage {
	private static Logger logger = LoggerFactory.getLogger(ArticleStyleWriteManageImpl.class);
	
	@Autowired
	SnsArticleCategoryDAO snsArticleStyleDAO;
	
	@Autowired
	ArticleWriteManage articleWriteManage;
	

	@Override
	public Boolean createArticleStyleWithTx(Long companyId, ArticleCategoryVO inputVO) throws BusinessException {
		 // With no company id nothing is inserted.
		 if(null == companyId) {
			 return null;
		 }
		 
		 SnsArticleCategoryPO inputPo = new SnsArticleCategoryPO();
		 BeanUtils.copyProperties(inputVO, inputPo);
		 // Set after the copy so the argument overrides any company id in the VO.
		 inputPo.setCompanyId(companyId);
		 snsArticleStyleDAO.insert(inputPo);
		 return null;
	}

	@Override
	public Boolean updateArticleStyleWithTx(Long id, Long companyId, ArticleCategoryVO inputVO) throws BusinessException {
		// Both id and company id must be present, and the category must be the company's;
		// otherwise nothing is updated, with no error.
		if(null != companyId && null != id) {
			SnsArticleCategoryPOExample ownExample = new SnsArticleCategoryPOExample();
			ownExample.createCriteria().andIdEqualTo(id).andCompanyIdEqualTo(companyId);
			if(snsArticleStyleDAO.selectByExample(ownExample).isEmpty()) {
				return null;
			}
			SnsArticleCategoryPO inputPo = new SnsArticleCategoryPO();
			BeanUtils.copyProperties(inputVO, inputPo);
			// Id and company come from the arguments, not the VO, so the copied fields can't point
			// the update at another row.
			inputPo.setId(id);
			inputPo.setCompanyId(companyId);
			snsArticleStyleDAO.updateByPrimaryKeySelective(inputPo);
		}
		return null;
	}

	@Override
	public Boolean deleteArticleStyleWithTx(Long id, Long companyId) throws BusinessException {
		// Returns false with no change when the company id is missing or the category isn't the
		// company's.
		if(null == companyId) {
			return false;
		}
		SnsArticleCategoryPOExample ownExample = new SnsArticleCategoryPOExample();
		ownExample.createCriteria().andIdEqualTo(id).andCompanyIdEqualTo(companyId);
		if(snsArticleStyleDAO.selectByExample(ownExample).isEmpty()) {
			return false;
		}
		
		/** 文章分类删除时，将分类下文章的文章分类信息置空 */
		SnsArticlePO record = new SnsArticlePO();
		// Articles in the category are left with an empty name and category id 0.
		record.setCategoryName("");
		record.setCategoryId(0L);
		
		SnsArticlePOExample example = new SnsArticlePOExample();
		SnsArticlePOExample.Criteria criteria = example.createCriteria();
		// Matches articles by category id only, with no company condition.
		criteria.andCategoryIdEqualTo(id);
		articleWriteManage.updateArticlebyExampleWithTx(record, example);
		
		SnsArticleCategoryPO inputPo = new SnsArticleCategoryPO();
		inputPo.setId(id);
		inputPo.setCompanyId(companyId);
		// Soft delete: the row stays with isDeleted set to 1.
		inputPo.setIsDeleted(1);
		snsArticleStyleDAO.updateByPrimaryKeySelective(inputPo);
		return true;
	}



}

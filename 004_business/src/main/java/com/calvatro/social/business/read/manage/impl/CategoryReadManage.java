/*
 * Fetches the back-office category tree from the remote category service. It first finds the trees
 * of type 1, then loads one of them by id.
 */
package com.calvatro.social.business.read.manage.impl;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.remote.CategoryTreeRemoteService;
import com.calvatro.social.model.dto.CategoryOutDTO;
import com.calvatro.social.model.dto.CategoryTreeDTO;
import com.calvatro.social.utils.Collections3;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("categoryReadManage")
public class CategoryReadManage implements com.calvatro.social.business.read.manage.CategoryReadManage{
	private static final Integer BACK_CATEGORY_TREE_TYPE = 1;
	private Logger log = LoggerFactory.getLogger(CategoryReadManage.class);


	@Resource(name = "categoryTreeRemoteService")
	private CategoryTreeRemoteService categoryTreeRemoteService;

	/**
	 * Delegates to getBackTree, so the tree returned does not vary with the arguments passed.
	 */
	@Override
	public CategoryOutDTO constructBackTree(Long companyId, Integer treeType, String pageCode, UserInfo user)
			throws Exception {
		return getBackTree();
	}

	/**
	 * 获取后台类目树
	 */
	private CategoryOutDTO getBackTree() throws Exception {

		CategoryTreeDTO categoryTreeDTO = new CategoryTreeDTO();
		categoryTreeDTO.setType(BACK_CATEGORY_TREE_TYPE);
		List<CategoryTreeDTO> categoryTreeDtos = categoryTreeRemoteService.queryAllCategoryTreeByParam(categoryTreeDTO);

		// Finding no tree of the back type is a business error with code 020023, not an empty
		// result.
		if (Collections3.isEmpty(categoryTreeDtos)) {
			throw OdyExceptionFactory.businessException("020023");
		}
		// When several trees of that type exist, the first in the returned list is used.
		Long treeId = categoryTreeDtos.get(0).getId();
		return categoryTreeRemoteService.getCategoryTree(treeId);
	}
}

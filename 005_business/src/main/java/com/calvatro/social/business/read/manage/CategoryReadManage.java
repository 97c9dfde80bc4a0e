package com.calvatro.social.business.read.manage;

import com.calvatro.social.model.dto.CategoryOutDTO;
import com.calvatro.user.client.model.dto.UserInfo;

/**
 * 品类树
 */
public interface CategoryReadManage {

	/**
	 * 构建多层品类树
	 *
	 * @param companyId
	 * @param paramType
	 * @return
	 * @throws Exception
	 */
	CategoryOutDTO constructBackTree(Long companyId, Integer paramType, String language, UserInfo userInfo) throws Exception;
}

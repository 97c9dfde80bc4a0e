/*
 * Declares reads of groups: a filtered page and an id lookup, their ApiResponse-wrapped
 * counterparts, a name-based lookup returning GroupNameOutputVO, and group types as dictionary
 * entries.
 */
package com.calvatro.social.business.live.read.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.page.PageResult;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.model.live.vo.DictionaryVO;
import com.calvatro.social.model.live.vo.GroupNameOutputVO;
import com.calvatro.social.model.live.vo.GroupQueryVO;
import com.calvatro.social.model.live.vo.GroupVO;
import com.calvatro.social.model.live.vo.Types;

public interface GroupReadManage {
	
	public PageResult<GroupVO> findListByVO(GroupQueryVO groupVO) throws BusinessException;
	
	public GroupVO findByID(Long id)throws BusinessException;
	
	/**
	 * Takes a full GroupVO and returns a GroupNameOutputVO inside an ApiResponse, not a GroupVO.
	 */
	public ApiResponse<GroupNameOutputVO> findGroupByName(GroupVO groupVO) throws BusinessException;

	public ApiResponse<PageResult<GroupVO>> findGroupList(GroupQueryVO groupQueryVO)throws BusinessException;

	public ApiResponse<GroupVO> groupDetail(GroupVO groupVO) throws BusinessException;

	/**
	 * Group types come back as DictionaryVO entries held in a Types container.
	 */
	public ApiResponse<Types<DictionaryVO>> getGroupTypes(GroupQueryVO groupVO) throws BusinessException;
	
	
}

/*
 * Declares group writes: create returning a Long, update and delete by id returning an int,
 * ApiResponse-wrapped create and update from GroupQueryVO, and deletion of several groups by
 * GroupIdsVO in bare and wrapped forms.
 */
package com.calvatro.social.business.live.write.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.model.live.vo.GroupIdsVO;
import com.calvatro.social.model.live.vo.GroupQueryVO;
import com.calvatro.social.model.live.vo.GroupVO;

public interface GroupWriteManage {

	public Long createGroupWithTx(GroupVO vo) throws BusinessException;

	public int updateGroupWithTx(GroupVO vo) throws BusinessException;

	public int deleteGroupWithTx(Long id) throws BusinessException;

	/**
	 * Returns a GroupQueryVO in its ApiResponse, while updateGroupByVOWithTx returns a GroupVO.
	 */
	public ApiResponse<GroupQueryVO> createGroupByVOWithTx(GroupQueryVO groupVO)throws BusinessException;

	public ApiResponse<GroupVO> updateGroupByVOWithTx(GroupQueryVO groupVO)throws BusinessException;

	public int deleteListWithTx(GroupIdsVO ids)throws BusinessException;
	
	public ApiResponse<Integer> deleteGroupListWithTx(GroupIdsVO ids)throws BusinessException;
	
}

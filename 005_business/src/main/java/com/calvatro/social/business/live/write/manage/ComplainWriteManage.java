/*
 * Declares complaint writes: create returning a Long, update and delete by id returning an int,
 * ApiResponse-wrapped create and update from ComplainInputVO, deletion of several complaints by
 * ComplainIdsVO in bare and wrapped forms, and a reply.
 */
package com.calvatro.social.business.live.write.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.model.live.vo.ComplainIdsVO;
import com.calvatro.social.model.live.vo.ComplainInputVO;
import com.calvatro.social.model.live.vo.ComplainReplayInputVO;
import com.calvatro.social.model.live.vo.ComplainVO;

public interface ComplainWriteManage {

	public Long createComplainWithTx(ComplainVO vo) throws BusinessException;

	public int updateComplainWithTx(ComplainVO vo) throws BusinessException;

	public int deleteComplainWithTx(Long id) throws BusinessException;
	
	public ApiResponse<ComplainVO> createComplainByVOWithTx(ComplainInputVO complainInputVO)throws BusinessException;
	
	public ApiResponse<ComplainVO> updateComplainByVOWithTx(ComplainInputVO complainInputVO)throws BusinessException;


	public int deleteListWithTx(ComplainIdsVO ids)throws BusinessException;
	
	public ApiResponse<Integer> deleteComplainListWithTx(ComplainIdsVO ids)throws BusinessException;
	
	/**
	 * Takes a ComplainReplayInputVO and reports the outcome as a primitive boolean.
	 */
	public boolean replayComplainWithTx(ComplainReplayInputVO inputVO) throws BusinessException;
}

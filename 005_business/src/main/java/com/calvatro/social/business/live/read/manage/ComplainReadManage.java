/*
 * Declares reads of complaints: a filtered page and a single complaint, each offered both bare and
 * wrapped in ApiResponse, plus a list of reference types.
 */
package com.calvatro.social.business.live.read.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.page.PageResult;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.model.live.vo.ComplainQueryVO;
import com.calvatro.social.model.live.vo.ComplainVO;
import com.calvatro.social.model.live.vo.ReferenceTypeVO;

import java.util.List;

public interface ComplainReadManage {
	
	public PageResult<ComplainVO> findListByVO(ComplainQueryVO complainQueryVO) throws BusinessException;
	
	public ComplainVO findByID(Long id)throws BusinessException;
	
	public ApiResponse<PageResult<ComplainVO>> findComplainList(ComplainQueryVO complainQueryVO)throws BusinessException;
	
	public ApiResponse<ComplainVO> complainDetail(ComplainVO complainVO) throws BusinessException;
	
	/**
	 * Takes no arguments and returns the reference types as a list inside an ApiResponse.
	 */
	public ApiResponse<List<ReferenceTypeVO>> complainInit() throws BusinessException;
}

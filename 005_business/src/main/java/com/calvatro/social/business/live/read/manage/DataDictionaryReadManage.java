/*
 * Declares reads of data dictionary entries: a filtered page and an id lookup, a wrapped page and
 * detail view in ApiResponse, and a lookup yielding a DictionaryDescVO rather than a DictionaryVO.
 */
package com.calvatro.social.business.live.read.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.page.PageResult;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.model.live.vo.DictionaryDescVO;
import com.calvatro.social.model.live.vo.DictionaryQueryVO;
import com.calvatro.social.model.live.vo.DictionaryVO;

public interface DataDictionaryReadManage {
	
	public PageResult<DictionaryVO> findListByVO(DictionaryQueryVO dictionaryVO) throws BusinessException;
	
	public DictionaryVO findByID(Long id)throws BusinessException;
	
	/**
	 * Takes a whole DictionaryVO as input, not a bare name string.
	 */
	public ApiResponse<DictionaryDescVO> findDataDictionaryByName(DictionaryVO vo) throws BusinessException;

	public ApiResponse<PageResult<DictionaryVO>> findDataDictionaryList(DictionaryQueryVO dictionaryVO) throws BusinessException;

	public ApiResponse<DictionaryVO> getDetail(DictionaryVO dictionaryVO) throws BusinessException;

}

/*
 * Declares dictionary writes: create returning a Long, update and delete taking a DictionaryVO and
 * returning an int, plus ApiResponse-wrapped create and update from DictionaryInputVO and a
 * wrapped delete.
 */
package com.calvatro.social.business.live.write.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.model.live.vo.DictionaryInputVO;
import com.calvatro.social.model.live.vo.DictionaryVO;

public interface DataDictionaryWriteManage {

	public Long createDictionaryWithTx(DictionaryVO vo) throws BusinessException;

	public int updateDictionaryWithTx(DictionaryVO vo) throws BusinessException;

	public int deleteDictionaryWithTx(DictionaryVO vo) throws BusinessException;

	/**
	 * The only method here without the WithTx suffix.
	 */
	public ApiResponse<DictionaryVO> deleteDictionary(DictionaryVO dictionaryVO) throws BusinessException;

	public ApiResponse<DictionaryVO> createDictionaryByVOWithTx(DictionaryInputVO dictionaryVO)throws BusinessException;

	public ApiResponse<DictionaryVO> updateDictionaryByVOWithTx(DictionaryInputVO dictionaryVO)throws BusinessException;

}

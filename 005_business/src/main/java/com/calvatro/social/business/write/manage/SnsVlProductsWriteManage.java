/*
 * Declares writes on Vl products at two levels: batch add, update and remove, each taking one
 * VlMpsInputVO and answering with ApiResponse<Integer>, and finer create, batch create, lookup,
 * update and delete methods over VlProductsInVO and VlProductsVO.
 */
package com.calvatro.social.business.write.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.model.vo.sns.VlMpsInputVO;
import com.calvatro.social.model.vo.sns.VlProductsInVO;
import com.calvatro.social.model.vo.sns.VlProductsVO;

import java.util.List;

public interface SnsVlProductsWriteManage{

    /**
     * 批量添加商品
     *
     * @param snsVlProductsInVO
     * @return
     * @throws BusinessException
     */
    public ApiResponse<Integer> addVlProductsWithTx(VlMpsInputVO snsVlProductsInVO) throws BusinessException;

    /**
     * 批量更新商品信息
     *
     * @param snsVlProductsInVO
     * @return
     * @throws BusinessException
     */
    public ApiResponse<Integer> updateVlProductsWithTx(VlMpsInputVO snsVlProductsInVO) throws BusinessException;

    /**
     * 批量移除商品
     *
     *
     * @param snsVlProductsInVO
     * @return
     * @throws BusinessException
     */
    public ApiResponse<Integer> removeVlProductsWithTx(VlMpsInputVO snsVlProductsInVO) throws BusinessException;


    /**
     * A single create returns a Long, while createVlProductsBatchWithTx takes a List and returns
     * an int.
     */
    public Long createVlProductsWithTx(VlProductsInVO vlProductsVO) throws BusinessException;

    public int createVlProductsBatchWithTx(List<VlProductsInVO> vlProductsList) throws BusinessException;

    public List<VlProductsVO> findListByVO(VlProductsInVO vlProductsVO) throws BusinessException;

    /**
     * Update takes a VlProductsVO, unlike the create and lookup methods, which take
     * VlProductsInVO.
     */
    public int updateVlProductsWithTx(VlProductsVO vlProductsVO) throws BusinessException;

    /**
     * Delete comes in two forms, by a single Long id or by a VlProductsInVO, and both return an
     * int.
     */
    public int deleteVlProductsWithTx(Long id) throws BusinessException;

    public int deleteVlProductsListWithTx(VlProductsInVO vo) throws BusinessException;
}

/*
 * Declares fan in/out operations over FanInoutVO: create, list lookup and update, plus start-live
 * and quit-live actions.
 */
package com.calvatro.social.business.write.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.model.vo.sns.FanInoutVO;

import java.util.List;

public interface SnsFanInoutWriteManage{
    public Long createFanInoutWithTx(FanInoutVO fanInoutVO) throws BusinessException;

    public List<FanInoutVO> findListByVO(FanInoutVO fanInoutVO) throws BusinessException;

    public int updateFanInoutWithTx(FanInoutVO fanInoutVO) throws BusinessException;

    /**
     * These two live actions return ApiResponse<FanInoutVO>, rather than the Long or int that
     * plain create and update return.
     */
    public ApiResponse<FanInoutVO> fanStartLiveWithTx(FanInoutVO fanInoutVO) throws BusinessException;
    
    public ApiResponse<FanInoutVO> fanQuitLiveWithTx(FanInoutVO fanInoutVO) throws BusinessException;
}

/*
 * Write operations on a live video session, from starting and joining it to refreshing, closing
 * and streaming. Every method may throw BusinessException.
 */
package com.calvatro.social.business.im.write.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.model.vo.EntityResult;
import com.calvatro.social.model.vo.sns.VideoLiveCloseVO;
import com.calvatro.social.model.vo.sns.VideoLiveInVO;
import com.calvatro.social.model.vo.sns.VideoLiveInputVO;
import com.calvatro.social.model.vo.sns.VideoLivePointVO;

public interface VideoLiveWriteManage {

    ApiResponse<VideoLivePointVO> initVideoLiveWithTx(VideoLiveInputVO inputVO) throws BusinessException;

    /**
     * Joining takes the live id separately from the input VO.
     */
    ApiResponse<VideoLivePointVO>  inVideoLiveWithTx(VideoLiveInVO inputVO, Long liveId) throws BusinessException;

    /**
     * Refresh returns a bare Boolean rather than an ApiResponse, and it takes the company id
     * explicitly.
     */
    Boolean refreshVideoLiveWithTx(Long videoLiveId,Long companyId) throws BusinessException;

    ApiResponse<VideoLiveCloseVO> closeVideoLiveWithTx(VideoLiveInVO inputVO, int type) throws BusinessException;

    ApiResponse<EntityResult<Integer>> streamVideoLiveWithTx(VideoLiveInVO inputVO) throws BusinessException;

}

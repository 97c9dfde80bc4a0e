/*
 * Declares one fan and follow count lookup that returns its result wrapped in an ApiResponse and
 * may raise a BusinessException.
 */
package com.calvatro.social.business.read.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.model.vo.sns.FanFollowCountVO;
import com.calvatro.social.model.vo.sns.FanFollowVO;

/**
 * 粉丝关注统计
 *
 */
public interface FanFollowCountReadManage {

    public ApiResponse<FanFollowCountVO> fanFollowCountWithTx(FanFollowVO followVO) throws BusinessException;
}

/*
 * Declares a query by example for fan shares: the same VO type serves as the filter and as the
 * result element.
 */
package com.calvatro.social.business.read.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.model.vo.sns.FanShareVO;

import java.util.List;

/**
 * 分享
 *
 */
public interface SnsFanShareReadManage {

    public List<FanShareVO> findListByVO(FanShareVO fanShareVO) throws BusinessException;
}

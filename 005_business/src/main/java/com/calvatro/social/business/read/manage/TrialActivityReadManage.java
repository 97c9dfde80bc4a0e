/*
 * Declares trial activity reads: a detail for a user and an input VO, which may raise a
 * BusinessException, and two list queries that each take a TrialActivityPO as the example.
 */
package com.calvatro.social.business.read.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.model.po.TrialActivityPO;
import com.calvatro.social.model.po.ext.TrialActivityPOExt;
import com.calvatro.social.model.vo.trial.TrialActivityVO;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.List;

/**
 * 试用活动
 */
public interface TrialActivityReadManage {


    /**
     * 查询试用详情
     * @param inputVO
     * @return
     * @throws BusinessException
     */
    TrialActivityPOExt queryActivityDetail(UserInfo userInfo, TrialActivityVO inputVO) throws BusinessException;

	List<TrialActivityPO> queryEndActivity(TrialActivityPO trialActivityPODB);

	List<TrialActivityPO> queryTrialActivityList(TrialActivityPO trialActivityPO);
}

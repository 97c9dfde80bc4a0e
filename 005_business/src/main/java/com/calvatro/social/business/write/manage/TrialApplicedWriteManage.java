/*
 * Declares trial application writes: saving an application for a company and user, screening a
 * list of trial activities, re-creating an order, and verifying again, with the last two each
 * returning an Integer.
 */
package com.calvatro.social.business.write.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.model.po.TrialActivityPO;
import com.calvatro.social.model.vo.trial.TrialApplicedVO;
import com.calvatro.social.model.vo.trial.TrialMassageVO;
import com.calvatro.user.client.model.dto.UserInfo;

import java.util.List;

public interface TrialApplicedWriteManage {


    /**
     * Only this method declares BusinessException, and it returns a TrialMassageVO.
     */
    TrialMassageVO saveTrialApplicedWithTx(Long companyId, UserInfo userInfo, TrialApplicedVO trialApplicedVO) throws BusinessException;

    /**
     * 审核 机制，将动态配置的各个项目进行逐个判断判断是否都需要进行通过
     * @param trialApplicedVOList 需要进行审核的试用活动信息
     */
    void screenAppliced(List<TrialActivityPO> trialApplicedVOList);

    /**
     * 重新发起
     *
     * @param trialApplicedVO
     * @return
     */
    Integer createOrderAgain(TrialApplicedVO trialApplicedVO);

    /**
     * 换货之后再审核
     *
     * @param trialApplicedVO
     * @return
     */
    Integer verify(TrialApplicedVO trialApplicedVO);
}

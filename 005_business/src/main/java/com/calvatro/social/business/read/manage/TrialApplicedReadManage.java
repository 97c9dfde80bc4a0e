/*
 * Declares reads over trial applications: paged lists for the back office and for a user, single
 * and batched counts, and checks on whether a user can apply or meets an activity's rules. It also
 * covers the user data a trial needs, and lookups by activity and product, by example and by id.
 */
package com.calvatro.social.business.read.manage;

import com.calvatro.exception.BusinessException;
import com.calvatro.page.PageResult;
import com.calvatro.social.model.dto.trial.TrialApplicedDTO;
import com.calvatro.social.model.po.TrialApplicedPO;
import com.calvatro.social.model.po.ext.TrialApplicedPOExt;
import com.calvatro.social.model.vo.remote.SocialUUserVo;
import com.calvatro.social.model.vo.trial.TrialApplicedCountVO;
import com.calvatro.social.model.vo.trial.TrialApplicedVO;
import com.calvatro.user.client.model.dto.UserInfo;

import java.sql.SQLException;
import java.util.List;

/**
 * 申请试用
 */
public interface TrialApplicedReadManage {

    /**
     * oms后台/其他服务 查询申请试用列表
     * @param inputDTO
     * @return
     */
    PageResult<TrialApplicedPOExt> queryTrialApplicedList(UserInfo user, TrialApplicedDTO inputDTO);

    /**
     * 到后台查数，统计申请试用的数量
     * @param inputVO
     * @return
     */
    Integer queryApplicedCount(TrialApplicedVO inputVO) throws BusinessException;

    /**
     * 用于给前台判断是否能申请
     * @param trialActivityPODB
     * @param userInfo
     * @return
     */
    Boolean queryCanAppliced(UserInfo userInfo, TrialApplicedVO trialActivityPODB);

    /**
     * 批量统计试用申请数量
     * @param apply
     * @return
     */
    List<TrialApplicedCountVO> queryApplicedCountBatch(TrialApplicedVO apply);

    /**
     * 从这个userInfo中获取试用所需要的用户信息
     * @param user
     * @return
     */
    SocialUUserVo getMyInfo(UserInfo user);

    /**
     * 判断用户是否符合活动规则：等级满足PVC、试用活动尚未开始、申请时间等等
     * @param userInfo
     * @param activitySearch
     * @return
     */
    Boolean queryUserAccordActivityRule(UserInfo userInfo, TrialApplicedVO activitySearch) throws BusinessException;

    /**
     * Despite its name, the first parameter is a TrialApplicedCountVO. An element of the
     * queryApplicedCountBatch result can therefore be passed straight in.
     */
    List<TrialApplicedPO> queryTrialApplicedByActivityAndMpId(TrialApplicedCountVO trialActivityId, Integer trialState);

	/**
	 * Returns TrialApplicedPOExt elements, unlike the plain TrialApplicedPO list returned by
	 * queryTrialApplicedByActivityAndMpId.
	 */
	List<TrialApplicedPOExt> queryTrialAppliced(TrialApplicedVO detailInput);

    /**
     * This is the only method here that declares SQLException, a checked exception. Callers must
     * catch or rethrow it alongside BusinessException.
     */
    Boolean checkActivityIsEnd(TrialApplicedVO inputVO) throws BusinessException, SQLException;

	PageResult<TrialApplicedPOExt> getTrialApplicedList(UserInfo userInfo, TrialApplicedDTO inputDTO);

	TrialApplicedPO getById(Long applicedId);
}

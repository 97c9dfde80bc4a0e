/*
 * MyBatis read mapper for trial applications. It serves a paged count and list for a
 * TrialApplicedVO filter, and looks up an existing application id. It gives per-user application
 * counts singly or in batch, the actual records for an activity and product, and the applicant
 * numbers of an activity. VO, DTO and count arguments are bound under vo or dto, so the SQL reads
 * fields through those prefixes.
 */
package com.calvatro.social.business.mybatis.read.dao.trial;

import com.calvatro.social.business.mybatis.read.dao.BaseReadDao;
import com.calvatro.social.model.dto.trial.TrialApplicedDTO;
import com.calvatro.social.model.po.TrialActivityPO;
import com.calvatro.social.model.po.TrialApplicedPO;
import com.calvatro.social.model.po.ext.TrialApplicedPOExt;
import com.calvatro.social.model.vo.trial.TrialApplicedCountVO;
import com.calvatro.social.model.vo.trial.TrialApplicedVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Generic methods inherited from BaseReadDao are typed to TrialApplicedPO. queryCanAppliced
 * returns a wrapper Long, so MyBatis gives null when no row matches.
 * queryTrialApplicedByActivityAndMpId passes num to the SQL as a separate named parameter next to
 * the vo fields.
 */
@Repository("trialApplicedReadDAO")
public interface TrialApplicedReadDAO extends BaseReadDao<TrialApplicedPO>{
	/**
	 * 查询试用申请列表总数
	 * @param trialApplicedVO
	 * @return
	 */
	Integer queryTrialApplicedListCount(@Param("vo") TrialApplicedVO trialApplicedVO);
	
	/**
	 * 查询试用申请列表
	 * @param trialApplicedVO
	 * @return
	 */
	List<TrialApplicedPOExt> queryTrialApplicedList(@Param("vo") TrialApplicedVO trialApplicedVO);
	
	/**
	 * 查询试用申请表ID
	 * @param trialApplicedDTO
	 * @return　id
	 */
	Long queryCanAppliced(@Param("dto") TrialApplicedDTO trialApplicedDTO);

	/**
	 * 根据用户ID和状态获取该活动下该用户已申请的数量
	 * @param trialApplicedVO
	 * @return
	 */
	Integer queryTrialApplicedCount(@Param("vo") TrialApplicedVO trialApplicedVO);

	/**
	 * 批量获取活动下该用户已申请的数量
	 * @param trialApplicedVO
	 * @return
	 */
	List<TrialApplicedCountVO> queryTrialApplicedCountBatch(@Param("vo") TrialApplicedVO trialApplicedVO);

	/**
	 * 根据活动id与商品id获得用户实际的申请记录
	 * @param trialApplicedCountVO
	 * @param num
	 * @return
	 */
	List<TrialApplicedPO> queryTrialApplicedByActivityAndMpId(@Param("vo") TrialApplicedCountVO trialApplicedCountVO, @Param("num") Integer num);

	/**
	 * 获取该活动已有的申请人数
	 * @return
	 */
	List<TrialActivityPO> getAppliedNum(@Param("activityId") Long activityId, @Param("companyId") Long companyId);
}

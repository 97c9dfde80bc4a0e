/*
 * MyBatis read mapper for trial activities. Its methods return a filtered count and list,
 * activities selected by an id list, and ended activities. Each filtered query binds its
 * TrialActivityPO under the name po, so the SQL reads fields as po.field.
 */
package com.calvatro.social.business.mybatis.read.dao.trial;

import com.calvatro.social.business.mybatis.read.dao.BaseReadDao;
import com.calvatro.social.model.po.TrialActivityPO;
import com.calvatro.social.model.po.ext.TrialActivityPOExt;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * The type argument ties the methods inherited from BaseReadDao to TrialActivityPO rows.
 */
@Repository("trialActivityReadDAO")
public interface TrialActivityReadDAO extends BaseReadDao<TrialActivityPO> {
	/**
	 * 查询试用活动列表总数
	 * @param trialActivityPO
	 * @return
	 */
	Integer queryActivityCount(@Param("po") TrialActivityPO trialActivityPO);
	
	/**
	 * 查询试用活动列表
	 * @param trialActivityPO
	 * @return
	 */
	List<TrialActivityPO> queryActivityList(@Param("po") TrialActivityPO trialActivityPO);

	/**
	 * 根据Id列表获取活动信息
	 * @param idList
	 * @return
	 */
	List<TrialActivityPOExt> queryActivityListByIds(List<Long> idList);

	/**
	 * 查询结束的试用活动
	 *
	 * @param trialActivityPO
	 * @return
	 */
	List<TrialActivityPO> queryEndActivity(@Param("po") TrialActivityPO trialActivityPO);
}

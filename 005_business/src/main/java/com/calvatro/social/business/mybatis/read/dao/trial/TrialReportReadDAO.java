package com.calvatro.social.business.mybatis.read.dao.trial;

import com.calvatro.social.model.po.TrialReportPO;
import com.calvatro.social.model.po.ext.TrialReportPOExt;
import com.calvatro.social.model.vo.trial.TrialReportVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Not tied to the generic base DAO; every report query is declared here and takes the view object
 * bound as vo.
 */
@Repository("trialReportReadDAO")
public interface TrialReportReadDAO{
	/**
	 * 查询试用报告列表
	 * @param reportVO
	 * @return
	 */
	List<TrialReportPOExt> queryBackTrialReportList(@Param("vo") TrialReportVO reportVO);
	
	/**
	 * 查询试用报告总数
	 * @param reportVO
	 * @return
	 */
	Integer queryBackTrialReporCount(@Param("vo") TrialReportVO reportVO);
	
	/**
	 * 查询试用报告详情
	 * @param reportVO
	 * @return
	 */
	TrialReportPOExt queryReportDetail(@Param("vo") TrialReportVO reportVO);

	/**
	 * 查询符合条件的申请人数
	 * @param reportVO
	 * @return
	 */
	Integer queryFrontTrialReporCount(@Param("vo") TrialReportVO reportVO);

	/**
	 * 我的试用报告列表
	 * @param reportVO
	 * @return
	 */
	List<TrialReportPOExt> queryFrontTrialReportList(@Param("vo") TrialReportVO reportVO);

	/**
	 * 我的未提交试用报告列表
	 * @param reportVO
	 * @return
	 */
	List<TrialReportPO> queryUnsubmittedReport(@Param("vo") TrialReportVO reportVO);

}

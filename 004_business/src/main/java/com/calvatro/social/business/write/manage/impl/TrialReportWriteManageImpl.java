/*
 * Writes trial report rows. updateTrialReport and updateStatus turn the DAO's row count into a
 * Boolean, true only for a positive count. insertEmptyReport creates a blank report for a trial
 * order: it finds the application by order code and user id, loads its template under the default
 * company and then under the SystemContext company, and inserts a report in status 0 with the
 * template's variables. The context company id is cleared after the insert attempt, so callers are
 * expected to set it first.
 */
package com.calvatro.social.business.write.manage.impl;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.mybatis.write.dao.trial.TrialReportWriteDAO;
import com.calvatro.social.business.read.manage.TrialApplicedReadManage;
import com.calvatro.social.business.read.manage.TrialTemplateReadManage;
import com.calvatro.social.business.write.manage.TrialReportWriteManage;
import com.calvatro.social.model.po.TrialReportPO;
import com.calvatro.social.model.po.TrialTemplatePO;
import com.calvatro.social.model.po.ext.TrialApplicedPOExt;
import com.calvatro.social.model.remote.order.OrderStatusChangeNotifyInputDTO;
import com.calvatro.social.model.vo.trial.TrialApplicedVO;
import com.calvatro.social.model.vo.trial.TrialReportVO;
import com.calvatro.social.utils.BeanMapper;
import com.calvatro.social.utils.Collections3;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Desc:试用报告
 */
@Service("trialReportWriteManage")
public class TrialReportWriteManageImpl implements TrialReportWriteManage {
	private static Logger logger = LoggerFactory.getLogger(TrialActivityWriteManageImpl.class);

	@Autowired
	private TrialReportWriteDAO trialReportWriteDAO;
	@Autowired
	private TrialApplicedReadManage trialApplicedReadManage;
	@Autowired
	private TrialTemplateReadManage trialTemplateReadManage;

	@Override
	public Boolean updateTrialReport(TrialReportVO trialReportVO) throws BusinessException {
		TrialReportPO trialReportPo = new TrialReportPO();
		// Matching fields are copied from the VO, and the update goes by primary key, so a VO
		// whose id matches no row yields false.
		BeanMapper.copy(trialReportVO,trialReportPo);
		Integer result = 0;
		result = trialReportWriteDAO.updateByPrimaryKey(trialReportPo);
		// A null count counts as failure, the same as zero rows.
		if(result != null && result > 0){
			return true;
		}
		return false;
	}

	@Override
	public void insertEmptyReport(OrderStatusChangeNotifyInputDTO orderStatusChangeNotifyInputDTO) throws BusinessException {
		if (null == orderStatusChangeNotifyInputDTO){
			logger.info("TrialReportWriteManageImpl.insertEmptyReport PARAMS has null.orderStatusChangeNotifyInputDTO:{}",orderStatusChangeNotifyInputDTO);
			// Null input fails with a business exception before any query runs.
			throw OdyExceptionFactory.businessException("020022", new Object[0]);
		}
		TrialApplicedVO trialApplicedVO = new TrialApplicedVO();
		trialApplicedVO.setOrderCode(orderStatusChangeNotifyInputDTO.getOrderCode());
		trialApplicedVO.setUserId(orderStatusChangeNotifyInputDTO.getUserId());
		List<TrialApplicedPOExt> trialApplicedPoExts = trialApplicedReadManage.queryTrialAppliced(trialApplicedVO);
		if (Collections3.isEmpty(trialApplicedPoExts)){
			logger.info("TrialReportWriteManageImpl.insertEmptyReport queryTrialAppliced result is empty.orderStatusChangeNotifyInputDTO:{}",orderStatusChangeNotifyInputDTO);
			// With no matching application, nothing is inserted and the context company id stays
			// set.
			throw OdyExceptionFactory.businessException("020132", new Object[0]);
		}

		//查询模板
		TrialApplicedPOExt trialApplicedPoExt = trialApplicedPoExts.get(0);
		TrialTemplatePO trialTemplatePo = new TrialTemplatePO();
		trialTemplatePo.setCompanyId(SystemContext.getDefaultCompanyId());
		trialTemplatePo.setId(trialApplicedPoExt.getTemplateId());
		TrialTemplatePO trialTemplate = trialTemplateReadManage.queryTrialTemplate(trialTemplatePo);
		// If there is no template under the default company, the lookup is retried with the
		// context company, and it throws only if both lookups miss.
		if (null == trialTemplate){
			//按当前上下文的companyId重新查询
			trialTemplatePo.setCompanyId(SystemContext.getCompanyId());
			trialTemplate = trialTemplateReadManage.queryTrialTemplate(trialTemplatePo);
			if (null == trialTemplate){
				logger.info("TrialReportWriteManageImpl.insertEmptyReport queryTrialTemplate result is empty.trialTemplatePO:{}",trialTemplatePo);
				throw OdyExceptionFactory.businessException("020132", new Object[0]);
			}
		}
		TrialReportPO trialReportPo = new TrialReportPO();
		trialReportPo.setUserId(trialApplicedPoExt.getUserId());
		trialReportPo.setMpCode(trialApplicedPoExt.getMpCode());
		trialReportPo.setMpId(trialApplicedPoExt.getMpId());
		trialReportPo.setMpName(trialApplicedPoExt.getMpName());
		trialReportPo.setTemplateId(trialApplicedPoExt.getTemplateId());
		trialReportPo.setTrialApplicedId(trialApplicedPoExt.getId());
		trialReportPo.setStatus(0);
		// The report's company comes from the context, whichever lookup found the template.
		trialReportPo.setCompanyId(SystemContext.getCompanyId());
		trialReportPo.setVariables(trialTemplate.getVariables());
		trialReportPo.setIsSensitive(0);
		trialReportPo.setMerchantId(trialApplicedPoExt.getMerchantId());
		trialReportPo.setChannelCode(trialApplicedPoExt.getChannelCode());
		trialReportPo.setCreateUserid(trialApplicedPoExt.getUserId());
		try {
			trialReportWriteDAO.insert(trialReportPo);
		} finally {
			SystemContext.setCompanyId(null);
		}

	}

	@Override
	public Boolean updateStatus(TrialReportVO trialReportVO) throws BusinessException {
		Integer result = 0;
		// The VO goes straight to the DAO with no copy, and the result follows the same Boolean
		// rule as updateTrialReport.
		result = trialReportWriteDAO.updateStatus(trialReportVO);
		if(result != null && result > 0){
			return true;
		}
		return false;
	}
}

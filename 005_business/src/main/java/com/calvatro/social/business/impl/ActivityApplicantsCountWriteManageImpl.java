/*
 * Creates and updates activity applicant-count records. Each write validates the VO through
 * checkParams, stamps times on the VO, copies its properties onto a new PO and passes that PO to
 * the DAO. Create returns the id held by the PO after insert, while update returns the DAO's
 * result for a selective update by primary key.
 */
package com.calvatro.social.business.impl;

import com.calvatro.soa.BeanUtils;
import com.calvatro.social.business.live.write.manage.ActivityApplicantsCountWriteManage;
import com.calvatro.social.business.mybatis.read.dao.SnsActivityApplicantsCountDAO;
import com.calvatro.social.business.utils.ManageOperation;
import com.calvatro.social.model.live.po.SnsActivityApplicantsCountPO;
import com.calvatro.social.model.live.vo.ActivityApplicantsCountVO;
import com.calvatro.social.utils.I18nUtils;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("activityApplicantsCountWriteManage")
public class ActivityApplicantsCountWriteManageImpl implements
		ActivityApplicantsCountWriteManage {
	
	private Logger logger = LoggerFactory.getLogger(ActivityApplicantsCountWriteManage.class);

	@Autowired
    private SnsActivityApplicantsCountDAO applicantsCountDao;
	
	@Override
	public Long createActivityApplicantsCountWithTx(ActivityApplicantsCountVO inputVO)
			throws com.calvatro.exception.BusinessException {
		// A failed assertion stops the method here, before the VO is touched or the DAO is called.
		checkParams(inputVO, ManageOperation.CREATE);
		SnsActivityApplicantsCountPO inputPo = new SnsActivityApplicantsCountPO();
		// The times are set on the VO before the copy so that copyProperties carries them onto the
		// PO.
		inputVO.setCreateTime(new Date());
		inputVO.setUpdateTime(new Date());
		BeanUtils.copyProperties(inputVO, inputPo);
		// This is set after the copy, so any count on the VO is replaced and every new record
		// starts at 1.
		inputPo.setActivityCount(1);
		applicantsCountDao.insert(inputPo);
		return inputPo.getId();
	}


	@Override
	public int updateActivityApplicantsCountWithTx(
			ActivityApplicantsCountVO inputVO)
			throws com.calvatro.exception.BusinessException {
		// UPDATE requires a non-null id, which the copied PO uses to pick the row.
		checkParams(inputVO, ManageOperation.UPDATE);
		inputVO.setUpdateTime(new Date());
		SnsActivityApplicantsCountPO inputPo = new SnsActivityApplicantsCountPO();
		BeanUtils.copyProperties(inputVO, inputPo);
		return applicantsCountDao.updateByPrimaryKeySelective(inputPo);
	}

	/**
	 * Assert.notNull throws IllegalArgumentException with the translated message, so this method
	 * never returns false. CREATE needs an applicant id and a company id, and UPDATE needs an id.
	 */
	private static boolean checkParams(ActivityApplicantsCountVO inputVO,ManageOperation type){
		Assert.notNull(inputVO, I18nUtils.translate("输入参数不能为空"));
		if(type == ManageOperation.DELETE || type == ManageOperation.UPDATE){
			Assert.notNull(inputVO.getId(), "ID"+I18nUtils.translate("不能为空"));
		}
		if(type == ManageOperation.CREATE){
			Assert.notNull(inputVO.getApplicantId(), I18nUtils.translate("报名用户") + "ID"+I18nUtils.translate("不能为空"));
			Assert.notNull(inputVO.getCompanyId(), I18nUtils.translate("公司") + "ID"+I18nUtils.translate("不能为空"));
		}
		return true;
	}

}

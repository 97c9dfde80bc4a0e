/*
 * Writes a per-applicant activity statistics row through SnsActivityApplicantsCountDAO. Creation
 * stamps the create and update times, copies the VO into a PO and starts activityCount at 1.
 * Update stamps the update time and writes the PO by primary key. Both methods first run
 * checkParameters, which throws IllegalArgumentException when a required field is missing.
 */
package com.calvatro.social.business.live.write.manage.impl;

import com.calvatro.exception.BusinessException;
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

/**
 *
 * 会员活动统计
 *
 */
@Service("activityApplicantsCountWriteManage")
public class ActivityApplicantsCountWriteManageImpl implements ActivityApplicantsCountWriteManage {

    private Logger logger = LoggerFactory.getLogger(ActivityApplicantsCountWriteManage.class);

    @Autowired
    private SnsActivityApplicantsCountDAO snsActivityApplicantsCountDAO;

    @Override
    public Long createActivityApplicantsCountWithTx(ActivityApplicantsCountVO inputVO) throws BusinessException {
        checkParameters(inputVO, ManageOperation.CREATE);
        SnsActivityApplicantsCountPO inputPo = new SnsActivityApplicantsCountPO();
        // Timestamps are set on the caller's VO before the copy, so the caller sees them too.
        inputVO.setCreateTime(new Date());
        inputVO.setUpdateTime(new Date());
        BeanUtils.copyProperties(inputVO, inputPo);
        // This is set after the copy, so any activityCount on the VO is ignored and a new row
        // starts at 1.
        inputPo.setActivityCount(1);
        snsActivityApplicantsCountDAO.insert(inputPo);
        // The id is read back from the PO, so it is set only if the insert writes the generated
        // key into the PO.
        return inputPo.getId();
    }

    @Override
    public int updateActivityApplicantsCountWithTx(ActivityApplicantsCountVO inputVO) throws BusinessException {
        checkParameters(inputVO, ManageOperation.UPDATE);
        inputVO.setUpdateTime(new Date());

        SnsActivityApplicantsCountPO inputPo = new SnsActivityApplicantsCountPO();
        BeanUtils.copyProperties(inputVO, inputPo);
        // Returns the DAO's updated-row count; 0 means no row has that id.
        return snsActivityApplicantsCountDAO.updateByPrimaryKeySelective(inputPo);
    }

    private static boolean checkParameters(ActivityApplicantsCountVO inputVO, ManageOperation type) {
        Assert.notNull(inputVO, I18nUtils.translate("输入参数不能为空"));
        if (type == ManageOperation.DELETE || type == ManageOperation.UPDATE) {
            Assert.notNull(inputVO.getId(), "ID" + I18nUtils.translate("不能为空"));
        }
        if (type == ManageOperation.CREATE) {
            // CREATE needs both the applicant id and the company id, the pair that callers use to
            // look the row up.
            Assert.notNull(inputVO.getApplicantId(), I18nUtils.translate("报名用户") + "ID" + I18nUtils.translate("不能为空"));
            Assert.notNull(inputVO.getCompanyId(), I18nUtils.translate("公司") + "ID" + I18nUtils.translate("不能为空"));
        }
        return true;
    }

}

/*
 * Handles activity applications: storing them, running the apply flow and approving them.
 * createActivityApplyWithTx is the main path. It rejects a repeat application, rejects when the
 * activity is full, marks the application pending when the activity needs approval, inserts it,
 * and then increments or creates the applicant's statistics row through the count write manager.
 * approveActivityApplyWithTx reloads a stored application and updates its approval status. The
 * lower-level create and update methods validate with checkParameters and stamp timestamps before
 * writing through SnsActivityApplicantsDAO.
 */
package com.calvatro.social.business.live.write.manage.impl;

import com.calvatro.exception.BusinessException;
import com.calvatro.soa.BeanUtils;
import com.calvatro.social.business.live.read.manage.ActivityApplicantsCountReadManage;
import com.calvatro.social.business.live.read.manage.ActivityApplicantsReadManage;
import com.calvatro.social.business.live.read.manage.ActivityReadManage;
import com.calvatro.social.business.live.write.manage.ActivityApplicantsCountWriteManage;
import com.calvatro.social.business.live.write.manage.ActivityApplicantsWriteManage;
import com.calvatro.social.business.mybatis.read.dao.SnsActivityApplicantsDAO;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.ApiResponse.Status;
import com.calvatro.social.business.utils.ManageOperation;
import com.calvatro.social.model.live.po.SnsActivityApplicantsPO;
import com.calvatro.social.model.live.vo.ActivityApplicantsCountVO;
import com.calvatro.social.model.live.vo.ActivityApplicantsVO;
import com.calvatro.social.model.live.vo.ActivityVO;
import com.calvatro.social.utils.I18nUtils;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * 报名者信息
 *
 */
@Service("activityApplicantsWriteManage")
public class ActivityApplicantsWriteManageImpl implements ActivityApplicantsWriteManage {

    private Logger logger = LoggerFactory.getLogger(ActivityApplicantsWriteManage.class);

    @Autowired
    private SnsActivityApplicantsDAO snsActivityApplicantsDAO;

    @Autowired
    private ActivityApplicantsCountReadManage snsActivityApplicantsCountReadManage;

    @Autowired
    private ActivityApplicantsCountWriteManage snsActivityApplicantsCountWriteManage;

    @Autowired
    private ActivityApplicantsReadManage activityApplicantsReadManage;

    @Autowired
    private ActivityReadManage activityReadManage;

    @Override
    public Long createActivityApplicantsWithTx(ActivityApplicantsVO inputVO) throws BusinessException {
        checkParameters(inputVO, ManageOperation.CREATE);
        SnsActivityApplicantsPO inputPo = new SnsActivityApplicantsPO();
        // Timestamps are set on the caller's VO, so the apply flow returns them in its response.
        inputVO.setCreateTime(new Date());
        inputVO.setUpdateTime(new Date());
        BeanUtils.copyProperties(inputVO, inputPo);
        snsActivityApplicantsDAO.insert(inputPo);
        return inputPo.getId();
    }

    @Override
    public int updateActivityApplicantsWithTx(ActivityApplicantsVO inputVO) throws BusinessException {
        checkParameters(inputVO, ManageOperation.UPDATE);
        inputVO.setUpdateTime(new Date());

        SnsActivityApplicantsPO inputPo = new SnsActivityApplicantsPO();
        BeanUtils.copyProperties(inputVO, inputPo);
        inputPo.setUpdateTime(new Date());
        // Returns the DAO's updated-row count; 0 means no row has that id.
        return snsActivityApplicantsDAO.updateByPrimaryKeySelective(inputPo);
    }

    private static boolean checkParameters(ActivityApplicantsVO inputVO, ManageOperation type) {
        Assert.notNull(inputVO, I18nUtils.translate("输入参数不能为空"));
        if (type == ManageOperation.DELETE || type == ManageOperation.UPDATE) {
            Assert.notNull(inputVO.getId(), "ID" + I18nUtils.translate("不能为空"));
        }
        if (type == ManageOperation.CREATE) {
            // Only presence is checked here, so an empty name, phone or email still passes.
            Assert.notNull(inputVO.getName(), I18nUtils.translate("姓名不能为空"));
            Assert.notNull(inputVO.getPhone(), I18nUtils.translate("报名者手机号不能为空"));
            Assert.notNull(inputVO.getEmail(), I18nUtils.translate("电子邮箱不能为空"));
            Assert.notNull(inputVO.getTitle(), I18nUtils.translate("报名者职务") + "ID" + I18nUtils.translate("不能为空"));
            Assert.notNull(inputVO.getOrgName(), I18nUtils.translate("报名者单位名称不能为空"));
            Assert.notNull(inputVO.getCompanyId(), I18nUtils.translate("公司") + "ID" + I18nUtils.translate("不能为空"));
        }
        return true;
    }

    @Override
    public ApiResponse<ActivityApplicantsVO> createActivityApplyWithTx(ActivityApplicantsVO inputVO) throws BusinessException {
        //先判断报名情况
        ActivityApplicantsVO userApply = new ActivityApplicantsVO();
        // Duplicate check: a stored application with the same activity, applicant and company
        // blocks a new one with BUSINESS_ERROR.
        userApply.setActivityId(inputVO.getActivityId());
        userApply.setApplicantId(inputVO.getApplicantId());
        userApply.setCompanyId(inputVO.getCompanyId());
        List<ActivityApplicantsVO> userApplyList = activityApplicantsReadManage.findListByVO(userApply);
        if(!CollectionUtils.isEmpty(userApplyList)){
            logger.info("用户已参与报名, activityId={}, applicantId={}, companyId={}", inputVO.getActivityId(), inputVO.getApplicantId(), inputVO.getCompanyId());
            return new ApiResponse<ActivityApplicantsVO>(Status.BUSINESS_ERROR, I18nUtils.translate("对不起") + I18nUtils.translate("您已参与报名"));
        }
        //判断有没有报满
        ActivityVO activityVO = activityReadManage.findById(inputVO.getActivityId());
        ActivityApplicantsVO allApply = new ActivityApplicantsVO();
        allApply.setActivityId(inputVO.getActivityId());
        allApply.setCompanyId(inputVO.getCompanyId());
        // Counts the applications for this activity and company. Example: with maxApplicants 50, a
        // count of 50 rejects, while 49 lets this one in as the 50th.
        int count = activityApplicantsReadManage.countByVO(allApply);
        // maxApplicants 0 means no limit. Every application already stored counts toward the
        // limit, including pending ones. A missing activity or a null maxApplicants applies no limit.
        if(activityVO != null && activityVO.getMaxApplicants() != null
                && activityVO.getMaxApplicants() != 0 && count >=activityVO.getMaxApplicants() ){
            logger.info("报名人数已达上线, activityId={}, applicantId={}, companyId={}", inputVO.getActivityId(), inputVO.getApplicantId(), inputVO.getCompanyId());
            return new ApiResponse<ActivityApplicantsVO>(Status.BUSINESS_ERROR, I18nUtils.translate("报名人数已达上线"));
        }
        // With regApproval 1 the application starts at approvalStatus 0. Otherwise the caller's
        // approvalStatus, possibly null, is stored.
        if(activityVO !=null && activityVO.getRegApproval() !=null && activityVO.getRegApproval().equals((byte)1)){
        	inputVO.setApprovalStatus((byte) 0); //需要审批
        }
        //新增报名信息
        Long id  = createActivityApplicantsWithTx(inputVO);
        inputVO.setId(id);
        //更新会员活动统计表
        ActivityApplicantsCountVO activityApplicantsCountVO = new ActivityApplicantsCountVO();
        // The statistics row is looked up by applicant and company only, so it counts that
        // applicant's applications across all activities.
        activityApplicantsCountVO.setApplicantId(inputVO.getApplicantId());
        activityApplicantsCountVO.setCompanyId(inputVO.getCompanyId());
        List<ActivityApplicantsCountVO> list = snsActivityApplicantsCountReadManage.findListByVO(activityApplicantsCountVO);
        if(!CollectionUtils.isEmpty(list)){
            ActivityApplicantsCountVO vo = list.get(0);
            // Example: a stored count of 3 becomes 4, and a null count becomes 1. Only the first
            // row found is updated.
            int usercount = vo.getActivityCount() !=null ? vo.getActivityCount()+1 : 1;
            vo.setActivityCount(usercount);
            snsActivityApplicantsCountWriteManage.updateActivityApplicantsCountWithTx(vo);
        }else{
            // No row exists yet, so the create method stores a new one with its count set to 1.
            snsActivityApplicantsCountWriteManage.createActivityApplicantsCountWithTx(activityApplicantsCountVO);
        }
        return new ApiResponse<ActivityApplicantsVO> (Status.SUCCESS, inputVO);
    }

    @Override
    public ApiResponse<ActivityApplicantsVO> approveActivityApplyWithTx(ActivityApplicantsVO inputVO) throws BusinessException {
        // The stored record is reloaded and only approvalStatus and updateBy are taken from the
        // input, so no other input field can overwrite it.
        ActivityApplicantsVO activityApplicantsVO = activityApplicantsReadManage.findById(inputVO.getId());
        if(activityApplicantsVO != null){
            activityApplicantsVO.setApprovalStatus(inputVO.getApprovalStatus());
            activityApplicantsVO.setUpdateBy(inputVO.getUpdateBy());
            updateActivityApplicantsWithTx(activityApplicantsVO);
            // The response echoes the input, not the updated record.
            return new ApiResponse<ActivityApplicantsVO> (Status.SUCCESS, inputVO);
        }else{
            logger.info("未找到对应的活动申请记录, Id={}, companyId={}", inputVO.getId(), inputVO.getCompanyId());
            // An unknown id is reported as SUCCESS with no data.
            return new ApiResponse<ActivityApplicantsVO> (Status.SUCCESS);
        }
    }

}

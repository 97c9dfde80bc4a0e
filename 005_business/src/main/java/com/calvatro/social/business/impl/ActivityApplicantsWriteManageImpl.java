/*
 * Writes activity sign-up records. The create path validates the record, stamps its create and
 * update times and inserts it. The update path writes a record by id and refreshes its update
 * time. The sign-up flow is built on the create path: it refuses a repeat applicant and refuses
 * once the activity's headcount limit is reached, then inserts the record and raises or creates
 * the applicant's participation count. The approval flow loads a stored record, copies in the new
 * approval status and updater, and saves it through the update path.
 */
package com.calvatro.social.business.impl;

import com.calvatro.exception.BusinessException;
import com.calvatro.soa.BeanUtils;
import com.calvatro.social.business.live.read.manage.ActivityApplicantsCountReadManage;
import com.calvatro.social.business.live.read.manage.ActivityApplicantsReadManage;
import com.calvatro.social.business.live.read.manage.ActivityReadManage;
import com.calvatro.social.business.live.write.manage.ActivityApplicantsCountWriteManage;
import com.calvatro.social.business.live.write.manage.ActivityApplicantsWriteManage;
import com.calvatro.social.business.mybatis.read.dao.SnsActivityApplicantsDAO;
import com.calvatro.social.business.utils.ApiResponse;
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
 * 活动报名记录表
 */
@Service("activityApplicantsWriteManage")
public class ActivityApplicantsWriteManageImpl implements ActivityApplicantsWriteManage {

    /**
     * The logger is named after the interface rather than this class, so its output appears under
     * the interface's name.
     */
    private Logger logger = LoggerFactory.getLogger(ActivityApplicantsWriteManage.class);

    @Autowired
    private SnsActivityApplicantsDAO activityApplicantsDao;

    @Autowired
    private ActivityApplicantsCountReadManage activityApplicantsCountReadManage;

    @Autowired
    private ActivityApplicantsCountWriteManage activityApplicantsCountWriteManage;

    @Autowired
    private ActivityApplicantsReadManage activityApplicantsReadManage;

    @Autowired
    private ActivityReadManage activityReadManage;

    /**
     * 新增数据
     *
     * @param inputVO
     * @return
     */
    @Override
    public Long createActivityApplicantsWithTx(ActivityApplicantsVO inputVO) throws BusinessException {
        // Spring Assert throws IllegalArgumentException when the input is null or a required
        // create field is missing. Nothing is inserted in that case, and the boolean result is
        // ignored.
        validateInput(inputVO, ManageOperation.CREATE);
        SnsActivityApplicantsPO inputPo = new SnsActivityApplicantsPO();
        // The times are set on the VO before the copy so they carry into the PO. This also changes
        // the caller's object.
        inputVO.setCreateTime(new Date());
        inputVO.setUpdateTime(new Date());
        BeanUtils.copyProperties(inputVO, inputPo);
        activityApplicantsDao.insert(inputPo);
        // Returns whatever id the PO holds after the insert. createActivityApplyWithTx stores it
        // back on its input VO.
        return inputPo.getId();
    }

    /**
     * 根据id更新数据
     *
     * @param inputVO
     * @return
     */
    @Override
    public int updateActivityApplicantsWithTx(ActivityApplicantsVO inputVO) throws BusinessException {
        validateInput(inputVO, ManageOperation.UPDATE);
        inputVO.setUpdateTime(new Date());
        SnsActivityApplicantsPO inputPo = new SnsActivityApplicantsPO();
        BeanUtils.copyProperties(inputVO, inputPo);
        // The PO gets its own fresh timestamp after the copy, so the time written is this later
        // one, not the one set on the VO.
        inputPo.setUpdateTime(new Date());
        // Selective update by primary key, which needs the id checked by validateInput. The DAO's
        // integer result is passed straight back.
        return activityApplicantsDao.updateByPrimaryKeySelective(inputPo);
    }

    /**
     * Always returns true and reports failure only by throwing. UPDATE and DELETE need an id.
     * CREATE needs name, phone, email, title, organisation name and company id. Activity id and
     * applicant id are not checked for any operation.
     */
    private static boolean validateInput(ActivityApplicantsVO inputVO, ManageOperation type) {
        Assert.notNull(inputVO, I18nUtils.translate("输入参数不能为空"));
        if (type == ManageOperation.DELETE || type == ManageOperation.UPDATE) {
            Assert.notNull(inputVO.getId(), "ID" + I18nUtils.translate("不能为空"));
        }
        if (type == ManageOperation.CREATE) {
            Assert.notNull(inputVO.getName(), I18nUtils.translate("姓名不能为空"));
            Assert.notNull(inputVO.getPhone(), I18nUtils.translate("报名者手机号不能为空"));
            Assert.notNull(inputVO.getEmail(), I18nUtils.translate("电子邮箱不能为空"));
            Assert.notNull(inputVO.getTitle(), I18nUtils.translate("报名者职务") + "ID" + I18nUtils.translate("不能为空"));
            Assert.notNull(inputVO.getOrgName(), I18nUtils.translate("报名者单位名称不能为空"));
            Assert.notNull(inputVO.getCompanyId(), I18nUtils.translate("公司") + "ID" + I18nUtils.translate("不能为空"));
        }
        return true;
    }

    /**
     * 创建报名信息
     *
     * @param inputVO
     * @return
     */
    @Override
    public ApiResponse<ActivityApplicantsVO> createActivityApplyWithTx(ActivityApplicantsVO inputVO) throws BusinessException {
        // step 1: 重复验证
        ActivityApplicantsVO userApply = new ActivityApplicantsVO();
        // The duplicate check matches on activity, applicant and company together. Any returned
        // row blocks the sign-up, whatever its approval status.
        userApply.setActivityId(inputVO.getActivityId());
        userApply.setApplicantId(inputVO.getApplicantId());
        userApply.setCompanyId(inputVO.getCompanyId());
        List<ActivityApplicantsVO> userApplyList = activityApplicantsReadManage.findListByVO(userApply);
        if (!CollectionUtils.isEmpty(userApplyList)) {
            logger.info("用户已参与报名, activityId={}, applicantId={}, companyId={}", inputVO.getActivityId(), inputVO.getApplicantId(), inputVO.getCompanyId());
            // Returns a business-error response instead of throwing, so no record is created and
            // no count is touched.
            return new ApiResponse<ActivityApplicantsVO>(ApiResponse.Status.BUSINESS_ERROR, I18nUtils.translate("对不起") + I18nUtils.translate("您已参与报名"));
        }
        // step 2: 是否上限
        ActivityVO activityVO = activityReadManage.findById(inputVO.getActivityId());
        ActivityApplicantsVO allApply = new ActivityApplicantsVO();
        allApply.setActivityId(inputVO.getActivityId());
        allApply.setCompanyId(inputVO.getCompanyId());
        // Counts every record for this activity and company. Example: with a limit of 50, a count
        // of 50 is refused, while a count of 49 goes ahead and makes 50.
        int count = activityApplicantsReadManage.countByVO(allApply);
        // A maxApplicants of 0 means there is no limit. A missing activity or a null maxApplicants
        // applies no limit.
        if (activityVO != null && activityVO.getMaxApplicants() != null
                && activityVO.getMaxApplicants() != 0 && count >= activityVO.getMaxApplicants()) {
            logger.info("报名人数已达上线, activityId={}, applicantId={}, companyId={}", inputVO.getActivityId(), inputVO.getApplicantId(), inputVO.getCompanyId());
            return new ApiResponse<>(ApiResponse.Status.BUSINESS_ERROR, I18nUtils.translate("报名人数已达上线"));
        }
        // step 3: 创建申请
        if (activityVO != null && activityVO.getRegApproval() != null && activityVO.getRegApproval().equals((byte) 1)) {
            // Only when the activity's registration approval flag is 1 is the approval status
            // forced to 0. Otherwise the caller's value is kept.
            inputVO.setApprovalStatus((byte) 0);
        }
        // Goes through the create path, so field validation runs only after the duplicate and
        // limit checks and can still throw here.
        Long id = createActivityApplicantsWithTx(inputVO);
        inputVO.setId(id);

        // step 4: 首次参与
        ActivityApplicantsCountVO activityApplicantsCountVO = new ActivityApplicantsCountVO();
        // The participation count is keyed by applicant and company, not by activity, so it counts
        // sign-ups across activities. Only the first matching row is used.
        activityApplicantsCountVO.setApplicantId(inputVO.getApplicantId());
        activityApplicantsCountVO.setCompanyId(inputVO.getCompanyId());
        List<ActivityApplicantsCountVO> list = activityApplicantsCountReadManage.findListByVO(activityApplicantsCountVO);
        if (!CollectionUtils.isEmpty(list)) {
            ActivityApplicantsCountVO vo = list.get(0);
            int usercount;
            if (vo.getActivityCount() != null) {
                // Example: a stored count of 3 becomes 4, and a null count becomes 1.
                usercount = vo.getActivityCount() + 1;
            } else {
                usercount = 1;
            }
            vo.setActivityCount(usercount);
            activityApplicantsCountWriteManage.updateActivityApplicantsCountWithTx(vo);
        } else {
            // The new count VO carries only applicant and company. Its activity count is left
            // unset.
            activityApplicantsCountWriteManage.createActivityApplicantsCountWithTx(activityApplicantsCountVO);
        }

        // The response holds the caller's VO, now carrying the new id and any forced approval
        // status.
        return new ApiResponse<>(ApiResponse.Status.SUCCESS, inputVO);
    }

    /**
     * 活动报名审批
     *
     * @param inputVO
     * @return
     * @throws BusinessException
     */
    @Override
    public ApiResponse<ActivityApplicantsVO> approveActivityApplyWithTx(ActivityApplicantsVO inputVO) throws BusinessException {
        // Only approval status and updater are taken from the input. All other fields come from
        // the stored record, including the id the update path requires.
        ActivityApplicantsVO activityApplicantsVO = activityApplicantsReadManage.findById(inputVO.getId());
        if (activityApplicantsVO != null) {
            activityApplicantsVO.setApprovalStatus(inputVO.getApprovalStatus());
            activityApplicantsVO.setUpdateBy(inputVO.getUpdateBy());
            updateActivityApplicantsWithTx(activityApplicantsVO);
            return new ApiResponse<>(ApiResponse.Status.SUCCESS, inputVO);
        } else {
            logger.info("未找到对应的活动申请记录, Id={}, companyId={}", inputVO.getId(), inputVO.getCompanyId());
            // A missing record still yields SUCCESS, with no data attached, so callers can tell it
            // apart only by the empty body.
            return new ApiResponse<>(ApiResponse.Status.SUCCESS);
        }
    }
}

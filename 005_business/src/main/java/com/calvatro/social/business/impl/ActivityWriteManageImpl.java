/*
 * Writes activity records. The `createActivityWithTx` and `updateActivityWithTx` overloads that
 * take an `ActivityInputVO` check for a same-name activity, then fill an `ActivityVO`. They pass
 * it to the overloads that take an `ActivityVO`, which validate by operation, stamp times and copy
 * the fields onto a `SnsActivityPO` for the DAO. Creation runs under a static lock. It also
 * rejects a name and company equal to the last pair this instance created, which two fields hold.
 * Heart clicks go to the DAO as a +1 change of the hearts property, and batch deletes pass a list
 * of id-only records that carry the deleting user.
 */
package com.calvatro.social.business.impl;

import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.soa.BeanUtils;
import com.calvatro.social.business.live.write.manage.ActivityWriteManage;
import com.calvatro.social.business.mybatis.read.dao.SnsActivityDAO;
import com.calvatro.social.business.read.manage.UserInfoReadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.ManageOperation;
import com.calvatro.social.model.example.SnsActivityPOExample;
import com.calvatro.social.model.live.po.ActivityModifityPO;
import com.calvatro.social.model.live.po.SnsActivityPO;
import com.calvatro.social.model.live.vo.ActivityIdsVO;
import com.calvatro.social.model.live.vo.ActivityInputVO;
import com.calvatro.social.model.live.vo.ActivityVO;
import com.calvatro.social.model.vo.sns.UserInputVO;
import com.calvatro.social.model.vo.sns.UserOutputVO;
import com.calvatro.social.utils.I18nUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 *
 * 后台管理接口类
 * 活动的数据库新增、修改、删除
 *
 */
@Service("activityWriteManage")
public class ActivityWriteManageImpl implements ActivityWriteManage {
    /**
     * The logger is named after the interface rather than this class.
     */
    private Logger logger = LoggerFactory.getLogger(ActivityWriteManage.class);
    /**
     * Static, so one lock is shared by every instance; the create section below, with its
     * duplicate checks, is serialized.
     */
    private static ReentrantLock lock = new ReentrantLock();
    /**
     * Name of the last activity this instance created, null until the first successful create, so
     * the repeat check cannot match before then.
     */
    private String lastActivityName = null;
    /**
     * Company of the last activity created; read and written under the lock together with the name.
     */
    private Object lastCompanyId = null;

    @Autowired
    private SnsActivityDAO activityDAO;
    @Autowired
    private UserInfoReadManage userInfoReadManage;

    @Override
    public Long createActivityWithTx(ActivityVO inputVO) throws BusinessException {
        // For CREATE the name, start and end times, location and company id must be non-null; a
        // missing one makes Assert throw IllegalArgumentException with the translated message.
        validateActivity(inputVO, ManageOperation.CREATE);
        SnsActivityPO inputPo = new SnsActivityPO();
        // The times are set on the caller's VO itself before the copy, so the caller sees them
        // after the call.
        inputVO.setCreateTime(new Date());
        inputVO.setUpdateTime(new Date());
        BeanUtils.copyProperties(inputVO, inputPo);
        // Set after the copy, so every new activity starts with status 0 whatever the VO carried.
        inputPo.setStatus((byte)0);
        activityDAO.insert(inputPo);

        // Returns whatever id the insert left on the PO.
        return inputPo.getId();
    }

    @Override
    public int updateActivityWithTx(ActivityVO inputVO) throws BusinessException {
        // UPDATE only requires the id; no other field is checked here.
        validateActivity(inputVO, ManageOperation.UPDATE);
        inputVO.setUpdateTime(new Date());
        SnsActivityPO inputPo = new SnsActivityPO();
        BeanUtils.copyProperties(inputVO, inputPo);

        // Returns the DAO's row count for the update by primary key.
        return activityDAO.updateByPrimaryKeySelective(inputPo);
    }

    /**
     * Returns null when no row has the id, rather than throwing.
     */
    private ActivityVO findById(Long id) throws BusinessException {
        Assert.notNull(id, "ID" + I18nUtils.translate("不能为空"));
        SnsActivityPO po =  activityDAO.selectByPrimaryKey(id);
        if(po != null) {
            ActivityVO vo = new ActivityVO();
            BeanUtils.copyProperties(po, vo);
            return vo;
        }

        return null;
    }

    /**
     * Always returns true, so failures surface only as exceptions from Assert: DELETE and UPDATE
     * need an id, and CREATE needs the five listed fields.
     */
    private static boolean validateActivity(ActivityVO inputVO, ManageOperation type) {
        Assert.notNull(inputVO, I18nUtils.translate("输入参数不能为空"));

        if(type == ManageOperation.DELETE ||
                type == ManageOperation.UPDATE) {
            Assert.notNull(inputVO.getId(), "ID" + I18nUtils.translate("不能为空"));
        }

        if(type == ManageOperation.CREATE) {
            Assert.notNull(inputVO.getActivityName(), I18nUtils.translate("活动名称不能为空"));
            Assert.notNull(inputVO.getStartTime(), I18nUtils.translate("活动开始时间不能为空"));
            Assert.notNull(inputVO.getEndTime(), I18nUtils.translate("活动结束时间不能为空"));
            Assert.notNull(inputVO.getLocation(), I18nUtils.translate("活动地点不能为空"));
            Assert.notNull(inputVO.getCompanyId(), I18nUtils.translate("公司") + "ID" + I18nUtils.translate("不能为空"));
        }

        return true;
    }

    /**
     * 统计已经存在的同名活动数量，excludeId 不为空时排除该记录
     */
    private int countDuplicateActivities(ActivityInputVO inputVO, Long excludeId) throws BusinessException {
        // Each non-null field adds an equality condition. An input with only a name therefore
        // matches that name across all companies and groups, and a null input leaves the criteria
        // empty so every row is counted.
        SnsActivityPOExample example = new SnsActivityPOExample();
        SnsActivityPOExample.Criteria criteria = example.createCriteria();

        if(inputVO != null) {
            if(inputVO.getActivityName() != null) {
                criteria.andActivityNameEqualTo(inputVO.getActivityName());
            }
            if(inputVO.getCompanyId() != null) {
                criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
            }
            if(inputVO.getGroupId() != null) {
                criteria.andGroupIdEqualTo(inputVO.getGroupId());
            }
            // The excluded id keeps the record being updated from counting as its own duplicate.
            if(excludeId != null) {
                criteria.andIdNotEqualTo(excludeId);
            }
        }

        long count = activityDAO.countByExample(example);
        // The long count is narrowed through its string form, so a count beyond int range, such as
        // 3000000000, parses as the default 0.
        int result = NumberUtils.toInt(String.valueOf(count), 0);
        return result;
    }


    /**
     * Duplicates and any exception inside the locked section come back as an ERROR response
     * instead of a throw, and exceptions are logged; the finally block releases the lock on every
     * path.
     */
    @Override
    public ApiResponse<ActivityVO> createActivityWithTx(ActivityInputVO inputVO) throws BusinessException {
        // The count and the check against the last created name both run under the lock.
        lock.lock();
        try {
            // Passing null as the excluded id means any existing row with the same name, company
            // and group rejects the create.
            int count = countDuplicateActivities(inputVO, null);

            if(count > 0) {
                return new ApiResponse<ActivityVO>(ApiResponse.Status.ERROR, I18nUtils.translate("活动名称重复") + I18nUtils.translate("请重新创建活动"));
            }

            // Fails when the activity name is null, since equals is called on it directly.
            if(inputVO.getActivityName().equals(lastActivityName) && Objects.equals(inputVO.getCompanyId(), lastCompanyId)) {
                return new ApiResponse<ActivityVO>(ApiResponse.Status.ERROR, I18nUtils.translate("活动名称重复") + I18nUtils.translate("请重新创建活动"));
            }

            ActivityVO vo = new ActivityVO();
            BeanUtils.copyProperties(inputVO, vo);
            // When a creator id is given, the creator is looked up within the input's company. The
            // first result supplies the nickname, head picture and source name; an empty list or a
            // null first entry leaves them unset.
            if(inputVO.getCreateBy() != null) {
                UserInputVO userInputVO = new UserInputVO();
                userInputVO.setUserId(inputVO.getCreateBy());
                userInputVO.setCompanyId(inputVO.getCompanyId());
                List<UserOutputVO> list = userInfoReadManage.getUserBaseInfo(userInputVO);
                if(!CollectionUtils.isEmpty(list) && list.get(0) != null) {
                    vo.setNickname(list.get(0).getNickname());
                    vo.setHeadPicUrl(list.get(0).getHeadPicUrl());
                    vo.setSourceName(list.get(0).getNickname());
                }
            }
            // Counters start at zero for a new activity, whatever the input carried.
            vo.setParticipations(0);
            vo.setViewers(0);
            vo.setHearts(0);
            // Calls the ActivityVO overload, which validates and inserts; a failed assert lands in
            // the catch below, so the remembered name is left unchanged.
            Long id = createActivityWithTx(vo);
            // The name and company are recorded only after the insert returns, while the lock is
            // still held.
            lastActivityName = vo.getActivityName();
            lastCompanyId = inputVO.getCompanyId();
            vo.setId(id);
            return new ApiResponse<ActivityVO>(ApiResponse.Status.SUCCESS, vo);

        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            return new ApiResponse<ActivityVO>(ApiResponse.Status.ERROR, I18nUtils.translate("创建活动异常"));
        } finally {
            lock.unlock();
        }
    }


    /**
     * Runs without the lock. A null name skips the duplicate count; otherwise the record's own id
     * is excluded from it.
     */
    @Override
    public ApiResponse<ActivityVO> updateActivityWithTx(ActivityInputVO inputVO) throws BusinessException {

        int count = inputVO.getActivityName() == null ? 0 : countDuplicateActivities(inputVO, inputVO.getId());

        if(count > 0) {
            return new ApiResponse<ActivityVO>(ApiResponse.Status.ERROR, I18nUtils.translate("活动名称重复") + I18nUtils.translate("请重新创建活动"));
        }

        // Loads the stored activity, then overlays the input's fields on it before updating.
        ActivityVO vo = findById(inputVO.getId());
        BeanUtils.copyProperties(inputVO, vo);
        // The row count is dropped, and the response carries the merged VO with SUCCESS.
        updateActivityWithTx(vo);
        return new ApiResponse<ActivityVO>(ApiResponse.Status.SUCCESS, vo);
    }

    @Override
    public ApiResponse<Integer> clickHeartWithTx(ActivityInputVO inputVO) throws BusinessException {

        Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
        Assert.notNull(inputVO.getId(), "ID" + I18nUtils.translate("不能为空"));
        int rows = 0;
        // Builds a +1 change of the hearts property for this id; the DAO applies it, and the rows
        // it reports are returned in the response.
        ActivityModifityPO modifyPo = new ActivityModifityPO(ActivityModifityPO.Type.HEARTS, inputVO.getId(), 1);
        rows = activityDAO.modifyPropertyValue(modifyPo);
        return new ApiResponse<Integer>(ApiResponse.Status.SUCCESS, rows);
    }

    //通过id批量删除
    @Override
    public int deleteListWithTx(ActivityIdsVO inputVO) throws BusinessException {
        // A null or empty id list returns 0 without calling the DAO.
        if(!CollectionUtils.isEmpty(inputVO.getIds())) {
            List<SnsActivityPO> poList = new ArrayList<SnsActivityPO>();
            for(Long id : inputVO.getIds()) {
                SnsActivityPO po = new SnsActivityPO();
                po.setId(id);
                // Every id-only record carries the same updateBy from the input.
                po.setUpdateBy(inputVO.getUpdateBy());
                poList.add(po);
            }
            return activityDAO.delete(poList);
        }
        return 0;
    }

    @Override
    public ApiResponse<Integer> deleteActivityListWithTx(ActivityIdsVO inputVO) throws BusinessException {

        // The delete count is dropped, so the response is SUCCESS whether or not any row was
        // deleted.
        deleteListWithTx(inputVO);

        return new ApiResponse<Integer>(ApiResponse.Status.SUCCESS);
    }
}

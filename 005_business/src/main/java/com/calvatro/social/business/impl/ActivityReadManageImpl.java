/*
 * Answers read-only queries over activity records by building example criteria from a query
 * object, running select and count calls through the DAO, and copying each row into a view object.
 * The detail lookup starts from a primary-key read and then adds the applicant count, whether
 * registration is still open, whether places are full, whether the given user has applied, and how
 * many activities the creator has published. The list, count and existence checks each build their
 * own criteria from the query fields. Validation is shared through one static helper. Activity
 * type options come from a remote dictionary service.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.exception.BusinessException;
import com.calvatro.page.PageResult;
import com.calvatro.soa.BeanUtils;
import com.calvatro.social.business.live.read.manage.ActivityApplicantsReadManage;
import com.calvatro.social.business.live.read.manage.ActivityReadManage;
import com.calvatro.social.business.mybatis.read.dao.SnsActivityDAO;
import com.calvatro.social.business.remote.DctionaryRemoteService;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.ManageOperation;
import com.calvatro.social.model.example.SnsActivityPOExample;
import com.calvatro.social.model.live.po.SnsActivityPO;
import com.calvatro.social.model.live.vo.ActivityApplicantsVO;
import com.calvatro.social.model.live.vo.ActivityIdsVO;
import com.calvatro.social.model.live.vo.ActivityOutPutVO;
import com.calvatro.social.model.live.vo.ActivityQueryVO;
import com.calvatro.social.model.live.vo.ActivityVO;
import com.calvatro.social.model.live.vo.DictionaryVO;
import com.calvatro.social.model.live.vo.Types;
import com.calvatro.social.utils.I18nUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Registered as the Spring bean named activityReadManage, so it can be injected by that name.
 */
@Service("activityReadManage")
public class ActivityReadManageImpl implements ActivityReadManage {

    /**
     * Logs under the interface's name rather than this implementation's.
     */
    private Logger logger = LoggerFactory.getLogger(ActivityReadManage.class);

    @Autowired
    private SnsActivityDAO snsActivityDAO;

    @Autowired
    private DctionaryRemoteService dictionaryRemoteService;

    /**
     * Supplies applicant counts and per-user application lookups for the detail view.
     */
    @Autowired
    private ActivityApplicantsReadManage activityApplicantsReadManage;



    @Override
    public List<ActivityVO> findListByVO(ActivityQueryVO inputVO) throws BusinessException {
        // Runs the full paged query, including its total count, and keeps only the rows; paging
        // applies only when both page number and page size are nonzero.
        return this.listActivityByVO(inputVO).getListObj();
    }

    @Override
    public ActivityVO findById(Long id) throws BusinessException {
        ActivityQueryVO inputVO = new ActivityQueryVO();
        inputVO.setId(id);
        // Spring Assert throws IllegalArgumentException when the id is null, before the DAO is
        // called.
        validateQuery(inputVO,ManageOperation.QUERY_BYID);
        SnsActivityPO po = snsActivityDAO.selectByPrimaryKey(id);
        // Yields null when no row has this key.
        return this.toActivityVO(po);
    }

    @Override
    public ApiResponse<ActivityOutPutVO>  findActivityById(ActivityQueryVO inputVO) throws BusinessException {
        // findById asserts the id first, so a null id throws instead of producing the empty
        // response below.
        ActivityVO activityVO = this.findById(inputVO.getId());
        if (activityVO !=null) {
            ActivityOutPutVO vo = new ActivityOutPutVO();
            BeanUtils.copyProperties(activityVO, vo);
            //获取活动报名人数
            ActivityApplicantsVO activityApplicantsVO = new ActivityApplicantsVO();
            activityApplicantsVO.setActivityId(activityVO.getId());
            activityApplicantsVO.setCompanyId(activityVO.getCompanyId());
            // The count is scoped to both the activity and its company.
            int applicantsCount = activityApplicantsReadManage.countByVO(activityApplicantsVO);
            vo.setApplicantsCount(applicantsCount);
            // With no deadline, applyStatus is left unset. The comparison is strict, so a deadline
            // one hour ahead gives 0, while a deadline equal to the current millisecond gives 1.
            if (activityVO.getRegDeadline() != null) {
                if (activityVO.getRegDeadline().getTime() > System.currentTimeMillis()) {
                    //报名中
                    vo.setApplyStatus(0);
                } else {
                    //已结束
                    vo.setApplyStatus(1);
                }
            }
            // A null or zero maximum counts as unlimited. Otherwise the activity is full once the
            // count reaches the maximum: with a maximum of 20, 19 applicants give 0 and 20 give 1.
            if(activityVO.getMaxApplicants()!=null&&!activityVO.getMaxApplicants().equals(0)){
                if(activityVO.getMaxApplicants()>applicantsCount){
                    //未满员
                    vo.setIsPersonFull(0);
                }else{
                    vo.setIsPersonFull(1);
                }
            } else {
                //不限名额
                vo.setIsPersonFull(0);
            }
            // isApply is set to 1 only when a matching application row exists; with no user id or
            // no row it is left unset rather than 0.
            if(inputVO.getUserId()!=null){
                ActivityApplicantsVO applyVO = new ActivityApplicantsVO();
                applyVO.setApplicantId(inputVO.getUserId());
                applyVO.setCompanyId(activityVO.getCompanyId());
                applyVO.setActivityId(activityVO.getId());
                List<ActivityApplicantsVO> list = activityApplicantsReadManage.findListByVO(applyVO);
                if(!CollectionUtils.isEmpty(list)){
                    //已报名
                    vo.setIsApply(1);
                }
            }

            //发布活动总数   活动组织者信息
            if(activityVO.getCreateBy()!=null) {
                ActivityQueryVO q = new ActivityQueryVO();
                q.setCompanyId(activityVO.getCompanyId());
                q.setCreateBy(activityVO.getCreateBy());
                // Counts every activity by the same creator in the same company, including this
                // one; findCountByVO adds no status, name-pattern or paging filters here.
                int count = this.findCountByVO(q);
                vo.setActivityCount(count);
                // The user name is taken from the nickname already copied onto the output view.
                vo.setUserName(vo.getNickname());
                vo.setHeadPicUrl(vo.getHeadPicUrl());
            }
            return new ApiResponse<>(ApiResponse.Status.SUCCESS, vo);

        } else {
            logger.info("未找到对应的活动, inputVO={}",JSON.toJSONString(inputVO));
            // A missing activity still reports SUCCESS and differs from a found one only by the
            // absent data.
            return new ApiResponse<>(ApiResponse.Status.SUCCESS);
        }
    }

    /**
     * Returns true whenever it returns at all; a failure surfaces as IllegalArgumentException from
     * Assert with a translated message. QUERY only requires the input object, and QUERY_BYID also
     * requires its id.
     */
    private static boolean validateQuery(
            ActivityQueryVO inputVO, ManageOperation type) {
        Assert.notNull(inputVO, I18nUtils.translate("输入参数不能为空"));
        if (type == ManageOperation.QUERY_BYID) {
            Assert.notNull(inputVO.getId(), "ID"+I18nUtils.translate("不能为空"));
        }
        return true;
    }


    /**
     * Passes a null row through as null, which is what lets findActivityById detect a missing
     * activity.
     */
    private ActivityVO toActivityVO(SnsActivityPO po){
        if(po!=null){
            ActivityVO vo = new ActivityVO();
            BeanUtils.copyProperties(po, vo);
            return vo;
        }
        return null;
    }

    @Override
    public ApiResponse<PageResult<ActivityVO>> listActivity(ActivityQueryVO inputVO) throws BusinessException{
        // Wraps the same page result that listActivityByVO builds in a success response.
        PageResult<ActivityVO> activityList = this.listActivityByVO(inputVO);
        return new ApiResponse<>(ApiResponse.Status.SUCCESS, activityList);
    }

    @Override
    public PageResult<ActivityVO> listActivityByVO(ActivityQueryVO inputVO) throws BusinessException {
        PageResult<ActivityVO> pageResult = new PageResult<>();

        // Validation rejects null input, so the later null check on inputVO always passes when
        // this method returns normally.
        validateQuery(inputVO,ManageOperation.QUERY);

        SnsActivityPOExample example = new SnsActivityPOExample();
        // Newest activities come first.
        example.setOrderByClause(" create_time desc ");

        SnsActivityPOExample.Criteria criteria = example.createCriteria();

        if (inputVO != null) {
            if (inputVO.getId() != null) {
                criteria.andIdEqualTo(inputVO.getId());
            }
            if(inputVO.getCompanyId() != null) {
                criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
            }
            // When the query is an ActivityIdsVO with a non-empty id list, rows are limited to
            // those ids. Any single id set above still applies as well, because all conditions are
            // joined with AND.
            if(inputVO instanceof ActivityIdsVO){
                ActivityIdsVO vo = (ActivityIdsVO)inputVO;
                if(vo.getIds() != null && vo.getIds().size() > 0){
                    criteria.andIdIn(vo.getIds());
                }
            }
            if(inputVO.getActivityName() != null) {
                criteria.andActivityNameEqualTo(inputVO.getActivityName());
            }

            if (inputVO.getNameLike()!=null){
                // Substring match: a nameLike of "run" becomes the pattern "%run%".
                criteria.andActivityNameLike("%"+inputVO.getNameLike()+"%");
            }
            if(inputVO.getActivityType() != null) {
                criteria.andActivityTypeEqualTo(inputVO.getActivityType());
            }
            if(inputVO.getLocation() != null) {
                criteria.andLocationEqualTo(inputVO.getLocation());
            }
            if(inputVO.getContactPhone() != null) {
                criteria.andContactPhoneEqualTo(inputVO.getContactPhone());
            }
            if(inputVO.getCreateBy() != null) {
                criteria.andCreateByEqualTo(inputVO.getCreateBy());
            }
            if(inputVO.getSourceName() != null) {
                criteria.andSourceNameEqualTo(inputVO.getSourceName());
            }
            if(inputVO.getSourceType() != null) {
                criteria.andSourceTypeEqualTo(inputVO.getSourceType());
            }
            if (inputVO.getSourceLike()!=null){
                // Same substring wrapping as the name pattern, applied to the source name.
                criteria.andSourceNameLike("%"+inputVO.getSourceLike()+"%");
            }
            if(inputVO.getGroupId() != null) {
                criteria.andGroupIdEqualTo(inputVO.getGroupId());
            }
            if(inputVO.getCompanyId() != null) {
                criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
            }
            if(inputVO.getStartCreateTime() != null){
                criteria.andCreateTimeGreaterThanOrEqualTo(inputVO.getStartCreateTime());
            }
            if(inputVO.getEndCreateTime() != null){
                criteria.andCreateTimeLessThanOrEqualTo(inputVO.getEndCreateTime());
            }

            // Each branch compares against a fresh current time. Status 0 keeps activities whose
            // start is still ahead, 1 keeps those with start at or before now and end at or after
            // now, and 2 keeps those whose end has passed. Any other value adds no time filter.
            if( inputVO.getStatus() != null){    // 0 未开始 ， 1 进行中， 2 已结束
                if(inputVO.getStatus() == (byte)0){
                    criteria.andStartTimeGreaterThan(new Date());   //当前时间小于开始时间
                }else if(inputVO.getStatus() == (byte)1){
                    criteria.andStartTimeLessThanOrEqualTo(new Date());   //当前时间大于开始时间
                    criteria.andEndTimeGreaterThanOrEqualTo(new Date());   //当前时间小于结束时间
                }else if(inputVO.getStatus() == (byte)2){
                    criteria.andEndTimeLessThan(new Date());   //当前时间大于结束时间
                }
            }

            // If either the page number or the page size is 0, no offset or limit is set and every
            // matching row is returned.
            if (inputVO.getPageNo() != 0 && inputVO.getPageSize() != 0) {
                example.setOffset(Long.valueOf(inputVO.initLimitStart()));
                example.setLimit(Integer.valueOf(inputVO.getPageSize()));
            }
        }
        List<SnsActivityPO> poList = snsActivityDAO.selectByExample(example);
        List<ActivityVO> voList = new ArrayList<>(poList.size());
        if (!CollectionUtils.isEmpty(poList)) {
            for (SnsActivityPO po : poList) {
                ActivityVO vo = new ActivityVO();
                BeanUtils.copyProperties(po, vo);
                voList.add(vo);
            }
        }
        // The total is counted with the same example object that drove the select, so it uses the
        // same criteria.
        long total = snsActivityDAO.countByExample(example);
        // Converts the long to int through its string form; a total past the int range, such as
        // 2147483648, fails to parse and falls back to 0 instead of wrapping negative.
        int i = NumberUtils.toInt(String.valueOf(total), 0);
        pageResult.setListObj(voList);
        pageResult.setTotal(i);

        return pageResult;
    }

    @Override
    public ApiResponse<Integer> checkIsExist(ActivityQueryVO inputVO,Long excludeId) throws BusinessException {
        // Not validated and not ordered. With null input, or with none of the three fields set,
        // the criteria are empty, so any activity in the table makes the result 1.
        SnsActivityPOExample example = new SnsActivityPOExample();
        SnsActivityPOExample.Criteria criteria = example.createCriteria();
        if(inputVO != null){
            //防止重复添加
            if(inputVO.getActivityName() != null){
                criteria.andActivityNameEqualTo(inputVO.getActivityName());
            }
            if(inputVO.getCompanyId() != null){
                criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
            }
            if(inputVO.getGroupId() != null){
                criteria.andGroupIdEqualTo(inputVO.getGroupId());
            }
            //防止修改成已经存在的 名称
            if(excludeId != null){
                // Leaving out the record being edited lets an update keep its own name without
                // counting as a clash.
                criteria.andIdNotEqualTo(excludeId);
            }
        }

        long total = snsActivityDAO.countByExample(example);

        // Reduces the count to a flag: 1 when at least one match exists, otherwise 0.
        return new ApiResponse<>(ApiResponse.Status.SUCCESS, total > 0L ? 1 : 0);
    }

    @Override
    public int findCountByVO(ActivityQueryVO inputVO) throws BusinessException {
        // Unlike the list query, this count ignores the name and source patterns, the status
        // filter and the paging fields.
        validateQuery(inputVO,ManageOperation.QUERY);
        SnsActivityPOExample example = new SnsActivityPOExample();
        example.setOrderByClause(" create_time desc ");

        SnsActivityPOExample.Criteria criteria = example.createCriteria();

        if (inputVO != null){
            if (inputVO.getId()!=null){
                criteria.andIdEqualTo(inputVO.getId());
            }

            if(inputVO instanceof ActivityIdsVO){
                ActivityIdsVO vo = (ActivityIdsVO)inputVO;
                if(vo.getIds() != null && vo.getIds().size() > 0){
                    criteria.andIdIn(vo.getIds());
                }
            }
            if(inputVO.getActivityName() != null) {
                criteria.andActivityNameEqualTo(inputVO.getActivityName());
            }
            if(inputVO.getActivityType() != null) {
                criteria.andActivityTypeEqualTo(inputVO.getActivityType());
            }
            if(inputVO.getLocation() != null) {
                criteria.andLocationEqualTo(inputVO.getLocation());
            }
            if(inputVO.getContactPhone() != null) {
                criteria.andContactPhoneEqualTo(inputVO.getContactPhone());
            }
            if(inputVO.getCreateBy() != null) {
                criteria.andCreateByEqualTo(inputVO.getCreateBy());
            }
            if(inputVO.getSourceName() != null) {
                criteria.andSourceNameEqualTo(inputVO.getSourceName());
            }
            if(inputVO.getSourceType() != null) {
                criteria.andSourceTypeEqualTo(inputVO.getSourceType());
            }
            if(inputVO.getGroupId() != null) {
                criteria.andGroupIdEqualTo(inputVO.getGroupId());
            }
            if(inputVO.getCompanyId() != null) {
                criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
            }
            if(inputVO.getStartCreateTime() != null){
                criteria.andCreateTimeGreaterThanOrEqualTo(inputVO.getStartCreateTime());
            }
            if(inputVO.getEndCreateTime() != null){
                criteria.andCreateTimeLessThanOrEqualTo(inputVO.getEndCreateTime());
            }
        }
        long count=0;
        count=snsActivityDAO.countByExample(example);
        // Uses the same string-based narrowing as the list total, so a count past the int range
        // becomes 0.
        int i = NumberUtils.toInt(String.valueOf(count), 0);
        return i;
    }

    @Override
    public ApiResponse<Types<DictionaryVO>> getActivityType(ActivityQueryVO inputVO) throws BusinessException {
        // Fetches the dictionary entries filed under the "activity" category for this query and
        // wraps them in a Types holder.
        List<DictionaryVO> activityTypeList = dictionaryRemoteService.getTypeList(inputVO, "activity");
        return  new ApiResponse<>(ApiResponse.Status.SUCCESS,new Types(activityTypeList));
    }
}

/*
 * Reads activity applicant records through the DAO and turns them into view objects, either as a
 * page or as a single record. listApplicantsByVO is the shared query path. It builds an example
 * from whichever filter fields are set and orders rows newest first. It applies offset and limit
 * only when both page number and page size are non-zero, and adds a total from a separate count on
 * the same example. findListByVO, listActivityUsers and listActivityApplicants all go through it.
 * listActivityApplicants then copies each row into a count output object and fills in nickname,
 * head picture and activity count from the user-info and applicant-count services.
 */
package com.calvatro.social.business.impl;

import com.calvatro.exception.BusinessException;
import com.calvatro.page.PageResult;
import com.calvatro.soa.BeanUtils;
import com.calvatro.social.business.live.read.manage.ActivityApplicantsCountReadManage;
import com.calvatro.social.business.live.read.manage.ActivityApplicantsReadManage;
import com.calvatro.social.business.mybatis.read.dao.SnsActivityApplicantsDAO;
import com.calvatro.social.business.read.manage.UserInfoReadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.ManageOperation;
import com.calvatro.social.model.example.SnsActivityApplicantsPOExample;
import com.calvatro.social.model.live.po.SnsActivityApplicantsPO;
import com.calvatro.social.model.live.vo.ActivityApplicantsCountIdsVO;
import com.calvatro.social.model.live.vo.ActivityApplicantsCountOutputVO;
import com.calvatro.social.model.live.vo.ActivityApplicantsCountVO;
import com.calvatro.social.model.live.vo.ActivityApplicantsIdsVO;
import com.calvatro.social.model.live.vo.ActivityApplicantsVO;
import com.calvatro.social.model.vo.sns.UserInputVO;
import com.calvatro.social.model.vo.sns.UserOutputVO;
import com.calvatro.social.utils.Collections3;
import com.calvatro.social.utils.I18nUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service("activityApplicantsReadManage")
public class ActivityApplicantsReadManageImpl implements ActivityApplicantsReadManage {

    private Logger logger = LoggerFactory.getLogger(ActivityApplicantsReadManage.class);

    @Autowired
    private SnsActivityApplicantsDAO applicantsDAO;

    @Autowired
    private UserInfoReadManage userInfoReadManage;
    @Autowired
    private ActivityApplicantsCountReadManage applicantsCountReadManage;

    /**
     * Overwrites the caller's page size with 50, so the passed object is changed. It returns only
     * the row list of the shared query, or null if that query returned null. The limit of 50 takes
     * effect only when the page number is also non-zero, because of the paging condition in
     * listApplicantsByVO.
     */
    @Override
    public List<ActivityApplicantsVO> findListByVO(ActivityApplicantsVO inputVO) throws BusinessException {
        inputVO.setPageSize(50);
        PageResult<ActivityApplicantsVO> list = listApplicantsByVO(inputVO);
        return list == null ? null : list.getListObj();
    }

    /**
     * Spring's Assert throws IllegalArgumentException on a null input, and for DELETE or UPDATE
     * also on a missing id. QUERY and QUERY_BYID get only the null check. The method returns true
     * whenever it does not throw, and callers ignore that result.
     */
    private static boolean validateInput(ActivityApplicantsVO inputVO, ManageOperation type) {
        Assert.notNull(inputVO, I18nUtils.translate("输入参数不能为空"));

        if (type == ManageOperation.DELETE || type == ManageOperation.UPDATE) {
            Assert.notNull(inputVO.getId(), "ID" + I18nUtils.translate("不能为空"));
        }

        if (type == ManageOperation.CREATE) {

        }
        return true;
    }

    /**
     * Pages the applicants, then enriches each row of the page in place before wrapping it. Both
     * lookups use only the applicant ids of the current page, so their cost grows with page size
     * and not with the total.
     */
    @Override
    public ApiResponse<PageResult<ActivityApplicantsCountOutputVO>> listActivityApplicants(ActivityApplicantsVO inputVO) throws BusinessException {
        PageResult<ActivityApplicantsCountOutputVO> applicantList = toCountOutputPage(listApplicantsByVO(inputVO));
        if (applicantList != null && !CollectionUtils.isEmpty(applicantList.getListObj())) {
            List<ActivityApplicantsCountOutputVO> listObj = applicantList.getListObj();

            // Applicant ids of the page rows, which feed both the activity-count lookup and the
            // user lookup.
            List<Long> userIds = Collections3.extractToList(listObj, "applicantId");
            if (!CollectionUtils.isEmpty(userIds)) {
                ActivityApplicantsCountIdsVO applicantsCountVO = new ActivityApplicantsCountIdsVO();
                applicantsCountVO.setUserIds(userIds);

                List<ActivityApplicantsCountVO> applicantsCountList = applicantsCountReadManage.findListByVO(applicantsCountVO);
                UserInputVO userVO = new UserInputVO();
                // The company id from the request scopes the user lookup, so users outside that
                // company leave their rows without a nickname or picture.
                userVO.setCompanyId(inputVO.getCompanyId());
                userVO.setUserIds(userIds);
                List<UserOutputVO> list = userInfoReadManage.getUserBaseInfo(userVO);
                // For each row, every returned user is scanned and each user with the same id
                // overwrites the display fields. A null or empty nickname falls back to the
                // username: a user with nickname "" and username "amy" shows as "amy".
                for (int i = 0; i < listObj.size(); i++) {
                    for (int j = 0; j < list.size(); j++) {
                        if (listObj.get(i).getApplicantId().equals(list.get(j).getId())) {
                            if (list.get(j).getNickname() == null || "".equals(list.get(j).getNickname())) {
                                listObj.get(i).setNickname(list.get(j).getUsername());
                            } else {
                                listObj.get(i).setNickname(list.get(j).getNickname());
                            }
                            listObj.get(i).setHeadPicUrl(list.get(j).getHeadPicUrl());
                        }
                    }

                    // Defaults the count to 0 when the count service found nothing for these ids.
                    if (CollectionUtils.isEmpty(applicantsCountList)) {
                        listObj.get(i).setActivityCount(0);
                    }

                    // Each non-matching count entry before the first match resets the row to 0,
                    // and the first match sets the real count and stops. A row therefore ends with
                    // its own count or 0. Example: entries for applicants 7 then 9 and a row for 9
                    // give 0 first and then 9's count.
                    for (int j = 0; j < applicantsCountList.size(); j++) {
                        if (listObj.get(i).getApplicantId().equals(applicantsCountList.get(j).getApplicantId())) {
                            listObj.get(i).setActivityCount(applicantsCountList.get(j).getActivityCount());
                            break;
                        } else {
                            listObj.get(i).setActivityCount(0);
                        }
                    }
                }
            }
        }
        // Always reports SUCCESS, even when the page is null or empty and nothing was enriched.
        return new ApiResponse<PageResult<ActivityApplicantsCountOutputVO>>(ApiResponse.Status.SUCCESS, applicantList);
    }


    /**
     * A null page passes through as null. Otherwise the total is kept and each row's properties
     * are copied into a new output object, in the same order.
     */
    private PageResult<ActivityApplicantsCountOutputVO> toCountOutputPage(PageResult<ActivityApplicantsVO> voList) {
        if (voList == null) {
            return null;
        }
        PageResult<ActivityApplicantsCountOutputVO> outputResult = new PageResult<>();
        outputResult.setTotal(voList.getTotal());

        List<ActivityApplicantsCountOutputVO> outputList = new ArrayList<>();
        for (ActivityApplicantsVO vo : voList.getListObj()) {
            ActivityApplicantsCountOutputVO output = new ActivityApplicantsCountOutputVO();
            BeanUtils.copyProperties(vo, output);
            outputList.add(output);
        }
        outputResult.setListObj(outputList);
        return outputResult;
    }

    @Override
    public PageResult<ActivityApplicantsVO> listApplicantsByVO(ActivityApplicantsVO inputVO) throws BusinessException {
        PageResult<ActivityApplicantsVO> pageResult = new PageResult<ActivityApplicantsVO>();
        validateInput(inputVO, ManageOperation.QUERY);

        SnsActivityApplicantsPOExample example = new SnsActivityApplicantsPOExample();
        // Newest applications come first, which is the order the pages follow.
        example.setOrderByClause(" create_time desc ");
        SnsActivityApplicantsPOExample.Criteria criteria = example.createCriteria();

        if (inputVO != null) {
            if (inputVO.getId() != null) {
                criteria.andIdEqualTo(inputVO.getId());
            }
            // The id-list filter applies only to the ids subclass with a non-empty list. An empty
            // or null list adds no id restriction, so it does not return zero rows.
            if (inputVO instanceof ActivityApplicantsIdsVO) {
                ActivityApplicantsIdsVO vo = (ActivityApplicantsIdsVO) inputVO;
                if (vo.getIds() != null && vo.getIds().size() > 0) {
                    criteria.andIdIn(vo.getIds());
                }
            }
            if (inputVO.getCompanyId() != null) {
                criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
            }
            if (inputVO.getApplicantId() != null) {
                criteria.andApplicantIdEqualTo(inputVO.getApplicantId());
            }
            if (inputVO.getActivityId() != null) {
                criteria.andActivityIdEqualTo(inputVO.getActivityId());
            }
        }
        // A zero page number or zero page size turns off paging and returns every matching row.
        if (inputVO.getPageNo() != 0 && inputVO.getPageSize() != 0) {
            example.setOffset((long) inputVO.initLimitStart());
            example.setLimit(inputVO.getPageSize());
        }
        List<SnsActivityApplicantsPO> poList = this.applicantsDAO.selectByExample(example);
        List<ActivityApplicantsVO> voList = new ArrayList<ActivityApplicantsVO>(poList.size());
        if (!CollectionUtils.isEmpty(poList)) {
            for (SnsActivityApplicantsPO po : poList) {
                ActivityApplicantsVO vo = new ActivityApplicantsVO();
                BeanUtils.copyProperties(po, vo);
                voList.add(vo);
            }
        }
        // The long count is parsed from its string form, so a value outside int range fails
        // parsing and becomes 0. For example, 3000000000 gives a total of 0.
        int i = NumberUtils.toInt(String.valueOf(applicantsDAO.countByExample(example)), 0);
        pageResult.setListObj(voList);
        pageResult.setTotal(i);
        return pageResult;
    }

    @Override
    public int countByVO(ActivityApplicantsVO inputVO) throws BusinessException {
        validateInput(inputVO, ManageOperation.QUERY);
        SnsActivityApplicantsPOExample example = new SnsActivityApplicantsPOExample();
        SnsActivityApplicantsPOExample.Criteria criteria = example.createCriteria();

        if (inputVO != null) {
            if (inputVO.getId() != null) {
                criteria.andIdEqualTo(inputVO.getId());
            }
            if (inputVO instanceof ActivityApplicantsIdsVO) {
                ActivityApplicantsIdsVO vo = (ActivityApplicantsIdsVO) inputVO;
                if (vo.getIds() != null && vo.getIds().size() > 0) {
                    criteria.andIdIn(vo.getIds());
                }
            }
            if (inputVO.getCompanyId() != null) {
                criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
            }
            if (inputVO.getActivityId() != null) {
                criteria.andActivityIdEqualTo(inputVO.getActivityId());
            }
        }
        int i = NumberUtils.toInt(String.valueOf(applicantsDAO.countByExample(example)), 0);
        return i;
    }

    /**
     * Returns the shared query result as it is, without the nickname, picture or count enrichment.
     */
    @Override
    public ApiResponse<PageResult<ActivityApplicantsVO>> listActivityUsers(ActivityApplicantsVO inputVO) throws BusinessException {
        PageResult<ActivityApplicantsVO> applicantList = listApplicantsByVO(inputVO);
        return new ApiResponse<PageResult<ActivityApplicantsVO>>(ApiResponse.Status.SUCCESS, applicantList);
    }

    /**
     * Looks up by primary key and copies the row into a view object, or returns null when no row
     * has that key.
     */
    @Override
    public ActivityApplicantsVO findById(Long id) throws BusinessException {
        ActivityApplicantsVO inputVO = new ActivityApplicantsVO();
        inputVO.setId(id);

        validateInput(inputVO, ManageOperation.QUERY_BYID);
        SnsActivityApplicantsPO po = this.applicantsDAO.selectByPrimaryKey(id);
        if (po != null) {
            ActivityApplicantsVO vo = new ActivityApplicantsVO();
            BeanUtils.copyProperties(po, vo);
            return vo;
        }
        return null;
    }

}

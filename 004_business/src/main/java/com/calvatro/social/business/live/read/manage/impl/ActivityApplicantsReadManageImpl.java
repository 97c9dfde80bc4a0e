/*
 * Reads activity applicant rows by building a MyBatis example from optional filters on the input,
 * ordered newest first, with optional offset paging and a total count. listApplicantsByVO is the
 * core query: findListByVO forces a page size onto it, and listActivityUsers wraps its page in a
 * success response. listActivityApplicants converts that page into output objects and enriches
 * each row. It adds the user's display name and head picture from UserInfoReadManage and the
 * applicant's activity count from the count read manager. countByVO and findById query the same
 * table separately.
 */
package com.calvatro.social.business.live.read.manage.impl;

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
	private SnsActivityApplicantsDAO snsActivityApplicantsDAO;
	
	@Autowired
    private UserInfoReadManage userInfoReadManage;
	
	@Autowired
    private ActivityApplicantsCountReadManage snsActivityApplicantsCountReadManage;
	
	@Override
    public  List<ActivityApplicantsVO> findListByVO(ActivityApplicantsVO inputVO) throws BusinessException {
		// This overwrites the caller's page size with 50, mutating inputVO. Paging still applies
		// only when the page number is also non-zero, so pageNo 0 returns every matching row.
		inputVO.setPageSize(50);
		PageResult<ActivityApplicantsVO> list = listApplicantsByVO(inputVO);
		return list == null ? null : list.getListObj();
	}
	
	/**
	 * This is the same rule set as in the count reader. QUERY and QUERY_BYID only require a
	 * non-null input.
	 */
	private static boolean checkParameters(ActivityApplicantsVO inputVO,  ManageOperation type) {
        Assert.notNull(inputVO, I18nUtils.translate("输入参数不能为空"));
        if (type == ManageOperation.DELETE || type == ManageOperation.UPDATE) {
            Assert.notNull(inputVO.getId(), "ID" + I18nUtils.translate("不能为空"));
        }
        if (type == ManageOperation.CREATE) {

        }

        return true;
    }
	

	@Override
	public ApiResponse<PageResult<ActivityApplicantsCountOutputVO>> listActivityApplicants(ActivityApplicantsVO inputVO) throws BusinessException{
		// The page is fetched first, and its total is carried over unchanged by convert.
		PageResult<ActivityApplicantsVO> listApplicantsByVO = listApplicantsByVO(inputVO);
		PageResult<ActivityApplicantsCountOutputVO> applicantList = convert(listApplicantsByVO);
		if(applicantList != null && !CollectionUtils.isEmpty(applicantList.getListObj())) {
			List<ActivityApplicantsCountOutputVO> listObj = applicantList.getListObj();
			// This collects the applicantId of every row on the page so the two lookups below run
			// once for the whole page rather than once per row.
			List<Long> userIds = Collections3.extractToList(listObj, "applicantId");
			if(!CollectionUtils.isEmpty(userIds)) {
				ActivityApplicantsCountIdsVO applicantsCountVO = new ActivityApplicantsCountIdsVO();
				applicantsCountVO.setUserIds(userIds);
				List<ActivityApplicantsCountVO> applicantsCountList = snsActivityApplicantsCountReadManage.findListByVO(applicantsCountVO);
				UserInputVO userVO = new UserInputVO();
				// The user info lookup is scoped to the request's company together with the
				// collected ids.
				userVO.setCompanyId(inputVO.getCompanyId());
				userVO.setUserIds(userIds);
				List<UserOutputVO> list = userInfoReadManage.getUserBaseInfo(userVO);
				// For each row, every user entry is scanned. On an id match, the nickname is used
				// unless it is null or empty, in which case the username is used instead. For
				// example, nickname "" and username "ann" gives "ann".
				for (int i = 0; i < listObj.size(); i++) {
					for (int j = 0; j < list.size(); j++) {
						if(listObj.get(i).getApplicantId().equals(list.get(j).getId())) {
							if(list.get(j).getNickname()!=null && !"".equals(list.get(j).getNickname())) {
								listObj.get(i).setNickname(list.get(j).getNickname());
							}else {
								listObj.get(i).setNickname(list.get(j).getUsername());
							}
							listObj.get(i).setHeadPicUrl(list.get(j).getHeadPicUrl());
						}
					}
					// With no count rows, the loop below does not run, so this is where the count
					// becomes 0.
					if(CollectionUtils.isEmpty(applicantsCountList)) {
						listObj.get(i).setActivityCount(0);
					}
					// Each non-matching entry before a match sets 0, and the first match sets the
					// real count and stops. For counts for applicants [7, 9] and a row for
					// applicant 9, j=0 sets 0, then j=1 sets 9's count and breaks. A row with no
					// match ends at 0.
					for (int j = 0; j < applicantsCountList.size(); j++) {
						if(listObj.get(i).getApplicantId().equals(applicantsCountList.get(j).getApplicantId())) {
							listObj.get(i).setActivityCount(applicantsCountList.get(j).getActivityCount());
							break;
						}else {
							listObj.get(i).setActivityCount(0);
						}
					}
				}
			}
		}
		
		// The status is SUCCESS regardless of whether any rows were found.
		return new ApiResponse<PageResult<ActivityApplicantsCountOutputVO>>(ApiResponse.Status.SUCCESS, applicantList);
	}
	
	/**
	 * This returns null only for a null page. Otherwise it keeps the total and copies each row's
	 * same-named properties into a new output object.
	 */
	private PageResult<ActivityApplicantsCountOutputVO> convert(PageResult<ActivityApplicantsVO> voList) {
		if (voList == null) {
			return null;
		}
		
		PageResult<ActivityApplicantsCountOutputVO> outputResult = new PageResult<ActivityApplicantsCountOutputVO>();
		outputResult.setTotal(voList.getTotal());
		List<ActivityApplicantsCountOutputVO> outputList = new ArrayList<ActivityApplicantsCountOutputVO>();
		for(ActivityApplicantsVO vo : voList.getListObj()) {
			ActivityApplicantsCountOutputVO output = new ActivityApplicantsCountOutputVO();
			BeanUtils.copyProperties(vo, output);
			outputList.add(output);
		}
		outputResult.setListObj(outputList);
		return outputResult;
	}

	@Override
	public PageResult<ActivityApplicantsVO> listApplicantsByVO(ActivityApplicantsVO inputVO) throws BusinessException  {
		PageResult<ActivityApplicantsVO> pageResult = new PageResult<ActivityApplicantsVO>();
		checkParameters(inputVO, ManageOperation.QUERY);
		
		SnsActivityApplicantsPOExample example = new SnsActivityApplicantsPOExample();
	    // Newest applications come first.
	    example.setOrderByClause(" create_time desc ");
		SnsActivityApplicantsPOExample.Criteria criteria = example.createCriteria();
		if (inputVO != null) {
	        if(inputVO.getId()!=null) {
	        	criteria.andIdEqualTo(inputVO.getId());
			}
			if(inputVO instanceof ActivityApplicantsIdsVO) {
				ActivityApplicantsIdsVO vo = (ActivityApplicantsIdsVO) inputVO;
				if(vo.getIds()!=null && vo.getIds().size()>0) {
					criteria.andIdIn(vo.getIds());
				}
			}
			if(inputVO.getCompanyId()!=null) {
				criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
			}
			if(inputVO.getApplicantId()!=null) {
				criteria.andApplicantIdEqualTo(inputVO.getApplicantId());
			}
			if(inputVO.getActivityId()!=null) {
				criteria.andActivityIdEqualTo(inputVO.getActivityId());
			}
			
	    }
	    
	    // The offset comes from the value object's initLimitStart, and the limit is the page size.
	    // A zero page number or page size leaves the query unpaged.
	    if (inputVO.getPageNo() != 0 && inputVO.getPageSize() != 0) {
    		example.setOffset(Long.valueOf((inputVO.initLimitStart())));
    		example.setLimit(inputVO.getPageSize());
    	}

	    List<SnsActivityApplicantsPO> poList = snsActivityApplicantsDAO.selectByExample(example);
	    List<ActivityApplicantsVO> voList = new ArrayList<>(poList.size());
	    if (!CollectionUtils.isEmpty(poList)) {
	        for (SnsActivityApplicantsPO po : poList) {
				ActivityApplicantsVO vo = new ActivityApplicantsVO();
				BeanUtils.copyProperties(po, vo);
				voList.add(vo);
			}
		}
	    // The total is counted with the same example in a second query.
	    long total = snsActivityApplicantsDAO.countByExample(example);
	    // NumberUtils.toInt returns the default when parsing fails. A count above the int range,
	    // such as 3000000000, therefore becomes 0 instead of wrapping.
	    int i = NumberUtils.toInt(String.valueOf(total),0);
	    pageResult.setListObj(voList);
	    pageResult.setTotal(i);
	    return pageResult;
	}

	@Override
	public int countByVO(ActivityApplicantsVO inputVO) throws BusinessException {
		checkParameters(inputVO, ManageOperation.QUERY);
		
		SnsActivityApplicantsPOExample example = new SnsActivityApplicantsPOExample();
		SnsActivityApplicantsPOExample.Criteria criteria = example.createCriteria();
		if (inputVO != null) {
            if(inputVO.getId()!=null) {
            	criteria.andIdEqualTo(inputVO.getId());
    		}
    		if(inputVO instanceof ActivityApplicantsIdsVO) {
    			ActivityApplicantsIdsVO vo = (ActivityApplicantsIdsVO) inputVO;
    			if(vo.getIds()!=null && vo.getIds().size()>0) {
    				criteria.andIdIn(vo.getIds());
    			}
    		}
    		if(inputVO.getCompanyId()!=null) {
    			criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
    		}  			
    		if(inputVO.getActivityId()!=null) {
    			criteria.andActivityIdEqualTo(inputVO.getActivityId());
    		} 
    		
        }
		long count = snsActivityApplicantsDAO.countByExample(example);
		int i = NumberUtils.toInt(String.valueOf(count),0);
		return i;
	}

	@Override
	public ApiResponse<PageResult<ActivityApplicantsVO>> listActivityUsers(ActivityApplicantsVO inputVO) throws BusinessException {
		PageResult<ActivityApplicantsVO> applicantList = listApplicantsByVO(inputVO);
		return new ApiResponse<PageResult<ActivityApplicantsVO>>(ApiResponse.Status.SUCCESS, applicantList);
	}

	@Override
	public ActivityApplicantsVO findById(Long id) throws BusinessException {
		ActivityApplicantsVO inputVO = new ActivityApplicantsVO();
		inputVO.setId(id);
		// QUERY_BYID only checks that the input object exists, so the id itself is not asserted
		// before the lookup.
		checkParameters(inputVO, ManageOperation.QUERY_BYID);
		SnsActivityApplicantsPO po = snsActivityApplicantsDAO.selectByPrimaryKey(id);
		// When no row has this primary key, the method returns null.
		if(po != null) {
			ActivityApplicantsVO vo = new ActivityApplicantsVO();
			BeanUtils.copyProperties(po, vo);
			return vo;
		}
		return null;
	}
	
}

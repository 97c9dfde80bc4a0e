/*
 * Reads company-scoped activity records and turns them into view objects, pages and API responses.
 * The list and count queries build a criteria example from whichever filter fields are non-null,
 * run it through the activity DAO, and copy each row into an ActivityVO. findActivityById loads
 * one record through findById and then adds more data to it. It gets the applicant count and the
 * caller's own application from the applicants read manager, derives the registration and capacity
 * flags, and gets the creator's activity total from findCountByVO. Activity types come from the
 * dictionary remote service, and the only shared state is the injected collaborators.
 */
package com.calvatro.social.business.live.read.manage.impl;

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

@Service("activityReadManage")
public class ActivityReadManageImpl implements ActivityReadManage {

	/**
	 * The logger is created for the interface class, so log lines from this implementation appear
	 * under the interface's name.
	 */
	private Logger logger = LoggerFactory.getLogger(ActivityReadManage.class);

	@Autowired
	private SnsActivityDAO snsActivityDAO;
	@Autowired
	private DctionaryRemoteService dctionaryService;
	@Autowired
	private ActivityApplicantsReadManage activityApplicantsReadManage;

	@Override
	public List<ActivityVO> findListByVO(ActivityQueryVO inputVO) throws BusinessException {
		// Paging fields on inputVO still apply here, so only the current page's rows come back and
		// the total is dropped.
		return this.listActivityByVO(inputVO).getListObj();
	}


	@Override
	public ActivityVO findById(Long id) throws BusinessException {
		ActivityQueryVO inputVO = new ActivityQueryVO();
		inputVO.setId(id);
		// Spring's Assert throws IllegalArgumentException when the id is null, so the DAO is never
		// called without a key.
		checkParameters(inputVO, ManageOperation.QUERY_BYID);
		SnsActivityPO po = snsActivityDAO.selectByPrimaryKey(id);
		// A missing row gives null, because convertPO2VO maps a null PO to null.
		return convertPO2VO(po);
	}


	@Override
	public ApiResponse<ActivityOutPutVO> findActivityById(ActivityQueryVO inputVO) throws BusinessException {
		ActivityVO activityVO = this.findById(inputVO.getId());
		if (activityVO != null) {
			ActivityOutPutVO vo = new ActivityOutPutVO();
			BeanUtils.copyProperties(activityVO, vo);

			ActivityApplicantsVO activityApplicantsVO = new ActivityApplicantsVO();
			activityApplicantsVO.setActivityId(activityVO.getId());
			activityApplicantsVO.setCompanyId(activityVO.getCompanyId());
			// The count is limited to this activity within its company, and it is reused below for
			// the capacity flag.
			int applicantsCount = activityApplicantsReadManage.countByVO(activityApplicantsVO);
			vo.setApplicantsCount(applicantsCount);
			// 设置报名按钮
			if (activityVO.getRegDeadline() != null) {
				// applyStatus is 0 while the deadline is still ahead and 1 once it is reached or
				// passed, since equal times fall into the else branch. When there is no deadline
				// the flag is left unset.
				if (activityVO.getRegDeadline().getTime() > System.currentTimeMillis()) {
					vo.setApplyStatus(0);
				} else {
					vo.setApplyStatus(1);
				}
			}

			// 是否满员
			if (activityVO.getMaxApplicants() != null && !activityVO.getMaxApplicants().equals(0)) {
				if (activityVO.getMaxApplicants() > applicantsCount) {
					vo.setIsPersonFull(0);
				} else {
					vo.setIsPersonFull(1);
				}
			} else {
				vo.setIsPersonFull(0);
			}


			//是否已报名
			if (inputVO.getUserId() != null) {
				ActivityApplicantsVO applyVO = new ActivityApplicantsVO();
				applyVO.setApplicantId(inputVO.getUserId());
				applyVO.setCompanyId(activityVO.getCompanyId());
				applyVO.setActivityId(activityVO.getId());
				List<ActivityApplicantsVO> list = activityApplicantsReadManage.findListByVO(applyVO);
				if (!CollectionUtils.isEmpty(list)) {
					vo.setIsApply(1);
				}
			}

			// The count matches the creator and the company, so it includes this activity as well.
			if (activityVO.getCreateBy() != null) {
				ActivityQueryVO q = new ActivityQueryVO();
				q.setCompanyId(activityVO.getCompanyId());
				q.setCreateBy(activityVO.getCreateBy());
				int count = findCountByVO(q);
				vo.setActivityCount(count);
				// userName takes the nickname that BeanUtils copied from the activity into the
				// output VO.
				vo.setUserName(vo.getNickname());
				vo.setHeadPicUrl(vo.getHeadPicUrl());
			}

			return new ApiResponse<ActivityOutPutVO>(ApiResponse.Status.SUCCESS, vo);
		} else {
			logger.info("未找到对应的活动, inputVO={}", JSON.toJSONString(inputVO));
		}
		// When nothing is found, the response still has SUCCESS status but is built without a data
		// object, so callers must check the payload rather than the status.
		return new ApiResponse<ActivityOutPutVO>(ApiResponse.Status.SUCCESS);
	}


	/**
	 * 校验输入参数的合法性
	 *
	 * @param inputVO
	 * @param type
	 * @return
	 */
	private static boolean checkParameters(ActivityQueryVO inputVO, ManageOperation type) {
		// Either returns true or throws IllegalArgumentException with a message translated through
		// I18nUtils. Only QUERY_BYID also requires an id.
		Assert.notNull(inputVO, I18nUtils.translate("输入参数不能为空"));

		if (type == ManageOperation.QUERY_BYID) {
			Assert.notNull(inputVO.getId(), "ID" + I18nUtils.translate("不能为空"));
		}

		return true;
	}

	/**
	 * 将活动主表的PO对象转换成VO对象
	 *
	 * @param po
	 * @return
	 */
	private ActivityVO convertPO2VO(SnsActivityPO po) {
		// A null PO yields null rather than an empty VO.
		if (po != null) {
			ActivityVO vo = new ActivityVO();
			BeanUtils.copyProperties(po, vo);
			return vo;
		}
		return null;
	}

	@Override
    public ApiResponse<PageResult<ActivityVO>> listActivity(ActivityQueryVO inputVO) throws BusinessException {

        // Exceptions from the query propagate; only a normal result is wrapped as SUCCESS.
        PageResult<ActivityVO> activityList = listActivityByVO(inputVO);

		return new ApiResponse<PageResult<ActivityVO>>(ApiResponse.Status.SUCCESS, activityList);
	}


    @Override
    public PageResult<ActivityVO> listActivityByVO(ActivityQueryVO inputVO) throws BusinessException {
		PageResult<ActivityVO> pageResult = new PageResult<ActivityVO>();

		// A null inputVO fails here, before any example is built.
		checkParameters(inputVO, ManageOperation.QUERY);

		SnsActivityPOExample example = new SnsActivityPOExample();
        // Results are ordered newest first by creation time.
        example.setOrderByClause(" create_time desc ");
		SnsActivityPOExample.Criteria criteria = example.createCriteria();
		// 输入条件
		if (inputVO != null) {
			if (inputVO.getId() != null) {
				criteria.andIdEqualTo(inputVO.getId());
			}

			if (inputVO.getCompanyId() != null) {
				criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
			}

			//多Id IN查询
            if (inputVO instanceof ActivityIdsVO){
                ActivityIdsVO vo = (ActivityIdsVO) inputVO;
                if (vo.getIds() != null && vo.getIds().size() > 0) {
                    criteria.andIdIn(vo.getIds());
                }
            }

			if (inputVO.getActivityName() != null) {
				criteria.andActivityNameEqualTo(inputVO.getActivityName());
			}
            // The fragment is wrapped in % for a substring match, so any % or _ the caller passes
            // also acts as an SQL LIKE wildcard.
            if (inputVO.getNameLike() != null) {
                criteria.andActivityNameLike("%"+inputVO.getNameLike()+"%");
            }

			if (inputVO.getActivityType() != null) {
				criteria.andActivityTypeEqualTo(inputVO.getActivityType());
			}

			if (inputVO.getLocation() != null) {
				criteria.andLocationEqualTo(inputVO.getLocation());
			}

			if (inputVO.getContactPhone() != null) {
				criteria.andContactPhoneEqualTo(inputVO.getContactPhone());
			}

			if (inputVO.getCreateBy() != null) {
				criteria.andCreateByEqualTo(inputVO.getCreateBy());
			}

			if (inputVO.getSourceName() != null) {
				criteria.andSourceNameEqualTo(inputVO.getSourceName());
			}

			if (inputVO.getSourceType() != null) {
				criteria.andSourceTypeEqualTo(inputVO.getSourceType());
			}
            // This is the same substring matching, applied to the source name.
            if (inputVO.getSourceLike() != null) {
                criteria.andSourceNameLike("%"+inputVO.getSourceLike()+"%");
            }

			if (inputVO.getGroupId() != null) {
				criteria.andGroupIdEqualTo(inputVO.getGroupId());
			}

			if (inputVO.getCompanyId() != null) {
				criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
			}

			// Both creation-time bounds are inclusive.
			if (inputVO.getStartCreateTime() != null) {
                 criteria.andCreateTimeGreaterThanOrEqualTo(inputVO.getStartCreateTime());
			}
			if (inputVO.getEndCreateTime() != null) {
                 criteria.andCreateTimeLessThanOrEqualTo(inputVO.getEndCreateTime());
			}

			// Status selects by the current time. 0 keeps activities whose start is still in the
			// future, 1 keeps those with start ≤ now ≤ end, and 2 keeps those whose end has
			// passed. Any other value adds no time filter.
			if (inputVO.getStatus() != null){
                if(inputVO.getStatus() == (byte)0){
                     criteria.andStartTimeGreaterThan(new Date());
                }else if(inputVO.getStatus() == (byte)1){
                    criteria.andStartTimeLessThanOrEqualTo(new Date());
                    criteria.andEndTimeGreaterThanOrEqualTo(new Date());
                }else if(inputVO.getStatus() == (byte)2){
                    criteria.andEndTimeLessThan(new Date());
                }
            }

			// Paging applies only when both pageNo and pageSize are non-zero; otherwise every
			// matching row is returned. The offset comes from initLimitStart.
			if (inputVO.getPageNo() != 0 && inputVO.getPageSize() != 0) { //分页
				example.setOffset((long)inputVO.initLimitStart());
				example.setLimit(inputVO.getPageSize());
			}
		}
		List<SnsActivityPO> poList = snsActivityDAO.selectByExample(example);
		List<ActivityVO> voList = new ArrayList<ActivityVO>(poList.size());
		if (!CollectionUtils.isEmpty(poList)) {
		    for (SnsActivityPO po : poList) {
		        ActivityVO vo = new ActivityVO();
		        BeanUtils.copyProperties(po, vo);
		        voList.add(vo);
		    }
		}
		// The total reuses the same example, so it reflects the same filters as the listed rows.
		long total = snsActivityDAO.countByExample(example);
		// The long is converted through its string form. NumberUtils.toInt returns 0 when the text
		// does not parse as an int, so a count above Integer.MAX_VALUE becomes 0.
		int i = NumberUtils.toInt(String.valueOf(total), 0);

		pageResult.setListObj(voList);
		pageResult.setTotal(i);

		return pageResult;

    }


	@Override
	public ApiResponse<Integer>  checkIsExist(ActivityQueryVO inputVO , Long excludeId) throws BusinessException {
        // Reports 1 when another activity already matches the given name, company and group, and 0
        // otherwise. excludeId, such as the record being edited, is left out of the match. With a
        // null inputVO, even excludeId is ignored and every row is counted.
        SnsActivityPOExample example = new SnsActivityPOExample();
        SnsActivityPOExample.Criteria criteria = example.createCriteria();
        if (inputVO!=null) {
            if (inputVO.getActivityName() != null) {
                criteria.andActivityNameEqualTo(inputVO.getActivityName());
            }
            if (inputVO.getCompanyId() != null) {
                criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
            }
            if(inputVO.getGroupId() != null){
                criteria.andGroupIdEqualTo(inputVO.getGroupId());
            }
            if(excludeId!=null){
                criteria.andIdNotEqualTo(excludeId);
            }
        }
        long total = snsActivityDAO.countByExample(example);
        return new ApiResponse<Integer>(ApiResponse.Status.SUCCESS,(total>0?1:0));
        }


    @Override
    public int findCountByVO(ActivityQueryVO inputVO) throws BusinessException {
        // Uses the same exact-match filters as listActivityByVO but has no name or source LIKE
        // filters, no status filter and no paging. A caller relying on those fields gets a broader
        // count.
        checkParameters(inputVO, ManageOperation.QUERY);

        SnsActivityPOExample example = new SnsActivityPOExample();
        example.setOrderByClause(" create_time desc ");
        SnsActivityPOExample.Criteria criteria = example.createCriteria();
        // 输入条件
        if (inputVO != null) {
            if (inputVO.getId() != null) {
                criteria.andIdEqualTo(inputVO.getId());
            }

            //多Id IN查询
            if (inputVO instanceof ActivityIdsVO) {
                ActivityIdsVO vo = (ActivityIdsVO) inputVO;
                if (vo.getIds() != null && vo.getIds().size() > 0) {
                    criteria.andIdIn(vo.getIds());
                }
            }

            if (inputVO.getActivityName() != null) {
                criteria.andActivityNameEqualTo(inputVO.getActivityName());
            }

            if (inputVO.getActivityType() != null) {
                criteria.andActivityTypeEqualTo(inputVO.getActivityType());
            }

            if (inputVO.getLocation() != null) {
                criteria.andLocationEqualTo(inputVO.getLocation());
            }

            if (inputVO.getContactPhone() != null) {
                criteria.andContactPhoneEqualTo(inputVO.getContactPhone());
            }

            if (inputVO.getCreateBy() != null) {
                criteria.andCreateByEqualTo(inputVO.getCreateBy());
            }

            if (inputVO.getSourceName() != null) {
                criteria.andSourceNameEqualTo(inputVO.getSourceName());
            }

            if (inputVO.getSourceType() != null) {
                criteria.andSourceTypeEqualTo(inputVO.getSourceType());
            }

            if (inputVO.getGroupId() != null) {
                criteria.andGroupIdEqualTo(inputVO.getGroupId());
            }

            if (inputVO.getCompanyId() != null) {
                criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
            }

            if (inputVO.getStartCreateTime() != null) {
                criteria.andCreateTimeGreaterThanOrEqualTo(inputVO.getStartCreateTime());
            }
            if (inputVO.getEndCreateTime() != null) {
                criteria.andCreateTimeLessThanOrEqualTo(inputVO.getEndCreateTime());
            }
        }
        long count = snsActivityDAO.countByExample(example);
        // Same long-to-int conversion as the list query, giving 0 for values outside the int
        // range.
        int i = NumberUtils.toInt(String.valueOf(count), 0);
        return i;
    }

    @Override
    public ApiResponse<Types<DictionaryVO>> getActivityType(ActivityQueryVO inputVO) throws BusinessException {
        // Types are looked up under the "activity" dictionary key, with inputVO passed through to
        // the remote service.
        List<DictionaryVO> activityTypeList = dctionaryService.getTypeList(inputVO, "activity");
        return new ApiResponse<Types<DictionaryVO>>(ApiResponse.Status.SUCCESS, new Types(activityTypeList));
    }

}

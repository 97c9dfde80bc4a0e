/*
 * Reads groups from the database and returns them as GroupVO objects, usually wrapped in an
 * ApiResponse with Status.SUCCESS. findListByVO is the shared query path. It turns the non-null
 * fields of a GroupQueryVO into equality, LIKE and IN filters, applies optional paging, and
 * returns the page together with a row count. findGroupByName and findGroupList build on it,
 * groupDetail builds on findByID, and getGroupTypes asks the dictionary remote service for the
 * group category. Not-found cases still report success, only without a payload.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.exception.BusinessException;
import com.calvatro.page.PageResult;
import com.calvatro.soa.BeanUtils;
import com.calvatro.social.business.live.read.manage.ActivityApplicantsReadManage;
import com.calvatro.social.business.live.read.manage.GroupReadManage;
import com.calvatro.social.business.mybatis.read.dao.SnsGroupDao;
import com.calvatro.social.business.remote.DctionaryRemoteService;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.ApiResponse.Status;
import com.calvatro.social.business.utils.ManageOperation;
import com.calvatro.social.model.example.SnsGroupPOExample;
import com.calvatro.social.model.live.po.SnsGroupPO;
import com.calvatro.social.model.live.vo.DictionaryVO;
import com.calvatro.social.model.live.vo.GroupIdsVO;
import com.calvatro.social.model.live.vo.GroupNameOutputVO;
import com.calvatro.social.model.live.vo.GroupQueryVO;
import com.calvatro.social.model.live.vo.GroupVO;
import com.calvatro.social.model.live.vo.Types;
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

@Service("groupReadManage")
public class GroupReadManageImpl implements GroupReadManage {

	private Logger logger = LoggerFactory.getLogger(ActivityApplicantsReadManage.class);

	@Autowired
	private SnsGroupDao snsGroupDao;

	@Autowired
	private DctionaryRemoteService dictionaryRemoteService;

	/**
	 * Builds one SnsGroupPOExample from the query, runs it once for the rows and once for the
	 * count, and copies each row into a new GroupVO. Only non-null fields add filters, so a query
	 * with every field null returns every group, newest create_time first.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public PageResult<GroupVO> findListByVO(GroupQueryVO inputVO) throws BusinessException {
		// Throws IllegalArgumentException when inputVO is null; for QUERY no other field is
		// required.
		GroupReadManageImpl.checkGroupQueryInput(inputVO, ManageOperation.QUERY);
		PageResult<GroupVO> pageResult = new PageResult<>();
		SnsGroupPOExample example = new SnsGroupPOExample();
        example.setOrderByClause(" create_time desc ");
		SnsGroupPOExample.Criteria criteria = example.createCriteria(); 
		if (inputVO != null) {
			if (inputVO.getId() != null) {
				criteria.andIdEqualTo(inputVO.getId());
			}
			// A GroupIdsVO adds an IN filter on its ids only when the list is non-empty; an empty
			// or null list adds no id filter, so it does not narrow the result.
			if(inputVO instanceof GroupIdsVO) {
				GroupIdsVO ids = (GroupIdsVO) inputVO;
				if(ids.getIds() != null && ids.getIds().size() > 0) {
					criteria.andIdIn(ids.getIds());
				}
				
			}

			if (inputVO.getStatus() != null) {
				criteria.andStatusEqualTo(inputVO.getStatus());
			}
			if (inputVO.getCompanyId() != null) {
				criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
			}
			if (inputVO.getGroupName() != null) {
				criteria.andGroupNameEqualTo(inputVO.getGroupName());
			}
			if (inputVO.getCreateBy() != null) {
				criteria.andCreateByEqualTo(inputVO.getCreateBy());
			}
			if (inputVO.getGroupOwnerName() != null) {
				criteria.andGroupOwnerNameEqualTo(inputVO.getGroupOwnerName());
			}
            // The two ...Query fields give substring matches, so groupNameQuery "abc" becomes LIKE
            // '%abc%', while groupName and groupOwnerName must match the whole stored value.
            if (inputVO.getGroupOwnerNameQuery() != null) {
            	criteria.andGroupOwnerNameLike("%" + inputVO.getGroupOwnerNameQuery() + "%");
            }
            if (inputVO.getGroupNameQuery() != null) {
            	criteria.andGroupNameLike("%" + inputVO.getGroupNameQuery() + "%");
            }
			// Paging applies only when both pageNo and pageSize are non-zero, with the offset
			// taken from initLimitStart and the limit set to pageSize; otherwise every matching
			// row is returned.
			if(inputVO.getPageNo() != 0 && inputVO.getPageSize() != 0 ) {
				example.setOffset((long) inputVO.initLimitStart());
				example.setLimit(inputVO.getPageSize());
			}
		}
		List<SnsGroupPO> poList = snsGroupDao.selectByExample(example);
		long l = snsGroupDao.countByExample(example);
		// The count is parsed back into an int with 0 as the default, so a count beyond int range,
		// e.g. 3000000000, yields a total of 0.
		int total =  NumberUtils.toInt(String.valueOf(l), 0) ;
		List<GroupVO> voList = new ArrayList<>(poList.size());
		if (poList != null) {
			GroupVO vo = null;
			for (SnsGroupPO po : poList) {
				vo = new GroupVO();
				BeanUtils.copyProperties(po, vo);
				voList.add(vo);
			}
		}
		pageResult.setListObj(voList);
		pageResult.setTotal(total);
		return pageResult;
	}

	/**
	 * Returns true or throws IllegalArgumentException from Spring's Assert: input must be non-null
	 * for every operation, DELETE and UPDATE also need an id, and CREATE adds no rule of its own.
	 */
	private static boolean checkGroupQueryInput(GroupQueryVO inputVO, ManageOperation type) {
		Assert.notNull(inputVO, I18nUtils.translate("输入参数不能为空"));
		if (type == ManageOperation.DELETE || type == ManageOperation.UPDATE) {
			Assert.notNull(inputVO.getId(), "ID" + I18nUtils.translate("不能为空"));
		}
		if (type == ManageOperation.CREATE) {
		}
		return true;
	}

	/**
	 * 根据群名查询群名是否已被占用
	 */
	@Override
	public ApiResponse<GroupNameOutputVO> findGroupByName(GroupVO inputVO) throws BusinessException {
		// Matches groups by exact name, creator and company with no paging, so the rows come back
		// newest first; inputVO itself must be non-null.
		GroupQueryVO condition = new GroupQueryVO();
		condition.setGroupName(inputVO.getGroupName());
		condition.setCreateBy(inputVO.getCreateBy());
		condition.setCompanyId(inputVO.getCompanyId());
		
		
		PageResult<GroupVO> pageResult = findListByVO(condition);
		GroupNameOutputVO outputVO = new GroupNameOutputVO();
		// isExist becomes 1 when the match belongs to a different group, and only the newest match
		// is compared. Updating group 7 when the name is found on row 7 gives 0, found on row 9
		// gives 1, and a call with no id gives 1.
		if(pageResult != null && !CollectionUtils.isEmpty(pageResult.getListObj())) {
			//群名已存在
			// 不存在0   存在1
			//如果传了id && id等于查询群名返回的群号,说明是自己，自己不能占用自己，返回不存在
			if(inputVO.getId() != null && inputVO.getId().equals(pageResult.getListObj().get(0).getId())) {
				outputVO.setIsExist(0);
			}else {
				// 传了id不是等于当前群号说明其他人占用群名
				outputVO.setIsExist(1);
			}
			outputVO.setGroupName(inputVO.getGroupName());
			return new ApiResponse<GroupNameOutputVO>(Status.SUCCESS, outputVO);
		}else {
			// No match means the name is free, so isExist is 0 whatever id was passed.
			outputVO.setGroupName(inputVO.getGroupName());
			outputVO.setIsExist(0);
			return new ApiResponse<GroupNameOutputVO>(Status.SUCCESS, outputVO);
		}
	
	}

	@Override
	public ApiResponse<PageResult<GroupVO>> findGroupList(GroupQueryVO inputVO) throws BusinessException {
		// Both branches report Status.SUCCESS; when no list comes back, the input is logged as
		// JSON and the response carries no data.
		PageResult<GroupVO> pageResult = findListByVO(inputVO);
		if(pageResult != null && pageResult.getListObj() != null) {
			return new ApiResponse<PageResult<GroupVO>>(Status.SUCCESS, pageResult);
		}
		logger.info("未找到对应的群组列表, inputVO={}", JSON.toJSONString(inputVO));;
		return new ApiResponse<PageResult<GroupVO>>(Status.SUCCESS);
	}

	@Override
	public ApiResponse<GroupVO> groupDetail(GroupVO inputVO) throws BusinessException {
		// inputVO must be non-null; a missing group still yields SUCCESS, only without a GroupVO,
		// so callers must check the payload.
		GroupVO groupVO = findByID(inputVO.getId());
		if(groupVO != null) {
			return new ApiResponse<GroupVO>(Status.SUCCESS, groupVO);
		}
		logger.info("未找到对应的群组, inputVO={}", JSON.toJSONString(inputVO));;
		return new ApiResponse<GroupVO>(Status.SUCCESS);
	}

	/**
	 * 查询群类型
	 */
	@Override
	public ApiResponse<Types<DictionaryVO>> getGroupTypes(GroupQueryVO inputVO) throws BusinessException {
		// The fixed category "group" selects which dictionary entries the remote service returns,
		// and the list is wrapped unchanged in Types.
		List<DictionaryVO> groupTypeList = dictionaryRemoteService.getTypeList(inputVO, "group");
		return new ApiResponse<Types<DictionaryVO>>(Status.SUCCESS, new Types<DictionaryVO>(groupTypeList));
	}

	@Override
	public GroupVO findByID(Long id) {
		// Returns null when no row has this primary key, otherwise a fresh GroupVO filled by
		// property copy.
		SnsGroupPO po = snsGroupDao.selectByPrimaryKey(id);
		if (po != null) {
			GroupVO vo = new GroupVO();
			BeanUtils.copyProperties(po,vo);
			return vo;
		}
		return null;
	}
	
}

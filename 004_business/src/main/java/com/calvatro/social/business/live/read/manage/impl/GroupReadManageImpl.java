/*
 * Reads social groups through SnsGroupDao and maps each row to a GroupVO with
 * BeanUtils.copyProperties. findListByVO is the core query: it turns a GroupQueryVO into a
 * SnsGroupPOExample of AND-ed conditions, sorted newest first and optionally paged, and returns
 * the rows plus a count. findGroupByName and findGroupList both build on findListByVO, while
 * groupDetail uses findByID's primary-key lookup. Group types come from the dictionary remote
 * service under the key "group". Not-found cases still return SUCCESS, as an ApiResponse with no
 * data.
 */
package com.calvatro.social.business.live.read.manage.impl;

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

/**
 * 群组
 * 
 */
@Service("groupReadManage")
public class GroupReadManageImpl implements GroupReadManage {
	
	private Logger logger = LoggerFactory.getLogger(ActivityApplicantsReadManage.class);
	
	@Autowired
	private SnsGroupDao snsGroupDao;
	
	@Autowired
	private DctionaryRemoteService dctionaryService;
	
	/**
	 * 查询群组列表
	 */
	@Override
	public PageResult<GroupVO> findListByVO(GroupQueryVO inputVO) throws BusinessException{

		// Spring's Assert throws IllegalArgumentException when inputVO is null; for QUERY no id is
		// required.
		checkParameters(inputVO, ManageOperation.QUERY);
		PageResult<GroupVO> pageResult = new PageResult<GroupVO>();
		SnsGroupPOExample example = new SnsGroupPOExample();
		// Rows come newest first by create_time, so when paging is on, page 1 holds the most
		// recently created groups.
		example.setOrderByClause(" create_time desc ");
		SnsGroupPOExample.Criteria criteria = example.createCriteria();
		if (inputVO != null) {
			if (inputVO.getId() != null) {
				criteria.andIdEqualTo(inputVO.getId());
			}
			// The GroupIdsVO subtype can also limit the result to a set of ids; a null or empty id
			// list adds no condition rather than matching nothing.
			if(inputVO instanceof GroupIdsVO){
				GroupIdsVO vo = (GroupIdsVO) inputVO;
				if(vo.getIds() != null && vo.getIds().size() >0 ){
					criteria.andIdIn(vo.getIds());
				}
			}
			if (inputVO.getStatus()!= null) {
				criteria.andStatusEqualTo(inputVO.getStatus());
			}
			if (inputVO.getCompanyId() != null) {
				criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
			}
			if (inputVO.getGroupName() != null) {
				criteria.andGroupNameEqualTo(inputVO.getGroupName());
			}
			if (inputVO.getCreateBy()!= null) {
				criteria.andCreateByEqualTo(inputVO.getCreateBy());
			}
			if(inputVO.getGroupOwnerName() != null){
				criteria.andGroupOwnerNameEqualTo(inputVO.getGroupOwnerName());
			}
			// The *Query fields match substrings through LIKE with % on both sides, while
			// groupName and groupOwnerName match exactly; both kinds may be set at once and are
			// AND-ed. Wildcards in the caller's text, such as % or _, are passed through
			// unchanged.
			if(inputVO.getGroupOwnerNameQuery() != null){
				criteria.andGroupOwnerNameLike("%"+inputVO.getGroupOwnerNameQuery()+"%");
			}
			if(inputVO.getGroupNameQuery() != null){
				criteria.andGroupNameLike("%"+inputVO.getGroupNameQuery()+"%");
			}
			
			//分页
			if(inputVO.getPageNo()!=0 && inputVO.getPageSize()!=0){//不分页不传
				example.setOffset((long) inputVO.initLimitStart());//分页参数
				example.setLimit(inputVO.getPageSize());
			}
		}
		List<SnsGroupPO> poList = snsGroupDao.selectByExample(example);
		long total = snsGroupDao.countByExample(example);
		// The count goes through its string form and NumberUtils.toInt, which yields 0 if that
		// string does not parse as an int.
		int totalCount = NumberUtils.toInt(String.valueOf(total), 0);
		List<GroupVO> voList = new ArrayList<GroupVO>(poList.size());
				
		if (poList != null) {
			for (SnsGroupPO po : poList) {
				GroupVO vo = new GroupVO();
				BeanUtils.copyProperties(po, vo);
				voList.add(vo);
			}
		}
		pageResult.setListObj(voList);
		pageResult.setTotal(totalCount);
		return pageResult;
	}

	/**
	 * Returns true or throws; the callers here ignore the return value. DELETE and UPDATE also
	 * need an id, and CREATE checks nothing extra.
	 */
	private static boolean checkParameters(GroupQueryVO inputVO, ManageOperation type) {
		Assert.notNull(inputVO, I18nUtils.translate("输入参数不能为空"));
		if (type == ManageOperation.DELETE || type == ManageOperation.UPDATE) {
			Assert.notNull(inputVO.getId(), "ID" + I18nUtils.translate("不能为空"));
		}
		if (type == ManageOperation.CREATE) {

		}
		return true;
	}
	

	@Override
	public ApiResponse<GroupNameOutputVO> findGroupByName(GroupVO inputVO) throws BusinessException {
		// Looks for a group with the same name, creator and company to tell whether a name is
		// taken: isExist 1 means another group already uses it, 0 means it is free.
		GroupQueryVO condition = new GroupQueryVO();
		condition.setGroupName(inputVO.getGroupName());
		condition.setCreateBy(inputVO.getCreateBy());
		condition.setCompanyId(inputVO.getCompanyId());
		PageResult<GroupVO> pageResult = findListByVO(condition);
		GroupNameOutputVO outputVO = new GroupNameOutputVO();
		if(pageResult == null || CollectionUtils.isEmpty(pageResult.getListObj())){
			outputVO.setGroupName(inputVO.getGroupName());
			outputVO.setIsExist(0);
			return new ApiResponse<GroupNameOutputVO>(Status.SUCCESS, outputVO);
		}
		//判断查出来的是不是本身
		if(inputVO.getId() != null && inputVO.getId().equals(pageResult.getListObj().get(0).getId())){
			outputVO.setIsExist(0);
		}else{
			outputVO.setIsExist(1);
		}
		outputVO.setGroupName(inputVO.getGroupName());
		return new ApiResponse<GroupNameOutputVO>(Status.SUCCESS, outputVO);
	}

	@Override
	public ApiResponse<PageResult<GroupVO>> findGroupList(GroupQueryVO inputVO) throws BusinessException {
		// inputVO goes straight to findListByVO, so a null input fails its assertion and paging
		// follows pageNo and pageSize.
		PageResult<GroupVO> pageResult = findListByVO(inputVO);
		if(pageResult == null || pageResult.getListObj() == null){
			logger.info("未找到对应的群组列表, inputVO={}", JSON.toJSONString(inputVO));
			return new ApiResponse<PageResult<GroupVO>> (Status.SUCCESS);
		}
		return new ApiResponse<PageResult<GroupVO>> (Status.SUCCESS, pageResult);
	}

	@Override
	public ApiResponse<GroupVO> groupDetail(GroupVO inputVO) throws BusinessException {
		// An unknown id yields SUCCESS without data rather than an error, so callers must check
		// the payload.
		GroupVO groupVO = findByID(inputVO.getId());
		if(groupVO!=null){
			return new ApiResponse<GroupVO> (Status.SUCCESS, groupVO);
		}
		logger.info("未找到对应的群组, inputVO={}", JSON.toJSONString(inputVO));
		return new ApiResponse<GroupVO> (Status.SUCCESS);
	}
	
	@Override
	public ApiResponse<Types<DictionaryVO>> getGroupTypes(GroupQueryVO inputVO) throws BusinessException {
		List<DictionaryVO> groupTypeList = dctionaryService.getTypeList(inputVO,"group");
		return new ApiResponse<Types<DictionaryVO>>(Status.SUCCESS, new Types<DictionaryVO>(groupTypeList));
	}
	
	@Override
	public GroupVO findByID(Long id) {
		// Returns null when no row has this id; a null id is passed to the DAO as is.
		SnsGroupPO po  = snsGroupDao.selectByPrimaryKey(id);
		if(po != null){
			GroupVO vo = new GroupVO();
			BeanUtils.copyProperties(po, vo);
			return vo;
		}
		return null;
	}

}

/*
 * Creates, updates, likes and deletes activity rows through SnsActivityDAO. The ApiResponse
 * overloads wrap the lower-level overloads. Create checks for a duplicate name under a lock shared
 * by the whole class, adds creator details from UserInfoReadManage, zeroes the counters, then
 * calls the Long-returning create, which validates, timestamps and inserts. Update checks for a
 * duplicate excluding its own id, loads the stored row, overlays the input and writes it
 * selectively. The last created name and company are kept in bean fields and read on the next
 * create.
 */
package com.calvatro.social.business.live.write.manage.impl;

import com.calvatro.exception.BusinessException;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.soa.BeanUtils;
import com.calvatro.social.business.live.write.manage.ActivityWriteManage;
import com.calvatro.social.business.mybatis.read.dao.SnsActivityDAO;
import com.calvatro.social.business.read.manage.UserInfoReadManage;
import com.calvatro.social.business.utils.ApiResponse;
import com.calvatro.social.business.utils.ApiResponse.Status;
import com.calvatro.social.business.utils.ManageOperation;
import com.calvatro.social.model.example.SnsActivityPOExample;
import com.calvatro.social.model.example.SnsActivityPOExample.Criteria;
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

@Service("activityWriteManage")
public class ActivityWriteManageImpl implements ActivityWriteManage {

	private Logger logger = LoggerFactory.getLogger(ActivityWriteManage.class);
	/**
	 * Static, so every instance of this class shares it; only the ApiResponse create takes it, so
	 * those creates run one at a time.
	 */
	private static ReentrantLock lock = new ReentrantLock();

	/**
	 * Both start null, so the first create never matches them; they are written only after an
	 * insert succeeds.
	 */
	private String activityName = null;
	private Object activityCompanyId = null;

	/**
	 * DAO
	 */
	@Autowired
	private SnsActivityDAO snsActivityDAO;
	
	@Autowired
	private UserInfoReadManage userInfoReadManage;
 

	/**
	 * Sets both timestamps on the caller's VO itself, so the caller sees them changed, and returns
	 * whatever id the PO carries after insert.
	 */
	@Override
	public Long createActivityWithTx(ActivityVO inputVO) throws BusinessException {
		checkParameters(inputVO, ManageOperation.CREATE);

		SnsActivityPO inputPo = new SnsActivityPO();
		
		inputVO.setCreateTime(new Date());
		inputVO.setUpdateTime(new Date());

		BeanUtils.copyProperties(inputVO, inputPo);

		// Set after the copy, so any status on the VO is overwritten with 0.
		inputPo.setStatus((byte) 0);
		
		snsActivityDAO.insert(inputPo);

		return inputPo.getId();
	}

	@Override
	public int updateActivityWithTx(ActivityVO inputVO) throws BusinessException {
		// Needs only the id; other fields may be null.
		checkParameters(inputVO, ManageOperation.UPDATE);

		inputVO.setUpdateTime(new Date());
		SnsActivityPO inputPo = new SnsActivityPO();
		BeanUtils.copyProperties(inputVO, inputPo);

		return snsActivityDAO.updateByPrimaryKeySelective(inputPo);
	}

	/**
	 * Assert throws IllegalArgumentException for a null id; returns null when no row has that id.
	 */
	private ActivityVO findById(Long id) throws BusinessException {
		// check parameter
		Assert.notNull(id, "ID"+I18nUtils.translate("不能为空"));
		// PO
		SnsActivityPO po =  snsActivityDAO.selectByPrimaryKey(id);
		if (po!=null) {
			ActivityVO vo = new ActivityVO();
			BeanUtils.copyProperties(po, vo);
			return vo;
		}
		return null;
	}

	/**
	 * Always returns true; a failed check throws IllegalArgumentException instead. CREATE needs
	 * name, start, end, location and company id; UPDATE and DELETE need the id; any other type
	 * only needs a non-null input.
	 */
	private static boolean checkParameters(ActivityVO inputVO, ManageOperation type) {
		Assert.notNull(inputVO, I18nUtils.translate("输入参数不能为空"));
		if (type == ManageOperation.DELETE || type == ManageOperation.UPDATE) {
			Assert.notNull(inputVO.getId(), "ID"+I18nUtils.translate("不能为空"));
		}

		if (type == ManageOperation.CREATE) {
			Assert.notNull(inputVO.getActivityName(), I18nUtils.translate("活动名称不能为空"));
			Assert.notNull(inputVO.getStartTime(), I18nUtils.translate("活动开始时间不能为空"));
			Assert.notNull(inputVO.getEndTime(), I18nUtils.translate("活动结束时间不能为空"));
			Assert.notNull(inputVO.getLocation(), I18nUtils.translate("活动地点不能为空"));
			Assert.notNull(inputVO.getCompanyId(), I18nUtils.translate("公司")+"ID"+I18nUtils.translate("不能为空"));
		}
		return true;
	}
	
	/**
	 * Adds a condition only for each non-null field, so a null input or all-null fields count
	 * every row; excludeId applies only when the input is non-null.
	 */
	private int checkIsExist(ActivityInputVO inputVO, Long excludeId) throws BusinessException {
		
		SnsActivityPOExample example = new SnsActivityPOExample();
		Criteria criteria = example.createCriteria();
		
		if (inputVO!=null) {
			if (inputVO.getActivityName()!=null) {
				criteria.andActivityNameEqualTo(inputVO.getActivityName());
			}
			if (inputVO.getCompanyId()!=null) {
				criteria.andCompanyIdEqualTo(inputVO.getCompanyId());
			}
			if (inputVO.getGroupId()!=null) {
				criteria.andGroupIdEqualTo(inputVO.getGroupId());
			}
			if (excludeId!=null) {
				criteria.andIdNotEqualTo(excludeId);
			}
		}
		
		long count = snsActivityDAO.countByExample(example);
		
		// Converts through a String, so a count beyond int range fails to parse and becomes 0; for
		// example, 3 becomes "3" and then 3.
		int i = NumberUtils.toInt(String.valueOf(count), 0);
				
		return i;
		
	}

 
	@Override
	public ApiResponse<ActivityVO> createActivityWithTx(ActivityInputVO inputVO) throws BusinessException {

		// Taken before the try, so the finally block releases it on every return path, including
		// the caught exception.
		lock.lock();
		
		try {
			
			//检查活动名称是否重复
			int count = checkIsExist(inputVO, null);
			
			if (count>0) {
				//活动名称已存在
				return new ApiResponse<ActivityVO>(Status.ERROR, I18nUtils.translate("活动名称重复")+ I18nUtils.translate("请重新创建活动") );
			}
			
			// The instance fields hold the name and company of the last activity this bean created,
			// so an immediate repeat of that name in that company is rejected even before its row is
			// visible to the count query. Both checks run under the lock.
			if(inputVO.getActivityName().equals(activityName) && Objects.equals(inputVO.getCompanyId(), activityCompanyId)) {
				return new ApiResponse<ActivityVO>(Status.ERROR,I18nUtils.translate("活动名称重复")+ I18nUtils.translate("请重新创建活动") );
			}
			
			// Starts from the input so the lower create sees all its fields; validation happens
			// later, inside that call.
			ActivityVO vo = new ActivityVO();
			BeanUtils.copyProperties(inputVO, vo);
			
			//获取创建者信息
			if(inputVO.getCreateBy() !=  null) {
				
				// Looks the creator up by user and company and uses only the first result; the
				// nickname also fills sourceName.
				UserInputVO userInputVO = new UserInputVO();
				userInputVO.setUserId(inputVO.getCreateBy());
				userInputVO.setCompanyId(inputVO.getCompanyId());
				List<UserOutputVO> list = userInfoReadManage.getUserBaseInfo(userInputVO);
				if (!CollectionUtils.isEmpty(list) && list.get(0)!= null) {
					vo.setNickname(list.get(0).getNickname());
					vo.setHeadPicUrl(list.get(0).getHeadPicUrl());
					vo.setSourceName(list.get(0).getNickname());
				}
			}
			
			// A new activity always starts with zero participations, viewers and hearts.
			vo.setParticipations(0);
			vo.setViewers(0);
			vo.setHearts(0);
			
			// A failed Assert here surfaces as the generic error response through the catch below.
			Long id = createActivityWithTx(vo);	
			
			activityName = vo.getActivityName();
			activityCompanyId = inputVO.getCompanyId();
			
			// The id is put on the returned VO so the caller gets the new key.
			vo.setId(id);
			
			return new ApiResponse<ActivityVO>(Status.SUCCESS, vo);
			
		} catch (Exception e) {
			// Any exception, including a null input or name, is logged and turned into an ERROR
			// response rather than thrown.
			OdyExceptionFactory.log(e);
			return new ApiResponse<ActivityVO>(Status.ERROR, I18nUtils.translate("创建活动异常"));
			
		}finally {
			lock.unlock();
		}

	}

	/**
	 * Takes no lock. The duplicate check runs only when a name is given and excludes the
	 * activity's own id, so keeping its current name is allowed.
	 */
	@Override
	public ApiResponse<ActivityVO> updateActivityWithTx(ActivityInputVO inputVO) throws BusinessException {
		
		//检查活动名称是否重复
		int count = inputVO.getActivityName() == null ? 0 : checkIsExist(inputVO, inputVO.getId());
		if (count>0) {
			//活动名称已存在
			return new ApiResponse<ActivityVO>(Status.ERROR, I18nUtils.translate("活动名称重复")+ I18nUtils.translate("请重新创建活动") );
		}
		// Loads the stored row so the response carries its fields alongside the input's.
		ActivityVO vo = findById(inputVO.getId()) ;
		BeanUtils.copyProperties(inputVO, vo);
		// The row count is ignored; the response echoes the merged VO.
		updateActivityWithTx(vo);
		return new ApiResponse<ActivityVO>(Status.SUCCESS, vo);
	}
	
	@Override
	public ApiResponse<Integer> clickHeartWithTx(ActivityInputVO inputVO) throws BusinessException {
		
		Assert.notNull(inputVO, I18nUtils.translate("参数不能为空"));
		Assert.notNull(inputVO.getId(), "ID"+I18nUtils.translate("不能为空"));
	 
		int rows = 0;
		// Asks the DAO to add 1 to the hearts counter of this id; rows is whatever count the DAO
		// returns.
		ActivityModifityPO modifyPo = new ActivityModifityPO(ActivityModifityPO.Type.HEARTS, inputVO.getId(), 1);
		rows = snsActivityDAO.modifyPropertyValue(modifyPo);
 
		return new ApiResponse<Integer>(Status.SUCCESS, rows);
	

	}


	@Override
	public int deleteListWithTx(ActivityIdsVO inputVO) throws BusinessException {
		
		// A null or empty id list deletes nothing and returns 0; inputVO itself must be non-null.
		if (!CollectionUtils.isEmpty(inputVO.getIds())) {
			
			List<SnsActivityPO> poList = new ArrayList<SnsActivityPO>();
			for (Long id : inputVO.getIds()) {
				// One PO per id, each carrying the same updateBy.
				SnsActivityPO po = new SnsActivityPO();
				po.setId(id);
				po.setUpdateBy(inputVO.getUpdateBy());
				poList.add(po);
			}
			
			return  snsActivityDAO.delete(poList);
		}
		return 0;
	}


	@Override
	public ApiResponse<Integer> deleteActivityListWithTx(ActivityIdsVO inputVO) throws BusinessException {
		
 		// The count is discarded, so the response is SUCCESS whenever no exception is thrown.
 		deleteListWithTx(inputVO);
		
		return new ApiResponse<>(Status.SUCCESS);
	}

 

}

package com.calvatro.social.business.mybatis.read.dao.trial;

import com.calvatro.social.business.mybatis.read.dao.BaseReadDao;
import com.calvatro.social.model.po.TrialBlackPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Both selectByPrimaryKey and selectByUserId here return an Integer, not the entity, so callers
 * get a scalar result from the mapper.
 */
@Repository("trialBlackReadDAO")
public interface TrialBlackReadDAO extends BaseReadDao<TrialBlackPO>{

	/**
	 * 根据userId 查询
	 * @param po
	 * @param companyId
	 * @return
	 */
	Integer selectByPrimaryKey(@Param("po") TrialBlackPO po, @Param("companyId") Long companyId);

	/**
	 * 根据userId，相关系数
	 * @param po
	 * @param companyId
	 * @return
	 */
	Integer selectByUserId(@Param("po") TrialBlackPO po, @Param("companyId") Long companyId);
	/**
	 * 根据userId列表查询
	 * @param userIds
	 * @return
	 */
	List<Long> selectPOByUserIds(@Param("userIds") List<Long> userIds);
}

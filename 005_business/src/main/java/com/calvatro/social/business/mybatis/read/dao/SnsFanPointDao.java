/*
 * Mapper for fan point rows. Besides the standard example-based and key-based calls, it sums
 * points by example or by id and lists summed points as FanPointVO rows, filtered by an extended
 * record.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.SnsFanPointPOExample;
import com.calvatro.social.model.po.SnsFanPointPO;
import com.calvatro.social.model.po.ext.SnsFanPointExtPO;
import com.calvatro.social.model.vo.sns.FanPointVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SnsFanPointDao {
    long countByExample(SnsFanPointPOExample example);

    int deleteByExample(SnsFanPointPOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(SnsFanPointPO record);

    int insertSelective(SnsFanPointPO record);

    List<SnsFanPointPO> selectByExample(SnsFanPointPOExample example);

    SnsFanPointPO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") SnsFanPointPO record, @Param("example") SnsFanPointPOExample example);

    int updateByExample(@Param("record") SnsFanPointPO record, @Param("example") SnsFanPointPOExample example);

    int updateByPrimaryKeySelective(SnsFanPointPO record);

    int updateByPrimaryKey(SnsFanPointPO record);

    int sumPointByExample(SnsFanPointPOExample example, boolean flag);

	/**
	 * A single Long argument can be bound under any name in the statement.
	 */
	int sumPointById(Long vlId);

	List<FanPointVO> listVlSumPoint(SnsFanPointExtPO po);

	List<FanPointVO> listFanSumPoint(SnsFanPointExtPO po);
}

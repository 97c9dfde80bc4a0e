/*
 * Mapper for group rows: the example-based and key-based operations, plus a delete over a list of
 * group records.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.SnsGroupPOExample;
import com.calvatro.social.model.live.po.SnsGroupPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SnsGroupDao {
    long countByExample(SnsGroupPOExample example);

    int deleteByExample(SnsGroupPOExample example);

    /**
     * Returns the number of rows removed, which is zero when the id is absent.
     */
    int deleteByPrimaryKey(Long id);

    int insert(SnsGroupPO record);

    int insertSelective(SnsGroupPO record);

    List<SnsGroupPO> selectByExample(SnsGroupPOExample example);

    SnsGroupPO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") SnsGroupPO record, @Param("example") SnsGroupPOExample example);

    int updateByExample(@Param("record") SnsGroupPO record, @Param("example") SnsGroupPOExample example);

    int updateByPrimaryKeySelective(SnsGroupPO record);

    int updateByPrimaryKey(SnsGroupPO record);

	/**
	 * A lone List parameter is exposed to the statement as list, and also as collection, for
	 * iteration.
	 */
	int delete(List<SnsGroupPO> list);
}

/*
 * MyBatis access to device mapping rows by Long primary key or by DeviceMappingPOExample criteria;
 * inserts, updates and deletes return affected row counts.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.DeviceMappingPOExample;
import com.calvatro.social.model.po.DeviceMappingPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface DeviceMappingDAO {
    long countByExample(DeviceMappingPOExample example);

    int deleteByExample(DeviceMappingPOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(DeviceMappingPO record);

    /**
     * The selective insert puts only non-null properties into the column list, so the table's
     * defaults fill the rest.
     */
    int insertSelective(DeviceMappingPO record);

    List<DeviceMappingPO> selectByExample(DeviceMappingPOExample example);

    DeviceMappingPO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") DeviceMappingPO record, @Param("example") DeviceMappingPOExample example);

    int updateByExample(@Param("record") DeviceMappingPO record, @Param("example") DeviceMappingPOExample example);

    int updateByPrimaryKeySelective(DeviceMappingPO record);

    int updateByPrimaryKey(DeviceMappingPO record);
}

/*
 * MyBatis access to device tag rows by Long primary key or by DeviceTagPOExample criteria.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.DeviceTagPOExample;
import com.calvatro.social.model.po.DeviceTagPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface DeviceTagDAO {
    long countByExample(DeviceTagPOExample example);

    int deleteByExample(DeviceTagPOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(DeviceTagPO record);

    int insertSelective(DeviceTagPO record);

    List<DeviceTagPO> selectByExample(DeviceTagPOExample example);

    /**
     * Single-row lookup; null when the id is absent.
     */
    DeviceTagPO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") DeviceTagPO record, @Param("example") DeviceTagPOExample example);

    int updateByExample(@Param("record") DeviceTagPO record, @Param("example") DeviceTagPOExample example);

    int updateByPrimaryKeySelective(DeviceTagPO record);

    int updateByPrimaryKey(DeviceTagPO record);
}

/*
 * Mapper for complaint-shine rows with the standard key-based and example-based reads, inserts,
 * updates and deletes, each resolved to the mapped statement of the same name.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.SnsComplainShinePOExample;
import com.calvatro.social.model.live.po.SnsComplainShinePO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SnsComplainShineDAO {
    long countByExample(SnsComplainShinePOExample example);

    int deleteByExample(SnsComplainShinePOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(SnsComplainShinePO record);

    int insertSelective(SnsComplainShinePO record);

    List<SnsComplainShinePO> selectByExample(SnsComplainShinePOExample example);

    SnsComplainShinePO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") SnsComplainShinePO record, @Param("example") SnsComplainShinePOExample example);

    int updateByExample(@Param("record") SnsComplainShinePO record, @Param("example") SnsComplainShinePOExample example);

    int updateByPrimaryKeySelective(SnsComplainShinePO record);

    int updateByPrimaryKey(SnsComplainShinePO record);
}

/*
 * Mapper for IM user rows; each method resolves to the mapped statement of the same name, taking a
 * criteria example, a primary key or a full record.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.SnsImUserPOExample;
import com.calvatro.social.model.po.SnsImUserPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SnsImUserDao {
    long countByExample(SnsImUserPOExample example);

    int deleteByExample(SnsImUserPOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(SnsImUserPO record);

    int insertSelective(SnsImUserPO record);

    List<SnsImUserPO> selectByExample(SnsImUserPOExample example);

    /**
     * Returns null if no row has this id.
     */
    SnsImUserPO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") SnsImUserPO record, @Param("example") SnsImUserPOExample example);

    int updateByExample(@Param("record") SnsImUserPO record, @Param("example") SnsImUserPOExample example);

    int updateByPrimaryKeySelective(SnsImUserPO record);

    int updateByPrimaryKey(SnsImUserPO record);
}

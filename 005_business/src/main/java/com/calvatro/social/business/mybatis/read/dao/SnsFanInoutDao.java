/*
 * Mapper for fan in-out rows, exposing count, select, insert, update and delete by example or by
 * primary key through statements named after each method.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.SnsFanInoutPOExample;
import com.calvatro.social.model.po.SnsFanInoutPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SnsFanInoutDao {
    long countByExample(SnsFanInoutPOExample example);

    int deleteByExample(SnsFanInoutPOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(SnsFanInoutPO record);

    int insertSelective(SnsFanInoutPO record);

    /**
     * Returns an empty list when nothing matches, never null.
     */
    List<SnsFanInoutPO> selectByExample(SnsFanInoutPOExample example);

    SnsFanInoutPO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") SnsFanInoutPO record, @Param("example") SnsFanInoutPOExample example);

    int updateByExample(@Param("record") SnsFanInoutPO record, @Param("example") SnsFanInoutPOExample example);

    int updateByPrimaryKeySelective(SnsFanInoutPO record);

    int updateByPrimaryKey(SnsFanInoutPO record);
}

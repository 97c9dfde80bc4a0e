/*
 * Mapper for fan share rows, with the usual count, select, insert, update and delete calls driven
 * either by a criteria example or by the primary key.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.SnsFanSharePOExample;
import com.calvatro.social.model.po.SnsFanSharePO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SnsFanShareDao {
    /**
     * Declared long, unlike the int row counts the write methods return.
     */
    long countByExample(SnsFanSharePOExample example);

    int deleteByExample(SnsFanSharePOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(SnsFanSharePO record);

    int insertSelective(SnsFanSharePO record);

    List<SnsFanSharePO> selectByExample(SnsFanSharePOExample example);

    /**
     * MyBatis returns null when no row matches and throws when more than one does.
     */
    SnsFanSharePO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") SnsFanSharePO record, @Param("example") SnsFanSharePOExample example);

    int updateByExample(@Param("record") SnsFanSharePO record, @Param("example") SnsFanSharePOExample example);

    int updateByPrimaryKeySelective(SnsFanSharePO record);

    int updateByPrimaryKey(SnsFanSharePO record);
}

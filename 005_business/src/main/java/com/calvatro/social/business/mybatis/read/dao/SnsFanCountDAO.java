/*
 * Mapper for fan-count rows; each method hands its argument to the mapped statement of the same
 * name, and write methods return the affected row count.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.SnsFanCountPOExample;
import com.calvatro.social.model.po.SnsFanCountPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SnsFanCountDAO {
    long countByExample(SnsFanCountPOExample example);

    int deleteByExample(SnsFanCountPOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(SnsFanCountPO record);

    int insertSelective(SnsFanCountPO record);

    List<SnsFanCountPO> selectByExample(SnsFanCountPOExample example);

    /**
     * Returns null when no row has this id.
     */
    SnsFanCountPO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") SnsFanCountPO record, @Param("example") SnsFanCountPOExample example);

    int updateByExample(@Param("record") SnsFanCountPO record, @Param("example") SnsFanCountPOExample example);

    int updateByPrimaryKeySelective(SnsFanCountPO record);

    int updateByPrimaryKey(SnsFanCountPO record);
}

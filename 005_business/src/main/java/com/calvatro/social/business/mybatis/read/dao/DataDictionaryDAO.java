/*
 * MyBatis access to data dictionary rows, either by Long primary key or by a
 * DataDictionaryPOExample whose criteria become the where-clause.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.DataDictionaryPOExample;
import com.calvatro.social.model.live.po.DataDictionaryPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface DataDictionaryDAO {
    long countByExample(DataDictionaryPOExample example);

    int deleteByExample(DataDictionaryPOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(DataDictionaryPO record);

    int insertSelective(DataDictionaryPO record);

    List<DataDictionaryPO> selectByExample(DataDictionaryPOExample example);

    /**
     * Returns null when no row has the given id.
     */
    DataDictionaryPO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") DataDictionaryPO record, @Param("example") DataDictionaryPOExample example);

    int updateByExample(@Param("record") DataDictionaryPO record, @Param("example") DataDictionaryPOExample example);

    /**
     * Selective update writes only the non-null properties of the record; updateByPrimaryKey
     * writes every column, nulls included.
     */
    int updateByPrimaryKeySelective(DataDictionaryPO record);

    int updateByPrimaryKey(DataDictionaryPO record);
}

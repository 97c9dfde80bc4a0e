/*
 * Declares the generated MyBatis CRUD mapper for point-rule rows. Inserts take a record and
 * key-based calls take a Long id; counting, listing and bulk updates or deletes go through a
 * SnsPointRulePOExample criteria object.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.SnsPointRulePOExample;
import com.calvatro.social.model.po.SnsPointRulePO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/***
 * 描述：规则
 **/
@Repository
public interface SnsPointRuleDao {
    long countByExample(SnsPointRulePOExample example);

    int deleteByExample(SnsPointRulePOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(SnsPointRulePO record);

    int insertSelective(SnsPointRulePO record);

    List<SnsPointRulePO> selectByExample(SnsPointRulePOExample example);

    /**
     * Returns null when no rule has the given id.
     */
    SnsPointRulePO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") SnsPointRulePO record, @Param("example") SnsPointRulePOExample example);

    int updateByExample(@Param("record") SnsPointRulePO record, @Param("example") SnsPointRulePOExample example);

    int updateByPrimaryKeySelective(SnsPointRulePO record);

    int updateByPrimaryKey(SnsPointRulePO record);
}

/*
 * Mapper for activity rows: the example-based and key-based operations, plus a property update
 * that takes one holder object and a bulk delete over a list of records.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.SnsActivityPOExample;
import com.calvatro.social.model.live.po.ActivityModifityPO;
import com.calvatro.social.model.live.po.SnsActivityPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SnsActivityDAO {
    long countByExample(SnsActivityPOExample example);

    int deleteByExample(SnsActivityPOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(SnsActivityPO record);

    int insertSelective(SnsActivityPO record);

    List<SnsActivityPO> selectByExample(SnsActivityPOExample example);

    SnsActivityPO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") SnsActivityPO record, @Param("example") SnsActivityPOExample example);

    int updateByExample(@Param("record") SnsActivityPO record, @Param("example") SnsActivityPOExample example);

    int updateByPrimaryKeySelective(SnsActivityPO record);

    int updateByPrimaryKey(SnsActivityPO record);

    /**
     * With a single object parameter, the statement reads that object's properties by name
     * directly.
     */
    int modifyPropertyValue(ActivityModifityPO po);

    /**
     * MyBatis wraps a lone List argument, so the statement iterates it under the name list.
     */
    int delete(List<SnsActivityPO> list);
}

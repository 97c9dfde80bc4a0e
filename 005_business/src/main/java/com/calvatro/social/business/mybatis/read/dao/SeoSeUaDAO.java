/*
 * MyBatis access to SeoSeUaPO rows by Long primary key or SeoSeUaPOExample criteria; write methods
 * return affected row counts.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.SeoSeUaPOExample;
import com.calvatro.social.model.po.SeoSeUaPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SeoSeUaDAO {
    long countByExample(SeoSeUaPOExample example);

    int deleteByExample(SeoSeUaPOExample example);

    /**
     * Returns 0 when no row has the id.
     */
    int deleteByPrimaryKey(Long id);

    int insert(SeoSeUaPO record);

    int insertSelective(SeoSeUaPO record);

    List<SeoSeUaPO> selectByExample(SeoSeUaPOExample example);

    SeoSeUaPO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") SeoSeUaPO record, @Param("example") SeoSeUaPOExample example);

    int updateByExample(@Param("record") SeoSeUaPO record, @Param("example") SeoSeUaPOExample example);

    int updateByPrimaryKeySelective(SeoSeUaPO record);

    int updateByPrimaryKey(SeoSeUaPO record);
}

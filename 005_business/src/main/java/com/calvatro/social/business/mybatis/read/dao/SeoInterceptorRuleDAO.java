/*
 * MyBatis access to SEO interceptor rule rows, by Long primary key or by
 * SeoInterceptorRulePOExample criteria.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.SeoInterceptorRulePOExample;
import com.calvatro.social.model.po.SeoInterceptorRulePO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SeoInterceptorRuleDAO {
    /**
     * Returns a long count of the rows matching the example's criteria.
     */
    long countByExample(SeoInterceptorRulePOExample example);

    int deleteByExample(SeoInterceptorRulePOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(SeoInterceptorRulePO record);

    /**
     * Only non-null properties go into the insert, leaving other columns to their database
     * defaults.
     */
    int insertSelective(SeoInterceptorRulePO record);

    List<SeoInterceptorRulePO> selectByExample(SeoInterceptorRulePOExample example);

    SeoInterceptorRulePO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") SeoInterceptorRulePO record, @Param("example") SeoInterceptorRulePOExample example);

    int updateByExample(@Param("record") SeoInterceptorRulePO record, @Param("example") SeoInterceptorRulePOExample example);

    int updateByPrimaryKeySelective(SeoInterceptorRulePO record);

    /**
     * Overwrites every column of the row with the record's values, including nulls.
     */
    int updateByPrimaryKey(SeoInterceptorRulePO record);
}

/*
 * Declares the MyBatis mapper for sensitive-word rows. It holds the generated CRUD set over
 * SnsSensitiveWordPO and its Example, plus one lookup that filters by a PO instead of an Example.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.SnsSensitiveWordPOExample;
import com.calvatro.social.model.po.SnsSensitiveWordPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SnsSensitiveWordDao {
    long countByExample(SnsSensitiveWordPOExample example);

    int deleteByExample(SnsSensitiveWordPOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(SnsSensitiveWordPO record);

    int insertSelective(SnsSensitiveWordPO record);

    List<SnsSensitiveWordPO> selectByExample(SnsSensitiveWordPOExample example);

    SnsSensitiveWordPO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") SnsSensitiveWordPO record, @Param("example") SnsSensitiveWordPOExample example);

    int updateByExample(@Param("record") SnsSensitiveWordPO record, @Param("example") SnsSensitiveWordPOExample example);

    int updateByPrimaryKeySelective(SnsSensitiveWordPO record);

    int updateByPrimaryKey(SnsSensitiveWordPO record);

    /**
     * Uses a SnsSensitiveWordPO as the filter in place of an Example. It returns a list, which
     * MyBatis leaves empty rather than null when no row matches.
     */
    List<SnsSensitiveWordPO> selectByword(SnsSensitiveWordPO sensitiveWord);
}

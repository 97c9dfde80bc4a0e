/*
 * Mapper for activity-applicant count rows; writes take a record, reads and bulk changes take a
 * criteria example, and each method maps to the statement with its own name.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.SnsActivityApplicantsCountPOExample;
import com.calvatro.social.model.live.po.SnsActivityApplicantsCountPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SnsActivityApplicantsCountDAO {
    /**
     * Returns long, so a count beyond the int range still fits, unlike the int row counts the
     * write methods return.
     */
    long countByExample(SnsActivityApplicantsCountPOExample example);

    int deleteByExample(SnsActivityApplicantsCountPOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(SnsActivityApplicantsCountPO record);

    int insertSelective(SnsActivityApplicantsCountPO record);

    List<SnsActivityApplicantsCountPO> selectByExample(SnsActivityApplicantsCountPOExample example);

    /**
     * MyBatis returns null when no row has the key and throws if the statement yields more than
     * one row.
     */
    SnsActivityApplicantsCountPO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") SnsActivityApplicantsCountPO record, @Param("example") SnsActivityApplicantsCountPOExample example);

    int updateByExample(@Param("record") SnsActivityApplicantsCountPO record, @Param("example") SnsActivityApplicantsCountPOExample example);

    int updateByPrimaryKeySelective(SnsActivityApplicantsCountPO record);

    int updateByPrimaryKey(SnsActivityApplicantsCountPO record);
}

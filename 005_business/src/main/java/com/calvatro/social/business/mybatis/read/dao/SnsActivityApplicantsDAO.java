/*
 * Mapper for activity applicant rows, exposing key-based and example-based reads, inserts, updates
 * and deletes, each bound by method name to a mapped statement.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.SnsActivityApplicantsPOExample;
import com.calvatro.social.model.live.po.SnsActivityApplicantsPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SnsActivityApplicantsDAO {
    long countByExample(SnsActivityApplicantsPOExample example);

    int deleteByExample(SnsActivityApplicantsPOExample example);

    int deleteByPrimaryKey(Long id);

    /**
     * The int result is the row count the driver reports for the insert.
     */
    int insert(SnsActivityApplicantsPO record);

    int insertSelective(SnsActivityApplicantsPO record);

    List<SnsActivityApplicantsPO> selectByExample(SnsActivityApplicantsPOExample example);

    SnsActivityApplicantsPO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") SnsActivityApplicantsPO record, @Param("example") SnsActivityApplicantsPOExample example);

    int updateByExample(@Param("record") SnsActivityApplicantsPO record, @Param("example") SnsActivityApplicantsPOExample example);

    int updateByPrimaryKeySelective(SnsActivityApplicantsPO record);

    int updateByPrimaryKey(SnsActivityApplicantsPO record);
}

/*
 * Declares the MyBatis mapper for SnsVlProductsPO rows. It holds the generated CRUD set over that
 * PO and its Example, plus list forms of insert and delete that write many rows in one call.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.SnsVlProductsPOExample;
import com.calvatro.social.model.po.SnsVlProductsPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SnsVlProductsDao {
    long countByExample(SnsVlProductsPOExample example);

    int deleteByExample(SnsVlProductsPOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(SnsVlProductsPO record);

    int insertSelective(SnsVlProductsPO record);

    List<SnsVlProductsPO> selectByExample(SnsVlProductsPOExample example);

    SnsVlProductsPO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") SnsVlProductsPO record, @Param("example") SnsVlProductsPOExample example);

    int updateByExample(@Param("record") SnsVlProductsPO record, @Param("example") SnsVlProductsPOExample example);

    int updateByPrimaryKeySelective(SnsVlProductsPO record);

    int updateByPrimaryKey(SnsVlProductsPO record);

    /**
     * Overloads insert by argument type: passing a List selects this batch form, while a single PO
     * selects the generated one. The int result is the affected-row count for the whole call.
     */
    int insert(List<SnsVlProductsPO> list);

    int delete(List<SnsVlProductsPO> list);
}

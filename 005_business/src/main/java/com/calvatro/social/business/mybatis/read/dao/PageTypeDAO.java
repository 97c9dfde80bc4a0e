/*
 * MyBatis access to page type rows keyed by pageTypeId, plus a lookup by code.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.PageTypePOExample;
import com.calvatro.social.model.po.PageType;
import com.calvatro.social.model.po.PageTypePO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface PageTypeDAO {
    long countByExample(PageTypePOExample example);

    int deleteByExample(PageTypePOExample example);

    int deleteByPrimaryKey(Long pageTypeId);

    int insert(PageTypePO record);

    int insertSelective(PageTypePO record);

    List<PageTypePO> selectByExample(PageTypePOExample example);

    PageTypePO selectByPrimaryKey(Long pageTypeId);

    int updateByExampleSelective(@Param("record") PageTypePO record, @Param("example") PageTypePOExample example);

    int updateByExample(@Param("record") PageTypePO record, @Param("example") PageTypePOExample example);

    /**
     * Only the record's non-null properties are written; the row is chosen by pageTypeId.
     */
    int updateByPrimaryKeySelective(PageTypePO record);

    int updateByPrimaryKey(PageTypePO record);

    /**
     * Returns a PageType rather than a PageTypePO; null when no row has the code, and an exception
     * if several do.
     */
    PageType selectByCode(String code);
}

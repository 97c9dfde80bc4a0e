/*
 * Mapper for article category rows; besides the example-based calls it offers getCount and
 * getList, which use a plain record as the filter instead of an example object.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.SnsArticleCategoryPOExample;
import com.calvatro.social.model.live.po.SnsArticleCategoryPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SnsArticleCategoryDAO {
    long countByExample(SnsArticleCategoryPOExample example);

    int deleteByExample(SnsArticleCategoryPOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(SnsArticleCategoryPO record);

    int insertSelective(SnsArticleCategoryPO record);

    List<SnsArticleCategoryPO> selectByExample(SnsArticleCategoryPOExample example);

    SnsArticleCategoryPO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") SnsArticleCategoryPO record, @Param("example") SnsArticleCategoryPOExample example);

    int updateByExample(@Param("record") SnsArticleCategoryPO record, @Param("example") SnsArticleCategoryPOExample example);

    int updateByPrimaryKeySelective(SnsArticleCategoryPO record);

    int updateByPrimaryKey(SnsArticleCategoryPO record);
    
    /**
     * Declared Integer rather than int, so a statement that returns no value gives null instead of
     * a binding error; callers must handle that null.
     */
    Integer getCount(SnsArticleCategoryPO record);

    /**
     * An empty match gives an empty list, not null.
     */
    List<SnsArticleCategoryPO> getList(SnsArticleCategoryPO record);
}

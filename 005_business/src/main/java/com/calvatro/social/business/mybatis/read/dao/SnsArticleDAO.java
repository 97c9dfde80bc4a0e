/*
 * Mapper for article rows. Reads and updates come in plain and WithBLOBs variants, each bound by
 * its own name to a separate statement, and custom calls return category views, delete lists of
 * records and apply a review type to a list.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.SnsArticlePOExample;
import com.calvatro.social.model.live.po.SnsArticlePO;
import com.calvatro.social.model.live.po.ext.ArticleCategoryPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SnsArticleDAO {
    long countByExample(SnsArticlePOExample example);

    int deleteByExample(SnsArticlePOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(SnsArticlePO record);

    int insertSelective(SnsArticlePO record);

    List<SnsArticlePO> selectByExampleWithBLOBs(SnsArticlePOExample example);

    List<SnsArticlePO> selectByExample(SnsArticlePOExample example);

    SnsArticlePO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") SnsArticlePO record, @Param("example") SnsArticlePOExample example);

    int updateByExampleWithBLOBs(@Param("record") SnsArticlePO record, @Param("example") SnsArticlePOExample example);

    int updateByExample(@Param("record") SnsArticlePO record, @Param("example") SnsArticlePOExample example);

    int updateByPrimaryKeySelective(SnsArticlePO record);

    int updateByPrimaryKeyWithBLOBs(SnsArticlePO record);

    int updateByPrimaryKey(SnsArticlePO record);

	/**
	 * Takes an article record as the filter but returns ArticleCategoryPO rows, so its result
	 * mapping has to produce that type rather than SnsArticlePO.
	 */
	List<ArticleCategoryPO> getArticleCategoryPOList(
			SnsArticlePO snsArticlePO);

	int delete(List<SnsArticlePO> list);

	int delete2(List<SnsArticlePO> list);

	int reviewArticle(List<SnsArticlePO> list, Integer type);
}

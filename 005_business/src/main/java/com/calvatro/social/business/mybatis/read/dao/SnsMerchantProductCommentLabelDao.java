/*
 * Declares the generated MyBatis CRUD mapper for comment-label rows, with each method bound by
 * name to a mapped statement. Inserts take a record and key-based calls take a Long id; counting,
 * listing and bulk updates or deletes go through a SnsMerchantProductCommentLabelPOExample
 * criteria object.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.SnsMerchantProductCommentLabelPOExample;
import com.calvatro.social.model.po.SnsMerchantProductCommentLabelPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/***
 * 描述：商品评论标签
 **/
@Repository
public interface SnsMerchantProductCommentLabelDao {
    long countByExample(SnsMerchantProductCommentLabelPOExample example);

    /**
     * Deletes every row the Example matches; the returned count shows how many were removed.
     */
    int deleteByExample(SnsMerchantProductCommentLabelPOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(SnsMerchantProductCommentLabelPO record);

    int insertSelective(SnsMerchantProductCommentLabelPO record);

    List<SnsMerchantProductCommentLabelPO> selectByExample(SnsMerchantProductCommentLabelPOExample example);

    /**
     * Returns null when no label row has the given id.
     */
    SnsMerchantProductCommentLabelPO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") SnsMerchantProductCommentLabelPO record, @Param("example") SnsMerchantProductCommentLabelPOExample example);

    int updateByExample(@Param("record") SnsMerchantProductCommentLabelPO record, @Param("example") SnsMerchantProductCommentLabelPOExample example);

    int updateByPrimaryKeySelective(SnsMerchantProductCommentLabelPO record);

    int updateByPrimaryKey(SnsMerchantProductCommentLabelPO record);
}

/*
 * Declares the generated MyBatis CRUD mapper for SnsMerchantProductCommentShinePO rows, with each
 * method bound by name to a mapped statement. Unlike every other mapper in this package, its
 * key-based lookup and delete take a separate SnsMerchantProductCommentShineKey object instead of
 * a Long id. Criteria-based calls go through SnsMerchantProductCommentShinePOExample.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.SnsMerchantProductCommentShinePOExample;
import com.calvatro.social.model.po.SnsMerchantProductCommentShineKey;
import com.calvatro.social.model.po.SnsMerchantProductCommentShinePO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 描述：评论晒单
 **/
@Repository
public interface SnsMerchantProductCommentShineDao {
    long countByExample(SnsMerchantProductCommentShinePOExample example);

    int deleteByExample(SnsMerchantProductCommentShinePOExample example);

    /**
     * A key object that matches no row deletes nothing and returns 0.
     */
    int deleteByPrimaryKey(SnsMerchantProductCommentShineKey key);

    int insert(SnsMerchantProductCommentShinePO record);

    int insertSelective(SnsMerchantProductCommentShinePO record);

    List<SnsMerchantProductCommentShinePO> selectByExample(SnsMerchantProductCommentShinePOExample example);

    /**
     * Returns null when no row matches the key object, and throws TooManyResultsException if more
     * than one does.
     */
    SnsMerchantProductCommentShinePO selectByPrimaryKey(SnsMerchantProductCommentShineKey key);

    int updateByExampleSelective(@Param("record") SnsMerchantProductCommentShinePO record, @Param("example") SnsMerchantProductCommentShinePOExample example);

    int updateByExample(@Param("record") SnsMerchantProductCommentShinePO record, @Param("example") SnsMerchantProductCommentShinePOExample example);

    int updateByPrimaryKeySelective(SnsMerchantProductCommentShinePO record);

    int updateByPrimaryKey(SnsMerchantProductCommentShinePO record);
}

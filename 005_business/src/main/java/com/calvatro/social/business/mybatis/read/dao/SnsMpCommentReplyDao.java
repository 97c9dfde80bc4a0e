/*
 * Declares the MyBatis mapper for comment-reply rows. It holds the generated CRUD set over
 * SnsMpCommentReplyPO and its Example, plus list, count and insert methods that all take
 * SnsMpCommentReplyPOExt as their input.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.SnsMpCommentReplyPOExample;
import com.calvatro.social.model.po.SnsMpCommentReplyPO;
import com.calvatro.social.model.po.ext.SnsMpCommentReplyPOExt;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/***
 * 描述：商品评论回复
 **/
@Repository
public interface SnsMpCommentReplyDao {
    long countByExample(SnsMpCommentReplyPOExample example);

    int deleteByExample(SnsMpCommentReplyPOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(SnsMpCommentReplyPO record);

    int insertSelective(SnsMpCommentReplyPO record);

    List<SnsMpCommentReplyPO> selectByExample(SnsMpCommentReplyPOExample example);

    SnsMpCommentReplyPO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") SnsMpCommentReplyPO record, @Param("example") SnsMpCommentReplyPOExample example);

    int updateByExample(@Param("record") SnsMpCommentReplyPO record, @Param("example") SnsMpCommentReplyPOExample example);

    int updateByPrimaryKeySelective(SnsMpCommentReplyPO record);

    int updateByPrimaryKey(SnsMpCommentReplyPO record);

    /**
     * Takes the same Ext input as getMPCReplyListNum, so one filter object can fetch a page of
     * replies and their total.
     */
    List<SnsMpCommentReplyPOExt> getMPCReplyListByMPCId(SnsMpCommentReplyPOExt po);

    Integer getMPCReplyListNum(SnsMpCommentReplyPOExt po);

    /**
     * Returns a boxed Long produced by the mapped statement. If that statement is an insert,
     * MyBatis returns the affected-row count, not a new id.
     */
    Long insertCommentReplyWithTx(SnsMpCommentReplyPOExt po);
}

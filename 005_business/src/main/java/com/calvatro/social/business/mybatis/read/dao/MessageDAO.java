/*
 * MyBatis access to message rows by Long primary key or MessagePOExample criteria, with separate
 * variants for the large-object columns.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.MessagePOExample;
import com.calvatro.social.model.po.MessagePO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface MessageDAO {
    long countByExample(MessagePOExample example);

    int deleteByExample(MessagePOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(MessagePO record);

    int insertSelective(MessagePO record);

    /**
     * By the generator naming convention this select also returns the large-object columns;
     * selectByExample leaves them out, so use it when those fields are not needed.
     */
    List<MessagePO> selectByExampleWithBLOBs(MessagePOExample example);

    List<MessagePO> selectByExample(MessagePOExample example);

    MessagePO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") MessagePO record, @Param("example") MessagePOExample example);

    int updateByExampleWithBLOBs(@Param("record") MessagePO record, @Param("example") MessagePOExample example);

    int updateByExample(@Param("record") MessagePO record, @Param("example") MessagePOExample example);

    int updateByPrimaryKeySelective(MessagePO record);

    /**
     * Writes the large-object columns as well; updateByPrimaryKey leaves them unchanged.
     */
    int updateByPrimaryKeyWithBLOBs(MessagePO record);

    int updateByPrimaryKey(MessagePO record);
}

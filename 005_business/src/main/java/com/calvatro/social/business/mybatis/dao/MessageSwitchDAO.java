/*
 * Criteria-based MyBatis access to message switch rows. Each MessageSwitchPOExample carries the
 * where-clause for count, delete, select and update, and the write methods return the affected row
 * count.
 */
package com.calvatro.social.business.mybatis.dao;

import com.calvatro.social.model.example.MessageSwitchPOExample;
import com.calvatro.social.model.po.MessageSwitchPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface MessageSwitchDAO {
    long countByExample(MessageSwitchPOExample example);

    int deleteByExample(MessageSwitchPOExample example);

    int insert(MessageSwitchPO record);

    int insertSelective(MessageSwitchPO record);

    List<MessageSwitchPO> selectByExample(MessageSwitchPOExample example);

    int updateByExampleSelective(@Param("record") MessageSwitchPO record, @Param("example") MessageSwitchPOExample example);

    int updateByExample(@Param("record") MessageSwitchPO record, @Param("example") MessageSwitchPOExample example);
}

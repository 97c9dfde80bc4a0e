/*
 * MyBatis write mapper for IdempotentControlPO records keyed by a String id. It supports insert,
 * select, update and delete by that id.
 */
package com.calvatro.social.business.mybatis.write.dao;

import com.calvatro.social.model.po.IdempotentControlPO;

import org.springframework.stereotype.Repository;

@Repository("idempotentControlDAO")
public interface IdempotentControlDAO {
    int deleteByPrimaryKey(String id);

    int insert(IdempotentControlPO record);

    int insertSelective(IdempotentControlPO record);

    IdempotentControlPO selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(IdempotentControlPO record);

    int updateByPrimaryKey(IdempotentControlPO record);

}

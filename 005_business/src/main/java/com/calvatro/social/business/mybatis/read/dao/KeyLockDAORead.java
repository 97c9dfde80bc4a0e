/*
 * Looks up a key lock row by its key string.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.po.schedule.KeyLockPO;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository(value = "keyLockDAORead")
public interface KeyLockDAORead {

    /**
     * The SQL sees the argument as planKey, whatever the Java parameter is called.
     */
    KeyLockPO getKeyLockWithKey(@Param("planKey") String platKey) throws Exception;
}

package com.calvatro.social.business.mybatis.write.dao;

import com.calvatro.social.model.po.schedule.KeyLockExecuteLogPO;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Each method declares throws Exception, so callers must handle or propagate a checked exception
 * on every call.
 */
@Repository("keyLockDAOWrite")
public interface KeyLockDAOWrite {

    /**
     * 修改执行次数和最大ID
     * @param key
     * @param maxId
     * @param executeNum
     * @return
     * @throws Exception
     */
    int updateExecuteNum(@Param("key") String key,@Param("maxId") Long maxId, @Param("executeNum")Long executeNum)throws Exception;


    /**
     *  记录开始计划记录日志
     * @param keyLockExecuteLog
     * @return
     * @throws Exception
     */
    Long logPlanStart(KeyLockExecuteLogPO keyLockExecuteLog)throws Exception;

    /**
     * 标记为执行完毕
     * @param id
     * @return
     * @throws Exception
     */
    int markFinishPlan(@Param("logId") Long id)throws Exception;

    /**
     * 标记为中断
     *
     * @param id
     * @return
     * @throws Exception
     */
    int markUnFinishPlan(@Param("logId") Long id)throws Exception;

    /**
     * 标记为异常中断
     *
     * @param id
     * @return
     * @throws Exception
     */
    int markExceptionPlan(@Param("logId") Long id)throws Exception;


    /**
     * 锁定
     * @param key
     * @return
     * @throws Exception
     */
    int lockPlanForKey(@Param("key") String key)throws Exception;

    /**
     *  解锁
     *
     * @param key
     * @return
     * @throws Exception
     */
    int unLockPlanForKey(@Param("key") String key)throws Exception;

}

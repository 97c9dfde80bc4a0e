/*
 * Claims successive id ranges recorded in a key lock row and runs a subclass's business step over
 * each claimed range. startExecutePlan reads the row, asks getMaxId for the end of the next window
 * and advances executeNum to it. It retries with a fresh read when the update does not report one
 * row. executePlan logs the run, then marks it finished, unfinished or failed.
 */
package com.calvatro.social.business.write.schedule;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.mybatis.read.dao.KeyLockDAORead;
import com.calvatro.social.business.mybatis.write.dao.KeyLockDAOWrite;
import com.calvatro.social.model.po.schedule.KeyLockExecuteLogPO;
import com.calvatro.social.model.po.schedule.KeyLockPO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Desc :
 * 根据表keylock配置的参数来获取下一次生成调度的数据范围， 并生成执行数据
 * 提供单条数据生成异常入库方法
 * 提供数量太大规则的锁互斥处理方法
 * 需要配置好常量
 */
public abstract class BaseRouterAssignManage {
    private static Logger log = LoggerFactory.getLogger(BaseRouterAssignManage.class);
    @Autowired
    private KeyLockDAORead keyLockReadDao;
    @Autowired
    private KeyLockDAOWrite keyLockWriteDao;

    /**
     * Holds the row last read by startExecutePlan; logSingleTrackError reads its id and key, so
     * calling that before any plan has started fails inside its own catch.
     */
    private KeyLockPO currentKeyLock;
    private String lockKey = "NONE";
    private long batchSize = 10000L;
    private int retryTimes = 3;

    public void startExecutePlan() throws Exception {
        // 还没设置常量
        if("NONE".equals(lockKey)) {
            return;
        }

        currentKeyLock = keyLockReadDao.getKeyLockWithKey(lockKey);

        if(currentKeyLock == null) {
            return;
        }
        // With executeNum 500 and batchSize 10000, the window searched is 501 to 10500; a result
        // of 9800 claims 501 to 9800.
        Long max = this.getMaxId(currentKeyLock.getExecuteNum() + 1L, currentKeyLock.getExecuteNum() + batchSize);

        // Runs only when data exists from executeNum+1 on; otherwise there is no range to claim.
        if (max != null && max >= currentKeyLock.getExecuteNum() + 1L) {
            // 第一次尝试更新锁, 更新成功则直接执行
            int updatereturn = keyLockWriteDao.updateExecuteNum(lockKey, max, currentKeyLock.getExecuteNum());

            // The update carries the executeNum just read, and only a count of exactly 1 is taken
            // as a successful claim.
            if (updatereturn !=1 ) {
                int reTry = retryTimes;
                // 第一次更新锁失败, 则重试更新锁
                while (reTry-- > 0) {
                    // Each retry rereads the row and builds a new window after the executeNum now
                    // stored; with retryTimes 3 there are at most three more tries, after which
                    // nothing runs.
                    currentKeyLock = keyLockReadDao.getKeyLockWithKey(lockKey);

                    if(currentKeyLock == null) {
                        return;
                    }
                    max = this.getMaxId(currentKeyLock.getExecuteNum() + 1L, currentKeyLock.getExecuteNum() + batchSize);
                    if(max == null || max < currentKeyLock.getExecuteNum() + 1L) {
                        return;
                    }

                    updatereturn = keyLockWriteDao.updateExecuteNum(lockKey, max, currentKeyLock.getExecuteNum());
                    if(updatereturn ==1) {
                        executePlan(currentKeyLock, max);
                        return ;
                    }
                }
            } else {
                // 第一次更新锁成功, 则直接执行
                executePlan(currentKeyLock, max);
                return ;
            }
        }
    }

    /**
     * Returns the largest id between current and max, or null when there is none; a result below
     * current also means nothing is claimed.
     */
    public abstract Long getMaxId(Long current, Long max) throws Exception;

    /**
     * Runs the business work for currentNum to max; true marks the log finished, false unfinished.
     */
    public abstract boolean realExecuteBusinessPlan(long currentNum, long max) throws  Exception;

    /**
     * 设置异常追标的数据id
     */
    public void logSingleTrackError(Long error) {
        // Records one failed id as a log row whose start and end are both that id, with type 2 and
        // status 3.
        try {
            KeyLockExecuteLogPO logPO = new KeyLockExecuteLogPO();
            logPO.setDataStauts(3);
            logPO.setKeyLockId(currentKeyLock.getId());
            logPO.setKeyLockKey(currentKeyLock.getKeyValue());
            logPO.setStartNum(error);
            logPO.setEndNum(error);
            logPO.setType(2);
            keyLockWriteDao.logPlanStart(logPO);
        } catch (Exception e){
            OdyExceptionFactory.log(e);
            log.error("异常", e);
        }
    }

    private void executePlan(KeyLockPO keyLockPO, Long max) throws Exception {
        boolean finish = false;

        KeyLockExecuteLogPO logPO = this.createExecuteLog(keyLockPO, max);

        SystemContext.setCompanyId(keyLockPO.getCompanyId());

        // 做执行日志开始标记
        Long keyLockExecuteLogId = keyLockWriteDao.logPlanStart(logPO);

        // Exceptions from the business step or from marking are logged and the log marked as
        // failed, but not rethrown.
        try {
            // The start comes from the row read before the claim, so it matches the range written
            // to the log.
            finish = realExecuteBusinessPlan(keyLockPO.getExecuteNum()+1L, max);

            if(finish)
                keyLockWriteDao.markFinishPlan(keyLockExecuteLogId);
            else
                keyLockWriteDao.markUnFinishPlan(keyLockExecuteLogId);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("异常", e);
            keyLockWriteDao.markExceptionPlan(keyLockExecuteLogId);
        }

    }

    private KeyLockExecuteLogPO createExecuteLog(KeyLockPO keyLockPO, Long max) {
        KeyLockExecuteLogPO keyLockExecuteLogPO = new KeyLockExecuteLogPO();
        keyLockExecuteLogPO.setDataStauts(1);
        keyLockExecuteLogPO.setStartNum(keyLockPO.getExecuteNum() + 1L);
        keyLockExecuteLogPO.setEndNum(max);
        keyLockExecuteLogPO.setKeyLockId(keyLockPO.getId());
        keyLockExecuteLogPO.setKeyLockKey(keyLockPO.getKeyValue());
        keyLockExecuteLogPO.setType(1);
        return keyLockExecuteLogPO;
    }

    /**
     * Must be called with a key other than "NONE" before startExecutePlan does anything; batchSize
     * sets the width of each search window.
     */
    public void init(String key, long batchSize, int retryTimes){
        this.lockKey = key;
        this.batchSize = batchSize;
        this.retryTimes = retryTimes;
    }
}

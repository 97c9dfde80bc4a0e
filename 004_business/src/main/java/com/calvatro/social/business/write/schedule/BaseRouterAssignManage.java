/*
 * Runs a batch job over consecutive id windows, coordinated through a stored key-lock record. The
 * method reads the record's last executed number and asks the subclass for the real upper id in
 * the next window. It claims that range with a conditional write of the new number, then runs the
 * subclass work and logs the start and outcome. init must set a key first, because the default
 * "NONE" key makes startExecutePlan do nothing.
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
 * 基础的路由和分配管理者
 *
 */
public abstract class BaseRouterAssignManage {

    private static Logger log = LoggerFactory.getLogger(BaseRouterAssignManage.class);

    @Autowired
    private KeyLockDAORead keyLockDaoRead;

    @Autowired
    private KeyLockDAOWrite keyLockDaoWrite;

    /**
     * 执行计划的key
     */
    private String planKey = "NONE";

    /**
     * 一次执行多少次
     */
    private long nextNum = 10000;

    /**
     * 重试次数
     */
    private int retryTime = 3;

    /**
     * Holds the lock record from the latest read, which the retry loop replaces and
     * logSingleTrackError reuses.
     */
    private KeyLockPO keyLock;

    /**
     * 开始执行计划任务
     */
    public void startExecutePlan() throws Exception {
        // 如果没有key则忽略
        if ("NONE".equals(planKey)) {
            return;
        }
        // 根据key从数据库中获取锁等信息
        keyLock = keyLockDaoRead.getKeyLockWithKey(planKey);
        // 如果没有锁忽略
        if (keyLock == null) {
            return;
        }
        // 根据上次执行情况获取最大id
        Long maxId = getMaxId(keyLock.getExecuteNum() + 1L, keyLock.getExecuteNum() + nextNum);
        // Proceeds only when the returned max id is at least start; e.g. executeNum 500 needs maxId
        // of at least 501, otherwise nothing runs.
        if (maxId != null && maxId >= keyLock.getExecuteNum() + 1L) {
            // 获取锁
            int updateNum = keyLockDaoWrite.updateExecuteNum(planKey, maxId, keyLock.getExecuteNum());
            // The old execute number is passed to the write, and any count other than 1 is treated
            // as a lost claim. For example, another runner may already have moved the number, so
            // the record is reread and the window recomputed.
            if (updateNum != 1) {
                // A local copy gives each call the full retry budget, so with a retry count of 0 a
                // failed first claim runs nothing.
                int onceRetryTime = retryTime;
                while (onceRetryTime > 0) {
                    // 从新获取锁
                    keyLock = keyLockDaoRead.getKeyLockWithKey(planKey);
                    if (keyLock == null) {
                        return;
                    }
                    // 根据上次执行情况获取最大id
                    maxId = getMaxId(keyLock.getExecuteNum() + 1L, keyLock.getExecuteNum() + nextNum);
                    // The window comes from the fresh number: an executeNum of 10500 with nextNum
                    // 10000 asks for 10501..10500+10000.
                    if (maxId == null || maxId < keyLock.getExecuteNum() + 1L) {
                        return;
                    }
                    updateNum = keyLockDaoWrite.updateExecuteNum(planKey, maxId, keyLock.getExecuteNum());
                    if (updateNum == 1) {
                        doOncePlan(keyLock, maxId);
                        return;
                    }
                    // After retryTime failed claims the loop ends and the method returns without
                    // running any range.
                    onceRetryTime--;
                }
            } else {
                doOncePlan(keyLock, maxId);
            }
        }
    }

    /**
     * Records one failed id as its own log row with status 3, type 2, and start and end both set
     * to errorId. It uses keyLock from an earlier startExecutePlan call, and exceptions are
     * logged, not thrown.
     */
    public void logSingleTrackError(Long errorId) {
        try {
            KeyLockExecuteLogPO logPo = new KeyLockExecuteLogPO();
            logPo.setDataStauts(3);
            logPo.setKeyLockId(keyLock.getId());
            logPo.setKeyLockKey(keyLock.getKeyValue());
            logPo.setStartNum(errorId);
            logPo.setEndNum(errorId);
            logPo.setType(2);
            keyLockDaoWrite.logPlanStart(logPo);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("异常", e);
        }
    }

    /**
     * 执行一次计划任务
     *
     * @param keyLock
     * @param maxId
     */
    private void doOncePlan(KeyLockPO keyLock, Long maxId) throws Exception {
        // 主动记录日志
        KeyLockExecuteLogPO logPo = buildKeyLockExecuteLogPo(keyLock, maxId);
        // Sets the company context from the lock record before the log write and the subclass
        // work.
        SystemContext.setCompanyId(keyLock.getCompanyId());
        // This call sits outside the try, so a failure here propagates and no outcome is marked.
        Long logId = keyLockDaoWrite.logPlanStart(logPo);
        try {
            // 捕获异常
            boolean isAllComplete = realExecuteBusinessPlan(keyLock.getExecuteNum() + 1L, maxId);
            // A false result from the subclass marks the range unfinished, while exceptions go to
            // markExceptionPlan instead.
            if (isAllComplete) {
                keyLockDaoWrite.markFinishPlan(logId);
            } else {
                keyLockDaoWrite.markUnFinishPlan(logId);
            }
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            log.error("异常", e);
            // 记录失败
            keyLockDaoWrite.markExceptionPlan(logId);
        }
    }

    /**
     * Builds the start log row with status 1 and type 1, covering executeNum+1 through maxId, e.g.
     * 501..10500.
     */
    private KeyLockExecuteLogPO buildKeyLockExecuteLogPo(KeyLockPO keyLock, Long maxId) {
        KeyLockExecuteLogPO result = new KeyLockExecuteLogPO();
        result.setDataStauts(1);
        result.setStartNum(keyLock.getExecuteNum() + 1L);
        result.setEndNum(maxId);
        result.setKeyLockId(keyLock.getId());
        result.setKeyLockKey(keyLock.getKeyValue());
        result.setType(1);
        return result;
    }

    /**
     * Sets the key, the window size, and the number of re-claims attempted after a failed first
     * claim.
     */
    public void init(String key, long next, int retry) {
        this.planKey = key;
        this.nextNum = next;
        this.retryTime = retry;
    }

    /**
     * 根据提供的最小id和最大id获取真正的最大id
     *
     * @param startId
     * @param endId
     * @return 本次执行的最大id
     */
    public abstract Long getMaxId(Long startId, Long endId) throws Exception;

    /**
     * 真正执行业务方法
     *
     * @param startId
     * @param endId
     * @return 是否执行完成
     */
    public abstract boolean realExecuteBusinessPlan(long startId, long endId) throws Exception;
}

// Stand-in for the platform's MQ client: producer settings.
package com.calvatro.mq.producer;

public class ProducerConfig {

    private SendMode mode = SendMode.SYNC_MODE;
    private int syncRetryTimes;
    private int asyncRetryTimes;
    private int threadPoolSize = 1;

    public SendMode getMode() {
        return mode;
    }

    public void setMode(SendMode mode) {
        this.mode = mode;
    }

    public int getSyncRetryTimes() {
        return syncRetryTimes;
    }

    public void setSyncRetryTimes(int syncRetryTimes) {
        this.syncRetryTimes = syncRetryTimes;
    }

    public int getAsyncRetryTimes() {
        return asyncRetryTimes;
    }

    public void setAsyncRetryTimes(int asyncRetryTimes) {
        this.asyncRetryTimes = asyncRetryTimes;
    }

    public int getThreadPoolSize() {
        return threadPoolSize;
    }

    public void setThreadPoolSize(int threadPoolSize) {
        this.threadPoolSize = threadPoolSize;
    }
}

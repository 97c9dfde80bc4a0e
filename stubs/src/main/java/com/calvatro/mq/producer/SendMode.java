// Stand-in for the platform's MQ client: whether send waits for the consumers.
package com.calvatro.mq.producer;

public enum SendMode {
    SYNC_MODE,
    ASYNC_MODE
}

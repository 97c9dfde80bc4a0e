// Stand-in for the platform's MQ client: how a consumer acknowledges messages.
package com.calvatro.mq.common.consumer;

public enum ConsumerType {
    AUTO_ACKNOWLEDGE,
    CLIENT_ACKNOWLEDGE
}

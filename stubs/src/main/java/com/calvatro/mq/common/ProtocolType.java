// Stand-in for the platform's MQ client: how a message body is encoded.
package com.calvatro.mq.common;

public enum ProtocolType {
    JSON,
    HESSIAN
}

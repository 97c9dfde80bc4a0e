// Stand-in for the platform's MQ client: a message could not be delivered.
package com.calvatro.mq.common.inner.exceptions;

public class SendFailedException extends Exception {

    public SendFailedException(String message) {
        super(message);
    }

    public SendFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}

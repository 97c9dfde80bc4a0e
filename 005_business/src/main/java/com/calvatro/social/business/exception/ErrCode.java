package com.calvatro.social.business.exception;

/**
 * An error code with its default message.
 */
public interface ErrCode {

    /**
     * The code alone. A module code may be put in front of it by BusinessException.
     */
    String getCode();

    String getMsg();
}

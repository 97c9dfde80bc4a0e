/*
 * Shared remote result codes and a base timeout value for remote calls.
 */
package com.calvatro.social.business.impl;

public class RemoteResultConstants {

    /**
     * 成功
     */
    public static final String REMOTE_RESULT_CODE_SUCCESS = "0";

    public static final String REMOTE_RESULT_CODE_UNKNOW_ERROR = "-1";

    public static final Long REMOTE_BASE_TIME_OUT = 500L;
}

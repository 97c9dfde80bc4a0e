/*
 * Shared result codes for remote calls, success "0" and unknown error "-1", plus a base timeout of
 * 800.
 */
package com.calvatro.social.business.utils;

public class RemoteConstants {

    public  final static String REMOTE_RESULT_CODE_SUCCESS="0";
    public  final static String REMOTE_RESULT_CODE_UNKNOW_ERROR="-1";
    //远程调用时间
    public  final static Long REMOTE_BASE_TIME_OUT= 800L;

}

// Stand-in for the platform's message centre sender: sends a template message (node code and its parameters) to a mobile number, open id or user id.
package com.calvatro.sms.mp.core;

public interface SmsApi {

    boolean sendSms(String receiver, String nodeCode, Object params);

    boolean sendSms(Long userId, String nodeCode, Object params);
}

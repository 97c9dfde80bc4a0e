/*
 * Registers a bean named messageSendLogReadManage for its interface; the class declares no
 * members.
 */
package com.calvatro.social.business.read.manage.impl;

import com.calvatro.social.business.read.manage.MessageSendLogReadManage;

import org.springframework.stereotype.Service;

@Service("messageSendLogReadManage")
public class MessageSendLogReadManageImpl implements MessageSendLogReadManage {

}

/*
 * Registers MessageSendLogReadManage under the bean name messageSendLogReadManage and adds no
 * members of its own.
 */
package com.calvatro.social.business.impl;

import com.calvatro.social.business.read.manage.MessageSendLogReadManage;

import org.springframework.stereotype.Service;

@Service("messageSendLogReadManage")
public class MessageSendLogReadManageImpl implements MessageSendLogReadManage {


}

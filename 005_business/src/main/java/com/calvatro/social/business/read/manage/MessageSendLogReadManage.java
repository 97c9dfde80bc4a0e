package com.calvatro.social.business.read.manage;

/**
 * 消息发送服务
 *
 */
public interface MessageSendLogReadManage {

}

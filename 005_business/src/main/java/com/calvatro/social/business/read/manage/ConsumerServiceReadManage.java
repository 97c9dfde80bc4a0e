/*
 * Declares one read of a customer service configuration record, keyed by language and table name.
 */
package com.calvatro.social.business.read.manage;

import com.calvatro.social.model.po.ConsumerServicePO;

/**
 * 客户服务参数配置
 *
 */
public interface ConsumerServiceReadManage {


	public ConsumerServicePO getConfigValue(String language,String tableName);
}

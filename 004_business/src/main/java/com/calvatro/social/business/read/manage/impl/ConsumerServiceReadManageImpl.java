/*
 * Looks up the customer-service settings for a merchant and page from the page-config key
 * consumer.service.config, which holds a JSON array of ConsumerServicePO. getConfigValue loads and
 * parses the array. getExtendsConfig then picks one entry, falling back from specific matches to
 * default ones.
 */
package com.calvatro.social.business.read.manage.impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.social.business.read.manage.ConsumerServiceReadManage;
import com.calvatro.social.model.po.ConsumerServicePO;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ConsumerServiceReadManageImpl implements ConsumerServiceReadManage {

	private Logger logger = LoggerFactory.getLogger(ConsumerServiceReadManageImpl.class);

	@Autowired
	private PageInfoManager pageInfoManager;

	/**
	 * Merchant id of the fallback entries, used when a merchant has no entry of its own.
	 */
	private static String DEFAULT_MERCHANTID = "-99";//默认的商户Id

	/**
	 * 根据merchantId、页面级别从osc-web的配置表中查询响应的配置参数
	 * @param merchantId
	 * @param pageCode
	 * @return
	 */
	@Override
	public ConsumerServicePO getConfigValue(String merchantId, String pageCode) {
		String configValue = null;
		try {
			//从osc-web中查询出配置
			configValue = pageInfoManager.getStringByKey("consumer.service.config");
		} catch (Exception e) {
			// A failed config read is logged and answered with null, as is a blank value below, so
			// callers must handle null.
			OdyExceptionFactory.log(e);
			logger.error("查询出的osc-web中关于客服的配置错误");
			return null;
		}

		if (StringUtils.isBlank(configValue)) {
			logger.info("查询出的osc-web中关于客服的配置为空,配置项key为consumer.service.config");
			return null;
		}

		List<ConsumerServicePO> consumerServicePos = null;
		// A malformed JSON value is not caught here, so its parse exception reaches the caller.
		consumerServicePos = JSONObject.parseArray(configValue, ConsumerServicePO.class);

		//获取扩展项
		return getExtendsConfig(merchantId, pageCode, consumerServicePos);
	}

	/**
	 * 获取扩展属性
	 * @param merchantId
	 * @param pageCode
	 * @param consumerServicePos
	 * @return
	 */
	private ConsumerServicePO getExtendsConfig(String merchantId, String pageCode,List<ConsumerServicePO> consumerServicePos) {
		// merchantId and pageCode must be non-null, because equals is called on them. Each pass
		// keeps the last matching entry, since the loops do not break. Example: with merchant 7,
		// page home, and entries (7, cart) and (-99, home), pass one finds nothing and pass two
		// picks (7, cart). The merchant's own entry thus wins over a default entry that matches
		// the page.
		ConsumerServicePO result = null;
		//匹配顺序  1：merchantId和pageCode同时匹配，2：merchantId匹配，3：默认商户且pageCode匹配，4：默认商户
		for (ConsumerServicePO consumerServicePo : consumerServicePos) {
			if (merchantId.equals(consumerServicePo.getMerchantId()) && pageCode.equals(consumerServicePo.getPageCode())) {
				result = consumerServicePo;
			}
		}
		if (result == null) {
			for (ConsumerServicePO consumerServicePo : consumerServicePos) {
				if (merchantId.equals(consumerServicePo.getMerchantId())) {
					result = consumerServicePo;
				}
			}
		}

		if (result == null) {
			for (ConsumerServicePO consumerServicePo : consumerServicePos) {
				if (DEFAULT_MERCHANTID.equals(consumerServicePo.getMerchantId()) && pageCode.equals(consumerServicePo.getPageCode())) {
					result = consumerServicePo;
				}
			}
		}

		if (result == null) {
			for (ConsumerServicePO consumerServicePo : consumerServicePos) {
				if (DEFAULT_MERCHANTID.equals(consumerServicePo.getMerchantId())) {
					result = consumerServicePo;
				}
			}
		}
		return result;
	}
}

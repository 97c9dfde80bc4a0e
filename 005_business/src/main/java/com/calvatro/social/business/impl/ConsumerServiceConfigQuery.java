/*
 * Picks the customer-service setting for a merchant and page. getConfigValue reads one config
 * string, parses it as a JSON array of ConsumerServicePO, and filterConsumerService chooses one
 * entry in four passes of falling priority. A failed read, a blank value or no match all give
 * null.
 */
package com.calvatro.social.business.impl;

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
public class ConsumerServiceConfigQuery implements ConsumerServiceReadManage {

    private Logger logger = LoggerFactory.getLogger(ConsumerServiceConfigQuery.class);

    @Autowired
    private PageInfoManager pageInfoManager;

    /**
     * The catch-all merchant id used by the third and fourth passes when no entry names the given
     * merchant.
     */
    private static String defaultMerchantId = "-99";

    @Override
    public ConsumerServicePO getConfigValue(String merchantId, String pageCode) {
        String configValue = null;
        // Any exception from the config read is logged and turned into null, the same result
        // callers get for an empty setting.
        try {
            configValue = pageInfoManager.getStringByKey("consumer.service.config");
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("查询出的osc-web中关于客服的配置错误");
            return null;
        }
        if (StringUtils.isBlank(configValue)) {
            logger.info("查询出的osc-web中关于客服的配置为空,配置项key为consumer.service.config");
            return null;
        }
        List<ConsumerServicePO> consumerServicePos = null;
        consumerServicePos = JSONObject.parseArray(configValue, ConsumerServicePO.class);
        return filterConsumerService(merchantId, pageCode, consumerServicePos);
    }

    /**
     * 设置优先级：merchantId,pageCode两个维度进行组合,依次如下：
     * 1:具体merchantId和具体pageCode
     * 2:具体merchantId
     * 3:"-99",具体pageCode
     * 4:"-99"
     */
    private ConsumerServicePO filterConsumerService(String merchantId, String pageCode, List<ConsumerServicePO> consumerServicePos) {
        ConsumerServicePO result = null;
        // No pass breaks out of its loop, so when several entries match the same pass, the last
        // one in the array wins.
        for (ConsumerServicePO consumerServicePo : consumerServicePos) {
            // merchantId is called directly, so it must be non-null whenever the list has entries.
            // pageCode is only reached after a merchant match, because && short-circuits.
            if (merchantId.equals(consumerServicePo.getMerchantId()) && pageCode.equals(consumerServicePo.getPageCode())) {
                result = consumerServicePo;
            }
        }

        if (result == null) {
            for (ConsumerServicePO consumerServicePo : consumerServicePos) {
                // Example: entries [{merchantId "5", pageCode "home"}, {merchantId "-99", pageCode
                // "cart"}] with merchantId "5" and pageCode "cart": pass one finds nothing, and
                // this pass returns the first entry before the "-99" passes are tried.
                if (merchantId.equals(consumerServicePo.getMerchantId())) {
                    result = consumerServicePo;
                }
            }
        }

        if (result == null) {
            for (ConsumerServicePO consumerServicePo : consumerServicePos) {
                if (defaultMerchantId.equals(consumerServicePo.getMerchantId()) && pageCode.equals(consumerServicePo.getPageCode())) {
                    result = consumerServicePo;
                }
            }
        }

        if (result == null) {
            for (ConsumerServicePO consumerServicePo : consumerServicePos) {
                if (defaultMerchantId.equals(consumerServicePo.getMerchantId())) {
                    result = consumerServicePo;
                }
            }
        }
        return result;
    }
}

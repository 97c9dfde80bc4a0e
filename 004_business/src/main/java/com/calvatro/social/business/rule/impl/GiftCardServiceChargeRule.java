/*
 * Validates the gift card service charge rule: its "value" must parse as a decimal from 0.01 to
 * 999.99 inclusive, otherwise business exception 020083 is thrown.
 */
package com.calvatro.social.business.rule.impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.model.dto.MatchRuleDTO;

import java.math.BigDecimal;

import org.springframework.stereotype.Service;

/**
 * 购物卡服务费率
 */
@Service("giftCardServiceChargeRule")
public class GiftCardServiceChargeRule extends AbstractRule {

    /**
     * 费率范围(0.01-999.99)
     */
    private static final BigDecimal MIN_VALUE = new BigDecimal("0.01");

    private static final BigDecimal MAX_VALUE = new BigDecimal("999.99");

    @Override
    MatchRuleDTO doMatchRule(JSONObject ruleDetail, MatchRuleDTO dto) {
        return null;
    }

    @Override
    void doValidRuleDetail(JSONObject jsonObject) {
        String value = jsonObject.getString("value");
        // The value is read as text and parsed for each bound. Example: "0.005" is below the
        // minimum and fails, while "999.99" passes because both bounds are inclusive.
        if (value == null || new BigDecimal(value).compareTo(MIN_VALUE) < 0
                || new BigDecimal(value).compareTo(MAX_VALUE) > 0) {
            throw OdyExceptionFactory.businessException("020083");
        }
    }
}

/*
 * Spring rule bean for gift-card service charges: a rule detail passes only when its value lies
 * between 0.01 and 999.99 inclusive, otherwise a business exception is thrown; matching a rule
 * detail returns null.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.model.dto.MatchRuleDTO;

import java.math.BigDecimal;

import org.springframework.stereotype.Service;

@Service("giftCardServiceChargeRule")
public class GiftCardServiceChargeRule extends AbstractRule {

    private static final BigDecimal MIN_AMOUNT = new BigDecimal("0.01");
    private static final BigDecimal MAX_AMOUNT = new BigDecimal("999.99");

    @Override
    MatchRuleDTO matchRuleDetail(JSONObject ruleDetail, MatchRuleDTO dto) {
        return null;
    }

    @Override
    void checkRuleDetail(JSONObject ruleDetail) {
        String value = ruleDetail.getString("value");
        // Example: "999.99" passes, while "1000" or a missing value fails; a non-numeric value
        // makes BigDecimal throw NumberFormatException instead.
        if (value != null && new BigDecimal(value).compareTo(MIN_AMOUNT) >= 0 && new BigDecimal(value).compareTo(MAX_AMOUNT) <= 0) {
            return;
        }
        throw OdyExceptionFactory.businessException("020083");

    }
}

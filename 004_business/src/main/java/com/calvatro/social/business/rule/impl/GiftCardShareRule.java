/*
 * Gift card share rule bean, whose validation adds no checks of its own, so any non-null detail
 * passes the base class check.
 */
package com.calvatro.social.business.rule.impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.social.model.dto.MatchRuleDTO;

import org.springframework.stereotype.Service;

/**
 * 购物卡分享规则
 *
 * @description: 规则校验暂无规则
 */
@Service("giftCardShareRule")
public class GiftCardShareRule extends AbstractRule {

    @Override
    MatchRuleDTO doMatchRule(JSONObject ruleDetail, MatchRuleDTO dto) {
        return null;
    }

    @Override
    void doValidRuleDetail(JSONObject jsonObject) {
    }
}

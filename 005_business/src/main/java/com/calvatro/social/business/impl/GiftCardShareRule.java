/*
 * Registers a rule under the bean name giftCardShareRule as an AbstractRule subclass that supplies
 * the match and check hooks for a JSON rule detail.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.social.model.dto.MatchRuleDTO;

import org.springframework.stereotype.Service;

@Service("giftCardShareRule")
public class GiftCardShareRule extends AbstractRule {

    @Override
    MatchRuleDTO matchRuleDetail(JSONObject ruleDetail, MatchRuleDTO matchRuleDTO) {


        return null;
    }

    @Override
    void checkRuleDetail(JSONObject ruleDetail) {

    }
}

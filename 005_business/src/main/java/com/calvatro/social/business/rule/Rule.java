/*
 * Declares two rule operations: checking a rule's JSON detail, and matching a MatchRuleDTO against
 * a RuleTypeEnum.
 */
package com.calvatro.social.business.rule;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.social.model.dto.MatchRuleDTO;
import com.calvatro.social.model.enums.RuleTypeEnum;

public interface Rule {

    // 校验规则明细
    void validRuleDetail(JSONObject jsonObject);

    MatchRuleDTO matchRule(MatchRuleDTO matchRuleDTO, RuleTypeEnum ruleTypeEnum);
}

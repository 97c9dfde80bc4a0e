/*
 * Base class for configurable rules. matchRule loads the one enabled rule row whose type, subtype
 * and entity type come from the given RuleTypeEnum, parses its param text as JSON and passes it to
 * the subclass's matchRuleDetail. validRuleDetail rejects a null detail, then delegates to the
 * subclass's checkRuleDetail. The protected helpers let subclasses read required values from a
 * rule's JSON, and each throws the same business exception when a value is missing, empty,
 * negative or repeated.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.social.business.rule.Rule;
import com.calvatro.social.business.rule.RuleService;
import com.calvatro.social.model.CommonConstant;
import com.calvatro.social.model.dto.MatchRuleDTO;
import com.calvatro.social.model.enums.RuleTypeEnum;
import com.calvatro.social.model.vo.RuleVO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class AbstractRule implements Rule {

    /**
     * Built with getClass(), so log lines carry the concrete subclass name rather than
     * AbstractRule.
     */
    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private RuleService ruleService;

    /**
     * Receives the parsed param JSON of the matched rule and the caller's DTO. The DTO arrives
     * with matchSuccess already false, so an implementation sets it true only on a match.
     */
    abstract MatchRuleDTO matchRuleDetail(JSONObject ruleDetail, MatchRuleDTO dto);

    abstract void checkRuleDetail(JSONObject ruleDetail);

    @Override
    public void validRuleDetail(JSONObject ruleDetail) {
        if (ruleDetail == null) {
            throw OdyExceptionFactory.businessException("020081");
        }
        checkRuleDetail(ruleDetail);
    }

    @Override
    public MatchRuleDTO matchRule(MatchRuleDTO dto, RuleTypeEnum ruleType) {
        // Reset first, so that a missing rule, or a subclass that returns early, leaves the DTO
        // reporting no match.
        dto.setMatchSuccess(false);
        RuleVO pointRule = ruleService.get(new Q("param")
                .eq("type", ruleType.getType())
                .eq("subType", ruleType.getSubType())
                .eq("status", CommonConstant.INT_TRUE)
                .eq("entityType", ruleType.getEntityType()));
        // No enabled rule for this type means no match, and the DTO goes back with matchSuccess
        // false.
        if (pointRule == null) {
            return dto;
        }
        return this.matchRuleDetail(JSON.parseObject(pointRule.getParam()), dto);
    }

    protected JSONArray getRequiredJsonArray(String key, JSONObject valueJson) {
        JSONArray values = valueJson.getJSONArray(key);
        if (values == null) {
            throw OdyExceptionFactory.businessException("020082");
        }
        return values;
    }

    protected JSONArray getNonEmptyJsonArray(String key, JSONObject valueJson) {
        JSONArray values = valueJson.getJSONArray(key);
        // Unlike getRequiredJsonArray, this also rejects an empty array [].
        if (values == null || values.size() == 0) {
            throw OdyExceptionFactory.businessException("020082");
        }
        return values;
    }

    protected BigDecimal getRequiredNonNegativeDecimal(String key, JSONObject valueJson) {
        BigDecimal value = valueJson.getBigDecimal(key);
        // Zero passes; only null or a value below zero fails. For example, -0.01 throws, while 0
        // and 5.5 are returned.
        if (value == null || value.compareTo(BigDecimal.ZERO) < 0) {
            throw OdyExceptionFactory.businessException("020082");
        }
        return value;
    }

    protected Integer getRequiredInteger(String key, JSONObject valueJson) {
        Integer value = valueJson.getInteger(key);
        if (value == null) {
            throw OdyExceptionFactory.businessException("020082");
        }
        return value;
    }

    protected String getRequiredString(String key, JSONObject valueJson) {
        String value = valueJson.getString(key);
        if (value == null || Objects.equals(value, "")) {
            throw OdyExceptionFactory.businessException("020082");
        }
        return value;
    }

    /**
     * Each array element is read as a JSON object and must hold a non-negative decimal under key;
     * the first bad element throws.
     */
    protected void validateEachDecimal(String key, JSONArray values) {
        List<JSONObject> jsonObjects = values.toJavaList(JSONObject.class);
        jsonObjects.forEach(i -> getRequiredNonNegativeDecimal(key, i));
    }

    protected void validateEachInteger(String key, JSONArray values) {
        List<JSONObject> jsonObjects = values.toJavaList(JSONObject.class);
        jsonObjects.forEach(i -> getRequiredInteger(key, i));
    }

    protected void validateEachString(String key, JSONArray values) {
        List<JSONObject> jsonObjects = values.toJavaList(JSONObject.class);
        jsonObjects.forEach(i -> getRequiredString(key, i));
    }

    protected void validateUniqueInteger(String key, JSONArray values) {
        List<JSONObject> jsonObjects = values.toJavaList(JSONObject.class);
        // Duplicates collapse in the set, so [{"k":1},{"k":1}] gives a set of size 1 against a
        // list of size 2 and throws. Elements lacking the key all map to null and so count as one
        // value.
        Set<Integer> collect = jsonObjects.stream().map(i -> i.getInteger(key)).collect(Collectors.toSet());
        if (collect.size() != jsonObjects.size()) {
            throw OdyExceptionFactory.businessException("020082");
        }
    }
}

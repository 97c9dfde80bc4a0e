/*
 * Base class for rule beans. validRuleDetail rejects a null detail, then hands it to the
 * subclass's own checks. matchRule loads the single enabled rule record for the enum's type,
 * subType and entityType through RuleService. It parses that record's param text as JSON and
 * passes it to the subclass matcher. The protected check helpers each read one key from a JSON
 * object and throw business exception 020082 when the value is missing or out of range, so
 * subclasses can build their validation from them.
 */
package com.calvatro.social.business.rule.impl;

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
     * Uses the runtime class, so each subclass logs under its own name.
     */
    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private RuleService ruleService;


    @Override
    public void validRuleDetail(JSONObject jsonObject) {
        if (jsonObject == null) {
            throw OdyExceptionFactory.businessException("020081");
        }
        doValidRuleDetail(jsonObject);
    }

    /**
     * This method and doMatchRule are package-private, so implementing subclasses must live in
     * this package.
     */
    abstract void doValidRuleDetail(JSONObject jsonObject);

    @Override
    public MatchRuleDTO matchRule(MatchRuleDTO dto, RuleTypeEnum typeEnum) {
        // Set to false first, so the same dto goes back unmatched when no rule record exists. A
        // subclass has to set it to true itself.
        dto.setMatchSuccess(false);
        // The status filter on INT_TRUE limits the lookup to enabled rule records.
        RuleVO pointRule = ruleService.get(
                new Q("param").eq("type", typeEnum.getType()).eq("subType", typeEnum.getSubType()).eq("status", CommonConstant.INT_TRUE)
                        .eq("entityType", typeEnum.getEntityType()));
        if (pointRule == null) {
            return dto;
        }
        return doMatchRule(JSON.parseObject(pointRule.getParam()), dto);
    }

    abstract MatchRuleDTO doMatchRule(JSONObject ruleDetail, MatchRuleDTO dto);

    /**
     * Accepts an empty array and rejects only a missing key, unlike checkArrayEmpty.
     */
    protected JSONArray checkArrayNull(String key, JSONObject valueJson) {
        JSONArray values = valueJson.getJSONArray(key);
        if (values == null) {
            throw OdyExceptionFactory.businessException("020082");
        }
        return values;
    }

    protected JSONArray checkArrayEmpty(String key, JSONObject valueJson) {
        JSONArray values = valueJson.getJSONArray(key);
        if (values == null || values.size() == 0) {
            throw OdyExceptionFactory.businessException("020082");
        }
        return values;
    }

    protected BigDecimal checkBigDecimal(String key, JSONObject valueJson) {
        BigDecimal value = valueJson.getBigDecimal(key);
        // Zero passes and only negative values fail. For example, 0 is accepted and -0.01 throws.
        if (value == null || value.compareTo(BigDecimal.ZERO) < 0) {
            throw OdyExceptionFactory.businessException("020082");
        }
        return value;
    }

    protected Integer checkInteger(String key, JSONObject valueJson) {
        Integer value = valueJson.getInteger(key);
        if (value == null) {
            throw OdyExceptionFactory.businessException("020082");
        }
        return value;
    }

    protected String checkString(String key, JSONObject valueJson) {
        String value = valueJson.getString(key);
        // Only null and "" fail, so a whitespace-only string passes.
        if (value == null || Objects.equals(value, "")) {
            throw OdyExceptionFactory.businessException("020082");
        }
        return value;
    }

    protected void checkArrayValue(String key, JSONArray values) {
        // Each array element is converted to a JSONObject before its key is checked, so the
        // elements are expected to be objects.
        List<JSONObject> jsonObjects = values.toJavaList(JSONObject.class);
        jsonObjects.forEach(i -> checkBigDecimal(key, i));
    }

    protected void checkArrayInteger(String key, JSONArray values) {
        List<JSONObject> jsonObjects = values.toJavaList(JSONObject.class);
        jsonObjects.forEach(i -> checkInteger(key, i));
    }

    protected void checkArrayString(String key, JSONArray values) {
        List<JSONObject> jsonObjects = values.toJavaList(JSONObject.class);
        jsonObjects.forEach(i -> checkString(key, i));
    }

    protected void checkArrayDuplicate(String key, JSONArray values) {
        List<JSONObject> jsonObjects = values.toJavaList(JSONObject.class);
        // Example: [{"id":1},{"id":1}] gives a set of size 1 against a list of size 2, so it
        // throws. Elements that lack the key all map to null and collapse into one entry, so two
        // of them also count as duplicates.
        Set<Integer> collect = jsonObjects.stream().map(i -> i.getInteger(key)).collect(Collectors.toSet());
        if (collect.size() != jsonObjects.size()) {
            throw OdyExceptionFactory.businessException("020082");
        }
    }
}

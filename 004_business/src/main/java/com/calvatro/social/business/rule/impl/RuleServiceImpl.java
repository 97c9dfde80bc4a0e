/*
 * Entity service for rule records. An update first loads the stored rule's type, subType and
 * entityType. It maps them through RuleTypeEnum to a bean name and fetches that Rule bean from the
 * Spring context. That bean validates the new param JSON before the row is written. getByType
 * reads a rule by its type triple.
 */
package com.calvatro.social.business.rule.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.social.business.exception.SocialErrorCode;
import com.calvatro.social.business.exception.SocialException;
import com.calvatro.social.business.mybatis.dao.RuleMapper;
import com.calvatro.social.business.rule.Rule;
import com.calvatro.social.business.rule.RuleService;
import com.calvatro.social.model.dto.RuleDTO;
import com.calvatro.social.model.enums.RuleTypeEnum;
import com.calvatro.social.model.po.RulePO;
import com.calvatro.social.model.vo.RuleVO;

import javax.annotation.Resource;

import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Service;

@Service
public class RuleServiceImpl extends OdyEntityService<RulePO, RuleVO, PageQueryArgs, QueryArgs, RuleMapper> implements RuleService {
    @Resource
    private RuleMapper mapper;

    @Resource
    private ApplicationContext applicationContext;

    @Override
    protected RuleMapper getMapper() {
        return mapper;
    }

    @Override
    public int updateWithTx(IEntity iEntity) {
        RuleDTO dto = (RuleDTO) iEntity;
        // The validator is chosen from the type columns of the stored row, not from any type
        // fields on the incoming DTO.
        RulePO rule = mapper.get(new Q("id", "type", "subType", "entityType").eq("id", dto.getId()));
        // validRuleDetail throws on invalid input, so the update below only runs after validation
        // succeeds.
        getRuleService(rule.getType(), rule.getSubType(), rule.getEntityType()).validRuleDetail(JSON.parseObject(dto.getParam()));
        return mapper.update(new UpdateParam(dto, true).eq("id", dto.getId()));
    }

    private Rule getRuleService(Integer type, Integer subType, Integer entityType) {
        // A type triple that matches no enum constant throws SocialException with WRONG_RULE_TYPE.
        RuleTypeEnum ruleTypeEnum = RuleTypeEnum.valueOf(type, subType, entityType).orElseThrow(() -> new SocialException(SocialErrorCode.WRONG_RULE_TYPE));
        return applicationContext.getBean(ruleTypeEnum.getBean(), Rule.class);
    }

    @Override
    public RuleVO getByType(RuleDTO ruleDTO) {
        // There is no status filter here, so disabled rules are returned too, unlike the lookup in
        // AbstractRule.matchRule.
        return super.get(new Q("id", "param", "status", "type", "subType", "entityType", "name")
                .eq("type", ruleDTO.getType())
                .eq("subType", ruleDTO.getSubType())
                .eq("entityType", ruleDTO.getEntityType()));
    }
}

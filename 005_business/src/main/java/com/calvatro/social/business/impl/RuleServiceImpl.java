/*
 * Keeps rule records and checks a rule's parameters before each update. The generic updateWithTx
 * routes to updateRule, which reads the stored rule's type, subType and entityType and maps that
 * triple through RuleTypeEnum to a Spring bean name. It then fetches that bean as a Rule from the
 * ApplicationContext and has it check the new param JSON before the mapper update runs.
 */
package com.calvatro.social.business.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.db.mybatis.BaseSelectMapper;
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
    private RuleMapper ruleMapper;
    @Resource
    private ApplicationContext applicationContext;


    protected RuleMapper getRuleMapper() {
        return this.ruleMapper;
    }

    public int updateRule(IEntity iEntity){
        //校验规则执行的详情
        RuleDTO u = (RuleDTO) iEntity;
        // The type triple comes from the stored row, not from the DTO, so the validator matches
        // the rule as it is saved.
        RulePO rule = ruleMapper.get(new Q("id", "type", "subType", "entityType").eq("id", u.getId()));
        // param is parsed with fastjson into a JSON object for validation, and the update below
        // runs only after this call returns.
        getRuleBean(rule.getType(), rule.getSubType(), rule.getEntityType()).validRuleDetail(JSON.parseObject(u.getParam()));
        return ruleMapper.update(new UpdateParam(u,true).eq("id", u.getId()));
    }

    private Rule getRuleBean(Integer type, Integer subType, Integer entityType){
        // A triple with no matching RuleTypeEnum raises SocialException with WRONG_RULE_TYPE.
        RuleTypeEnum ruleTypeEnum = RuleTypeEnum.valueOf(type, subType, entityType).orElseThrow(() -> new SocialException(SocialErrorCode.WRONG_RULE_TYPE));
        // Spring throws if no bean has that name or if the bean is not a Rule.
        return applicationContext.getBean(ruleTypeEnum.getBean(), Rule.class);
    }

    @Override
    public RuleVO getByType(RuleDTO param) {
        // Matches on all three type fields at once and reads only the listed columns.
        return super.get(new Q("id", "param", "status", "type", "subType", "entityType", "name").eq("type", param.getType()).eq("subType", param.getSubType()).eq("entityType", param.getEntityType()));
    }

    @Override
    public int updateWithTx(Object o) {
        return updateRule((IEntity)o);
    }

    @Override
    protected BaseSelectMapper getMapper() {
        return getRuleMapper();
    }

}

/*
 * Binds IBaseService to Long keys, RulePO and RuleVO, and adds one lookup that turns a RuleDTO
 * into a single RuleVO.
 */
package com.calvatro.social.business.rule;

import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.social.model.dto.RuleDTO;
import com.calvatro.social.model.po.RulePO;
import com.calvatro.social.model.vo.RuleVO;

public interface RuleService extends IBaseService<Long, RulePO, IEntity, RuleVO, PageQueryArgs, QueryArgs> {

    RuleVO getByType(RuleDTO ruleDTO);
}

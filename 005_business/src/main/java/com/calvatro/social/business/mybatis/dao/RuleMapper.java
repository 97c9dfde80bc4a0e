package com.calvatro.social.business.mybatis.dao;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.social.model.po.RulePO;

/**
 * mybatis接口
 *
 */
public interface RuleMapper extends BaseJdbcMapper<RulePO, Long> {
}

package com.calvatro.social.business.mybatis.dao;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.social.model.po.ApplyActivityUserPO;

/**
 * mybatis接口
 *
 */
public interface ApplyActivityUserMapper extends BaseJdbcMapper<ApplyActivityUserPO, Long> {
}

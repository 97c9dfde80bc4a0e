package com.calvatro.social.business.mybatis.dao;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.social.model.po.CodeModelPO;

/**
 * mybatis接口
 *
 */
public interface CodeModelMapper extends BaseJdbcMapper<CodeModelPO, Long> {

}

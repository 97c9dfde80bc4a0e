package com.calvatro.social.business.mybatis.dao;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.social.model.po.PostExtendPO;

/**
 * mybatis接口
 *
 */
public interface PostExtendMapper extends BaseJdbcMapper<PostExtendPO, Long> {
}

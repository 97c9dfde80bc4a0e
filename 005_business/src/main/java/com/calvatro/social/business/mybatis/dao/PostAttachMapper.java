package com.calvatro.social.business.mybatis.dao;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.social.model.po.PostAttachPO;

/**
 * mybatis接口
 *
 */
public interface PostAttachMapper extends BaseJdbcMapper<PostAttachPO, Long> {
}

package com.calvatro.social.business.mybatis.dao;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.social.model.po.PostTopicPO;

/**
 * mybatis接口
 *
 */
public interface PostTopicMapper extends BaseJdbcMapper<PostTopicPO, Long> {
}

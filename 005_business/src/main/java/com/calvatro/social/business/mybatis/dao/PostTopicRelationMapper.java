package com.calvatro.social.business.mybatis.dao;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.social.model.po.PostTopicRelationPO;

/**
 * mybatis接口
 *
 */
public interface PostTopicRelationMapper extends BaseJdbcMapper<PostTopicRelationPO, Long> {
}

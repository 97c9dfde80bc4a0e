package com.calvatro.social.business.mybatis.dao;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.social.model.po.ShareCodePO;

/**
 * mybatis接口
 *
 */
public interface ShareCodeMapper extends BaseJdbcMapper<ShareCodePO, Long> {

}

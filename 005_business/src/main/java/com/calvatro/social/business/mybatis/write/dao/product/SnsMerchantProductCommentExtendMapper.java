/*
 * Mapper for SnsMerchantProductCommentExtendPO with Long as its second type argument. It declares
 * nothing itself, so all its operations come from BaseJdbcMapper.
 */
package com.calvatro.social.business.mybatis.write.dao.product;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.social.model.po.product.SnsMerchantProductCommentExtendPO;

public interface SnsMerchantProductCommentExtendMapper extends BaseJdbcMapper<SnsMerchantProductCommentExtendPO, Long> {
}

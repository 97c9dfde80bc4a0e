/*
 * Declares a service over SnsMerchantProductCommentExtendPO records keyed by Long. It inherits its
 * generic operations from IBaseService and adds two of its own: a like operation performed for a
 * user, and a point amount computed from an integer percent. Both additions may throw any
 * Exception.
 */
package com.calvatro.social.business.write.manage.product;

import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.social.model.dto.SnsMerchantProductCommentExtendDTO;
import com.calvatro.social.model.po.product.SnsMerchantProductCommentExtendPO;
import com.calvatro.social.model.vo.input.product.SnsMerchantProductCommentExtendVO;
import com.calvatro.user.client.model.dto.UserInfo;

import java.math.BigDecimal;

public interface SnsMerchantProductCommentExtendService extends IBaseService<Long, SnsMerchantProductCommentExtendPO, IEntity, SnsMerchantProductCommentExtendVO, PageQueryArgs, QueryArgs> {
    void likeOperationWithTx(UserInfo user, SnsMerchantProductCommentExtendDTO snsMerchantProductCommentExtendDTO) throws Exception;

    BigDecimal getAddPoint(Integer percent) throws Exception;

}

/*
 * Declares two company-scoped read lookups that return maps keyed by String: goods info for
 * merchant product codes and order codes, and stored product comments for third comment ids.
 */
package com.calvatro.social.business.read.manage.product;

import com.calvatro.social.model.po.SnsMerchantProductCommentPO;
import com.calvatro.social.model.vo.order.GoodsInfoVO;
import java.util.List;
import java.util.Map;

/**
 * Methods of the SocialMpCommentReadManage beans.
 */
public interface SocialMpCommentReadManage {

    Map<String, GoodsInfoVO> getSoItemInfoMap(Long companyId, List<String> thirdMerchantProductCodeList, List<String> outOrderCodeList);

    Map<String, SnsMerchantProductCommentPO> getMpCommentMap(Long companyId, List<String> thirdCommentIdList);
}

/*
 * Declares one lookup of product comment ratings for a company, returned as a map keyed by Long
 * ids from the given list.
 */
package com.calvatro.social.business.read.manage.product;

import com.calvatro.social.model.po.SnsMerchantProductRatingPO;
import java.util.List;
import java.util.Map;

/**
 * Methods of the SocialMpCommentRatingReadManage beans.
 */
public interface SocialMpCommentRatingReadManage {

    Map<Long, SnsMerchantProductRatingPO> getMpCommentRatingMapByMpIdList(Long companyId, List<Long> mpIdList);
}

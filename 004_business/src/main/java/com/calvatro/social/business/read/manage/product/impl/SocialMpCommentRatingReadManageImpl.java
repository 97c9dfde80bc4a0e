/*
 * Loads the rating rows for a batch of one company's merchant products and indexes them by product
 * id, so a caller can find each product's rating with a map lookup. Missing arguments, an empty
 * result and a failed query all still yield a map, never null.
 */
package com.calvatro.social.business.read.manage.product.impl;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.business.mybatis.read.dao.product.SocialMpCommentRatingReadDao;
import com.calvatro.social.business.read.manage.product.SocialMpCommentRatingReadManage;
import com.calvatro.social.model.po.SnsMerchantProductRatingPO;
import com.calvatro.social.utils.Collections3;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("socialMpCommentRatingReadManage")
public class SocialMpCommentRatingReadManageImpl implements SocialMpCommentRatingReadManage {

    private static Logger logger = LoggerFactory.getLogger(SocialMpCommentRatingReadManageImpl.class);

    @Autowired
    private SocialMpCommentRatingReadDao socialMpCommentRatingReadDao;

    /**
     * A null company or an empty id list returns an empty map without querying; ids with no rating
     * row are simply absent.
     */
    @Override
    public Map<Long, SnsMerchantProductRatingPO> getMpCommentRatingMapByMpIdList(Long companyId, List<Long> mpIdList) {
        Map<Long, SnsMerchantProductRatingPO> mpCommentRatingMap = new HashMap<Long, SnsMerchantProductRatingPO>();
        if (companyId == null || Collections3.isEmpty(mpIdList)) {
            return mpCommentRatingMap;
        }
        try {
            List<SnsMerchantProductRatingPO> mpCommentRatingList = this.socialMpCommentRatingReadDao
                    .selectMpCommentRatingByMpids(companyId, mpIdList);
            if (Collections3.isEmpty(mpCommentRatingList)) {
                return mpCommentRatingMap;
            }
            for (SnsMerchantProductRatingPO po : mpCommentRatingList) {
                // If two rows share an mpId, the later row overwrites the earlier one.
                mpCommentRatingMap.put(po.getMpId(), po);
            }
        } catch (Exception e) {
            // Errors are logged, not rethrown, so the caller gets whatever entries were put before
            // the failure, possibly none.
            OdyExceptionFactory.log(e);
            logger.error("SocialMpCommentRatingReadManageImpl.getMpCommentRatingMapByMpIdList:RUNNING_ERROR:", e);
        }
        return mpCommentRatingMap;
    }

}

/*
 * MyBatis read mapper that fetches SnsMerchantProductRatingPO rating rows for a list of product
 * ids within one company.
 */
package com.calvatro.social.business.mybatis.read.dao.product;

import com.calvatro.social.model.po.SnsMerchantProductRatingPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository("socialMpCommentRatingReadDao")
public interface SocialMpCommentRatingReadDao {

    /**
     * The SQL receives the id list under the name mpIds, alongside companyId.
     */
    public List<SnsMerchantProductRatingPO> selectMpCommentRatingByMpids(@Param("companyId") Long companyId, @Param("mpIds") List<Long> mpIds);
}

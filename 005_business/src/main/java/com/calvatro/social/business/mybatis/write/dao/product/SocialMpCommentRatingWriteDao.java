/*
 * Batch writes of product comment ratings, scoped to a company. Inserts take
 * SnsMerchantProductRatingPO lists and updates take SnsMerchantProductRatingExt lists. Both
 * methods bind companyId and poList by name, so each mapped statement sees two named parameters
 * rather than the properties of a single object.
 */
package com.calvatro.social.business.mybatis.write.dao.product;

import com.calvatro.social.model.po.SnsMerchantProductRatingPO;
import com.calvatro.social.model.po.ext.SnsMerchantProductRatingExt;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository("socialMpCommentRatingWriteDao")
public interface SocialMpCommentRatingWriteDao {
    /**
     * 插入评分数据
     *
     * @param companyId
     * @param list
     * @return
     */
    Integer insertMpCommentRating(@Param("companyId") Long companyId, @Param("poList") List<SnsMerchantProductRatingPO> list);

    /**
     * 批量更新评分数据
     *
     * @param companyId
     * @param list
     * @return
     */
    Integer updateMpCommentRating(@Param("companyId") Long companyId, @Param("poList") List<SnsMerchantProductRatingExt> list);
}

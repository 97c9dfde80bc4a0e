/*
 * Declares the MyBatis mapper for product rating rows. It holds the generated CRUD set over
 * SnsMerchantProductRatingPO and its Example, plus two updates that take a
 * SnsMerchantProductRatingExt and one single-row lookup driven by an Example. The interface keeps
 * no state, so which update runs is left entirely to the caller.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.SnsMerchantProductRatingPOExample;
import com.calvatro.social.model.po.SnsMerchantProductRatingPO;
import com.calvatro.social.model.po.ext.SnsMerchantProductRatingExt;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SnsMerchantProductRatingDAO {
    long countByExample(SnsMerchantProductRatingPOExample example);

    int deleteByExample(SnsMerchantProductRatingPOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(SnsMerchantProductRatingPO record);

    int insertSelective(SnsMerchantProductRatingPO record);

    List<SnsMerchantProductRatingPO> selectByExample(SnsMerchantProductRatingPOExample example);

    SnsMerchantProductRatingPO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") SnsMerchantProductRatingPO record, @Param("example") SnsMerchantProductRatingPOExample example);

    int updateByExample(@Param("record") SnsMerchantProductRatingPO record, @Param("example") SnsMerchantProductRatingPOExample example);

    int updateByPrimaryKeySelective(SnsMerchantProductRatingPO record);

    int updateByPrimaryKey(SnsMerchantProductRatingPO record);

    /**
     * 更新评论，只叠加减评论assessNum
     * @param rating
     * @return
     */
    int updateForMPRating(SnsMerchantProductRatingExt rating);

    /**
     *  在新增为0的情况下appraiseNum赋值为0，变成0的时候避免重复累加
     * @param rating
     * @return
     */
    int updateForMPRatingAsInit(SnsMerchantProductRatingExt rating);

    /**
     * Despite its name, the argument is a full Example criteria object, not an id list. The result
     * is a single row, so the criteria must match at most one: MyBatis throws
     * TooManyResultsException on several matches and returns null on none.
     */
    SnsMerchantProductRatingPO selectRateByMpIds(SnsMerchantProductRatingPOExample mpIds);
}

/*
 * Declares the MyBatis mapper for user-like rows. It holds the generated CRUD set over
 * SocialUserLikesPO and its Example, plus a like count by user, type and referenced item, an
 * unread-like count with a matching list, and a per-user like lookup by content id. Each of the
 * four custom methods declares throws Exception, so callers must catch or rethrow a checked
 * exception.
 */
package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.example.SocialUserLikesPOExample;
import com.calvatro.social.model.po.SocialUserLikesPO;
import com.calvatro.social.model.po.ext.SocialUserLikesPOExt;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 描述：用户喜欢
 **/
@Repository
public interface SocialUserLikesDao {
    long countByExample(SocialUserLikesPOExample example);

    int deleteByExample(SocialUserLikesPOExample example);

    int deleteByPrimaryKey(Long id);

    int insert(SocialUserLikesPO record);

    int insertSelective(SocialUserLikesPO record);

    List<SocialUserLikesPO> selectByExample(SocialUserLikesPOExample example);

    SocialUserLikesPO selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") SocialUserLikesPO record, @Param("example") SocialUserLikesPOExample example);

    int updateByExample(@Param("record") SocialUserLikesPO record, @Param("example") SocialUserLikesPOExample example);

    int updateByPrimaryKeySelective(SocialUserLikesPO record);

    int updateByPrimaryKey(SocialUserLikesPO record);

    /**
     * The Java parameter videoLiveId is bound under the name refId. Because the return type is a
     * primitive int, MyBatis throws a BindingException if the statement yields no row, instead of
     * returning null.
     */
    int countUserLikes(@Param("userId") Long userId, @Param("likeType")Integer likeType,@Param("refId") Long videoLiveId) throws Exception;

    Integer getUnReadLikesCount(@Param("userId") Long userId,@Param("companyId") Long companyId,@Param("isRead")  Integer isRead)throws Exception;

    /**
     * Takes the same userId, companyId and isRead as getUnReadLikesCount, plus a po object whose
     * fields the statement reads under the name po.
     */
    List<SocialUserLikesPOExt> getUnReadLikesPOList(@Param("userId")Long userId,@Param("companyId")Long companyId,@Param("isRead") Integer isRead,@Param("po") SocialUserLikesPOExt po)throws Exception;

    /**
     * 获取用户点赞
     * @param userId
     * @param contentId
     * @param companyId
     * @return
     * @throws Exception
     */
    Integer getLikeByUserId(@Param("userId")Long userId, @Param("refId") Long contentId, @Param("companyId")Long companyId)throws Exception;
}

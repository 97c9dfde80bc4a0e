package com.calvatro.social.business.mybatis.write.dao;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * @Description  点赞相关的DAO
 */
@Repository("socialUserLikesWriteDao")
public interface SocialUserLikesWriteDao {
    /**
     * 新增点赞信息Dao层方法
     * @param id
     * @param userId
     * @param likeType
     * @param refId
     * @param companyId
     * @return
     */
    Long insertSocialUserLikes( @Param("id")Long id,@Param("userId")Long userId,@Param("likeType")Integer likeType,@Param("refId")Long refId,@Param("companyId")Long companyId)throws Exception;

    /**
     * 状态变为取消点赞
     * @param userId
     * @param likeType
     * @param refId
     * @param companyId
     * @return 取消的点赞数，未点赞时为0
     */
    Integer updateSocialUserLikesForUnlike(@Param("userId")Long userId,@Param("likeType")Integer likeType,@Param("refId")Long refId,@Param("companyId")Long companyId)throws Exception;

    /**
     * 状态修改成点赞状态
     * @param userId
     * @param likeType
     * @param refId
     * @param companyId
     */
    void updateSocialUserLikesForLike(@Param("userId")Long userId, @Param("likeType")Integer likeType,  @Param("refId")Long refId,@Param("companyId")Long companyId)throws Exception;

    /**
     * 设置点赞忽略状态
     * @param userId
     * @param companyId
     * @param refId
     * @return
     */
    Integer ignoreLike(@Param("userId")Long userId,@Param("companyId")Long companyId,@Param("refId")Long refId);

    /**
     * 设置点赞为已处理
     * @param userId
     * @param companyId
     * @return
     */
    Integer setReadLike(@Param("userId")Long userId,@Param("companyId")Long companyId);


}

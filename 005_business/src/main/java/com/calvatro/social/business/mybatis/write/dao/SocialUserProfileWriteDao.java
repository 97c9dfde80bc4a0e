package com.calvatro.social.business.mybatis.write.dao;

import com.calvatro.social.model.po.SocialUserProfilePO;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository("socialUserProfileWriteDao")
public interface SocialUserProfileWriteDao {


    /**
     * 根据更新类型,更新相应的发帖数或者评论数
     * @param userId
     * @param updateType
     * @param num
     * @return
     */
    int updateStatisticsNum(@Param("userId") Long userId, @Param("updateType") int updateType, @Param("num") int num);


    /**
     * 创建新用户Profile
     * @param userProfile
     * @return
     */
    Integer createUserProfile(SocialUserProfilePO userProfile)throws Exception;


    /**
     * 给用户打标签
     * @param userIds
     * @param talentType
     * @param companyId
     * @return
     */
    Long  talentFlagUser(@Param("userProfileIds") List<Long> userIds, @Param("talentType")Integer talentType,@Param("companyId")Long companyId);


    /**
     * 设置用户屏蔽状态
     * @param userId  user_id 非自增ID
     * @param blockedFlag
     * @param blockedEndTime
     * @param companyId
     * @return
     */
    Long blockedUser(@Param("userProfileId")Long userId,@Param("blockedFlag")Integer blockedFlag,@Param("blockedEndTime")Date blockedEndTime,@Param("companyId") Long companyId);


    /**
     * 给用户表加点赞数
     * @param userId
     * @param companyId
     * @return
     */
    Integer addUserLikeNum(@Param("userId") Long userId,@Param("companyId")Long companyId)throws Exception;


    /**
     * 给用户加获赞数
     *
     * @param userId
     * @param companyId
     * @return
     */
    Integer addUserGotLikeNum(@Param("userId") Long userId,@Param("companyId")Long companyId)throws Exception;

    /**
     * 给用户表减点赞数
     * @param userId
     * @param companyId
     * @return
     */
    Integer subtractUserLikeNum(@Param("userId") Long userId,@Param("companyId")Long companyId)throws Exception;


    /**
     * 给用户减获赞数
     *
     * @param userId
     * @param companyId
     * @return
     */
    Integer subtractUserGotLikeNum(@Param("userId") Long userId,@Param("companyId")Long companyId)throws Exception;


}

package com.calvatro.social.business.mybatis.read.dao;

import com.calvatro.social.model.po.community.SocialUserSignLogPO;
import com.calvatro.social.model.vo.input.SocialPointInputVo;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Registered under an explicit bean name, so injection by name must use socialUserSignLogReadDao.
 */
@Repository("socialUserSignLogReadDao")
public interface SocialUserSignLogReadDao {
    /**
     * 通过日期获取签到记录
     * @param userId
     * @param companyId
     * @param date
     * @return
     */
    Integer getUserSignLogByTime(@Param("userId") Long userId, @Param("companyId") Long companyId, @Param("date") Date date);

    /**
     * 获取签到记录
     * @param userId
     * @param date
     * @param companyId
     * @return
     */
    SocialUserSignLogPO getUserSign(@Param("userId") Long userId, @Param("date") Date date, @Param("companyId") Long companyId);
    /**
     * 查询签到记录
     * @param userId
     * @param companyId
     * @param vo
     * @return
     */
    List<SocialUserSignLogPO> signDayList(@Param("userId") Long userId, @Param("companyId") Long companyId,@Param("input") SocialPointInputVo vo);
}

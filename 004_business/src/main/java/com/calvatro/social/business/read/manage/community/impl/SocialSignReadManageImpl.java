/*
 * Reads a user's sign-in state for one company from the sign log read DAO. getUserSign derives
 * today's signed flag and the streak and total counts from the latest log up to the end of today.
 * signDayList returns sign times within a date range. isSigned reports whether a log exists for a
 * given date, with counts above one reported as one.
 */
package com.calvatro.social.business.read.manage.community.impl;

import com.calvatro.exception.BusinessException;
import com.calvatro.social.business.mybatis.read.dao.SocialUserSignLogReadDao;
import com.calvatro.social.business.read.manage.community.SocialSignReadManage;
import com.calvatro.social.business.remote.UserPointRemoteService;
import com.calvatro.social.model.po.community.SocialUserSignLogPO;
import com.calvatro.social.model.vo.input.SocialPointInputVo;
import com.calvatro.social.model.vo.output.community.SignVo;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description 签到管理
 */
@Service("socialSignReadManage")
public class SocialSignReadManageImpl implements SocialSignReadManage {
    private static Logger logger = LoggerFactory.getLogger(SocialSignReadManageImpl.class);

    @Autowired
    UserPointRemoteService userPointRemoteService;

    @Autowired
    SocialUserSignLogReadDao socialUserSignLogReadDao;

    /**
     * 获取当前签到统计
     * @param userId
     * @param companyId
     * @return
     */
    @Override
    public SignVo getUserSign(Long userId, Long companyId) {
        SignVo signVo = new SignVo();
        signVo.setIsSigned(0);
        signVo.setTotalSignNum(0);
        signVo.setContinueSignNum(0);
        Date now=new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        // The cutoff is set to 23:59:59 of the current day in the default time zone, so a sign-in
        // made earlier today is still found.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);

        /*
         * 签到统计逻辑：获取截至今日结束的最后一次签到日志
         */
        SocialUserSignLogPO userSign = socialUserSignLogReadDao.getUserSign(userId,calendar.getTime(),companyId);
        if(userSign!=null){
            // Both instants are reduced to calendar dates in the system zone, so the day gap
            // counts midnights crossed rather than 24-hour spans.
            LocalDate nowLocal= LocalDateTime.ofInstant( now.toInstant(), ZoneId.systemDefault() ).toLocalDate();
            LocalDate lastSignLocal= LocalDateTime.ofInstant( userSign.getSignTime().toInstant(), ZoneId.systemDefault()).toLocalDate();
            long untilDays = ChronoUnit.DAYS.between(lastSignLocal, nowLocal);

            //累计签到天数
            signVo.setTotalSignNum(userSign.getTotalNum());

            // Example: a last sign-in yesterday gives 1 day, so the streak is kept but today is
            // not signed; two days ago gives 2 and the streak shows 0. The total is kept in every
            // case.
            if(untilDays <= 1) {
                //上次签到距今不超过1天，设置连续签到天数，否则保持为0
                signVo.setContinueSignNum(userSign.getContinueNum());
            }

            if(untilDays == 0){
                //签到日期和今日日期 小于1天，设置今日已签到
                signVo.setIsSigned(1);
            }else{
                signVo.setIsSigned(0);
            }
        }

        return signVo;
    }

    /**
     * 返回用户签到日期列表
     * @param userId :用户ID
     * @param companyId : 公司ID
     * @param input
     * @return
     * @throws BusinessException
     */
    @Override
    public List<Date> signDayList(Long userId, Long companyId,SocialPointInputVo input) throws BusinessException {
        List<Date> signDateList = new ArrayList<>();
        // Any null argument returns an empty list without querying.
        if(null!=userId&&null!=companyId&&null!=input){
            if(input.getStartDateStr()!=null){
                // The input's date strings are extended in place to cover whole days, so the
                // caller's input object is modified.
                input.setStartDateStr(input.getStartDateStr()+" 00:00:00");
            }
            if(input.getEndDateStr()!=null){
                input.setEndDateStr(input.getEndDateStr()+" 23:59:59");
            }
            List<SocialUserSignLogPO> result = socialUserSignLogReadDao.signDayList(userId,companyId,input);
            // Only the sign time of each log is returned, in the order the DAO gives.
            return result.stream().map(SocialUserSignLogPO::getSignTime).collect(Collectors.toList());

        }else{
            return signDateList;
        }
    }

    /**
     * 判断当前日期用户是否已经签到
     * @param userId 用户Id
     * @param companyId 公司ID
     * @param date 签到日期
     * @return
     */
    @Override
    public Integer isSigned(Long userId, Long companyId, Date date) {
        Integer flagRow = 0;
        // Any null argument returns 0 without querying.
        if (null!=userId && null!=companyId && null!=date) {
            flagRow = socialUserSignLogReadDao.getUserSignLogByTime(userId, companyId, date);
            // Example: three logs on the same date give a count of 3, which is logged as a
            // duplicate and reported as 1.
            if (flagRow != null && flagRow  > 1) {
                logger.warn("duplicate sign logger found for user {} at date:{}", userId, date);
                flagRow = 1;
            }
            return flagRow;
        }
        return flagRow;
    }
}

/*
 * Reads a user's sign-in records within a company. getUserSign turns the sign log found up to the
 * end of today into a total, a streak and a signed-today flag. signDayList widens the input date
 * strings to whole days and returns the sign times in that range, and isSigned reports matching
 * logs for a date as a count capped at 1.
 */
package com.calvatro.social.business.impl;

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

@Service("socialSignReadManage")
public class SocialSignReadManageImpl implements SocialSignReadManage {

    private static Logger logger = LoggerFactory.getLogger(SocialSignReadManageImpl.class);

    @Autowired
    UserPointRemoteService userPointRemoteService;
    @Autowired
    SocialUserSignLogReadDao socialUserSignLogReadDao;

    /**
     * 获取用户签到信息signVo
     */
    @Override
    public SignVo getUserSign(Long userId, Long companyId) {
        // These zero defaults are what a user with no sign log receives.
        SignVo signVo = new SignVo();
        signVo.setIsSigned(0);
        signVo.setTotalSignNum(0);
        signVo.setContinueSignNum(0);
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        // Sets the bound to 23:59:59 today in the JVM's default zone; Calendar.set leaves the
        // milliseconds as taken from now.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 23, 59, 59);
        SocialUserSignLogPO userSign = socialUserSignLogReadDao.getUserSign(userId, calendar.getTime(), companyId);
        if (userSign != null) {
            // 今天日期
            LocalDate nowLocal = LocalDateTime.ofInstant(now.toInstant(), ZoneId.systemDefault()).toLocalDate();
            // 最后一次签到时间
            LocalDate lastSignLocal = LocalDateTime.ofInstant(userSign.getSignTime().toInstant(), ZoneId.systemDefault()).toLocalDate();
            //与上次签到相差天数
            long until = ChronoUnit.DAYS.between(lastSignLocal, nowLocal);
            // Both dates use the system default zone: a sign today gives 0, a sign yesterday gives
            // 1 and a sign two days ago gives 2.
            signVo.setTotalSignNum(userSign.getTotalNum());
            //如果与上次签到之间相隔超过一天 则连续签到天数置为0
            if (until <= 1) {
                // The streak survives only for a gap of 0 or 1 days, so a gap of 2 leaves
                // continueSignNum at its default 0 while the total is still reported.
                signVo.setContinueSignNum(userSign.getContinueNum());
            }
            if (until == 0) {
                signVo.setIsSigned(1);
            } else {
                signVo.setIsSigned(0);
            }
        }
        return signVo;
    }

    @Override
    public List<Date> signDayList(Long userId, Long companyId, SocialPointInputVo input) throws BusinessException {
        List<Date> signDateList = new ArrayList<>();
        // Any null argument returns the empty list without a DAO call.
        if (null != userId && null != companyId && null != input) {
            //补全起止日期的时间部分，使范围覆盖整天
            if (input.getStartDateStr() != null){
                // Modifies the passed input object in place, so the caller's date strings keep the
                // appended time afterwards.
                input.setStartDateStr(input.getStartDateStr() + " 00:00:00");
            }
            if (input.getEndDateStr() != null){
                input.setEndDateStr(input.getEndDateStr() + " 23:59:59");
            }

            List<SocialUserSignLogPO> result = socialUserSignLogReadDao.signDayList(userId, companyId, input);
            // Keeps only the sign time of each log, in the order the DAO returned them.
            return result.stream().map(r -> r.getSignTime()).collect(Collectors.toList());
        }
        return signDateList;
    }

    @Override
    public Integer isSigned(Long userId, Long companyId, Date date) {
        Integer flagRow = 0;
        if (null != userId && null != companyId && null != date) {
            // The DAO gives a count of matching logs, and a null from it is returned as is.
            flagRow = socialUserSignLogReadDao.getUserSignLogByTime(userId, companyId, date);
            // More than one log for the date is logged as a duplicate and reported as 1, so a
            // positive result reads as a flag.
            if(flagRow != null && flagRow > 1) {
                logger.warn("duplicate sign logger found for user {} at date:{}", userId, date);
                flagRow = 1;
            }
        }
        return flagRow;
    }
}

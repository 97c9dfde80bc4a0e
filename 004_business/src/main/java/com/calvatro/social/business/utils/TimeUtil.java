/*
 * Formats dates as relative or localised text for display. The three getRelativeTime variants
 * compare elapsed milliseconds with the constants below. The last two also check
 * GlobalDateUtils.getDateDiff. All three pass translation keys to getI18nDate, which resolves each
 * key into a date pattern for the current locale. getLinkStarDateFormat writes an ISO-style
 * timestamp with a colon in the offset.
 */
package com.calvatro.social.business.utils;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.social.utils.GlobalAssert;
import com.calvatro.social.utils.GlobalDateUtils;
import com.calvatro.social.utils.I18nUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.LocaleUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimeUtil {
	/**
	 * Millisecond spans held as Double, so comparisons with the Long elapsed time run in double
	 * arithmetic; a year is fixed at 365 days.
	 */
	private final static Double ONE_MINUTE = 60 * 1000D;
	private final static Double ONE_HOUR = 60 * ONE_MINUTE;
	private final static Double ONE_DAY = 24 * ONE_HOUR;
	private final static Double ONE_YEAR = 365 * ONE_DAY;

    private static Logger logger = LoggerFactory.getLogger(TimeUtil.class);
    private static final Pattern DATE_PATTERN = Pattern.compile("(\\+|-)(\\d{2})(\\d{2})$");
	public static String getRelativeTime(Date date) {
		Long now = System.currentTimeMillis();
		Long d = date.getTime();
		Long rtime = now - d;
		// A date in the future gives a negative span and so also lands here.
		if (rtime <  ONE_MINUTE) {
			return I18nUtils.translate("刚刚");
		} else if (rtime <  ONE_HOUR) {
			// For 150000 ms elapsed, floor(150000 / 60000) = 2, giving "2" plus the translated
			// minutes-ago text.
			Double time = Math.floor(rtime / ONE_MINUTE);
			return time.intValue() + " " + I18nUtils.translate("分钟前");
		} else if (rtime <  ONE_DAY) {
			Double time = Math.floor(rtime / ( ONE_HOUR));
			return time.intValue() + " "  +I18nUtils.translate("小时前");
		} else if (rtime < ONE_DAY * 2) {
			return getI18nDate(date, "昨天 HH:mm");
		} else if (rtime < ONE_YEAR) {
			return getI18nDate(date, "MM月dd日 HH:mm");
		}else {
		    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		    String str = formatter.format(date);
	        return str;
		}
	}
	
	public static String getRelativeTime2(Date date) {
	    // 今天还是昨天
	    int dayDiff = GlobalDateUtils.getDateDiff(date, new Date());
		Long now = System.currentTimeMillis();
		Long d = date.getTime();
		Long rtime = now - d;
		// Both the span and the day difference must hold. For example, 30 hours back with dayDiff
		// 2 fails the second test and lands in the three-day branch.
		if (rtime <  ONE_DAY && dayDiff == 0) {
		    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            String str = formatter.format(date);
            return str;
		} else if (rtime < ONE_DAY * 2 && dayDiff <= 1) {
			return getI18nDate(date, "昨天 HH:mm");
		} else if (rtime < ONE_DAY * 3 && dayDiff <= 2) {
	        return getI18nDate(date, "前天 HH:mm");
	    } else {
			return getI18nDate(date, "yyyy年MM月dd日 HH:mm");
		}
	}
	
	public static String getRelativeTime3(Date date) {
	    // 今天还是昨天
	    int dayDiff = GlobalDateUtils.getDateDiff(date, new Date());
		Long now = System.currentTimeMillis();
		Long d = date.getTime();
		Long rtime = now - d;
		if(rtime < 0){
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			// For a future date the current time, not the date, is formatted after the translated
			// prefix.
			String str = formatter.format(new Date());
			return I18nUtils.translate("过期日") + str;
		}
		Calendar nowCal = Calendar.getInstance();
		Calendar dateCal= Calendar.getInstance();
		dateCal.setTime(date);
		
		if (rtime < ONE_MINUTE) {
			return I18nUtils.translate("刚刚");
		} else if (rtime < ONE_HOUR && dayDiff == 0) {
	           Double time = Math.floor(rtime / ONE_MINUTE);
	            return time.intValue() + " " + I18nUtils.translate("分钟前");
	    } else if (rtime < ONE_DAY && dayDiff == 0) {
	        Double time = Math.floor(rtime / (ONE_HOUR));
            return time.intValue() + " " +  I18nUtils.translate("小时前");
	    } else if (dayDiff <= 1 && rtime < ONE_DAY * 2) {
	        return getI18nDate(date, "昨天 HH:mm");
	    } else if (dayDiff <= 2 && rtime < ONE_DAY * 3) {
	        return getI18nDate(date, "前天 HH:mm");
	    } else if (rtime < ONE_YEAR && nowCal.get(Calendar.YEAR) - dateCal.get(Calendar.YEAR) == 0) {
	        return getI18nDate(date, "MM月dd日 HH:mm");
	    } else {
		    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String str = formatter.format(date);
            return str;
		}
	}
	
	private static String getI18nDate(Date date, String configKey){
		// A null date or key fails this assertion with the translated message.
		GlobalAssert.allNotNull(I18nUtils.translate("日期配置不正确"), new Object[]{date, configKey});
		String datePattern = null;
		try {
			datePattern = I18nUtils.translate(configKey);
			// The pattern comes from translating configKey. The locale comes from SystemContext
			// when LocaleUtils yields one, and from the JVM default otherwise.
			SimpleDateFormat formatter = new SimpleDateFormat(datePattern, (LocaleUtils.toLocale(SystemContext.getLocale())==null? Locale.getDefault():LocaleUtils.toLocale(SystemContext.getLocale())));  
			String str = formatter.format(date);
			return str;
		} catch (Exception e) {
			 OdyExceptionFactory.log(e);
			// Any formatting or locale error is logged and a fixed pattern is used instead.
			return (new SimpleDateFormat("yyyy-MM-dd HH:mm:SS")).format(date);
		}
	}
	
	public static String dateToString(Date date, String dateFormat){
		if(null == dateFormat){
			  // A null format falls back to a plain year-month-day pattern.
			  dateFormat = "yyyy-MM-dd";
		}
	    SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
	    return formatter.format(date);
	}

    /**
     * 获取link star 日期格式
     */
    public static String getLinkStarDateFormat(Date date){

        if (date == null){
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        String dateStr = format.format(date);
        Matcher matcher = DATE_PATTERN.matcher(dateStr);
        // The Z pattern yields an offset such as +0800; the regex splits it so "...T10:15:00+0800"
        // becomes "...T10:15:00+08:00".
        if (matcher.find()){
            String zone1 = matcher.group(1);
            String zone2 = matcher.group(2);
            String zone3 = matcher.group(3);
            dateStr = dateStr.replace(zone1+zone2+zone3,zone1+zone2+":"+zone3);
        }
        return dateStr;
    }

}

/*
 * Date formatting helpers built on SimpleDateFormat, plus a check for whether a date falls within
 * the current day. Each call creates its own formatter, because SimpleDateFormat instances are not
 * thread-safe and sharing one across threads would be unsafe.
 */
package com.calvatro.social.business.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

	public static final String YEAR="yyyy";
	public static final String MONTH="MM";
	public static final String DAY="dd";
	/**
	 * "HH" is the 0-23 hour field.
	 */
	public static final String TIME="HHmmss";
	public static final String  TIMESTAMP ="yyyyMMddHHmmss";
	public static final String  TIMESTAMP_MSEC ="yyyyMMddHHmmssSSS";
	public static final String  TIMESTAMP_MSECS ="yyyy_MM_dd_HH_mm_ss";
	public static String  getCurrentTimeStampStr(){
		DateFormat df = new SimpleDateFormat(TIMESTAMP);
		return  df.format(new java.util.Date());
	}
	
	public static String getCurrentDateStrByFormat(String format){
		DateFormat df = new SimpleDateFormat(format);
		return  df.format(new java.util.Date());
	}

	public static String getStrByDateAndFormat(Date date,String format){
		DateFormat df = new SimpleDateFormat(format);
		return  df.format(date);
	}

	/**
	 * @param inputDate
	 * @return 如果形参inputDate是今天，则返回true， 否则，返回false
	 */
	public static boolean isToday(Date inputDate) throws  Exception{

		boolean flag = false;
		//获取当前系统时间
		long longDate = System.currentTimeMillis();
		Date nowDate = new Date(longDate);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The first ten characters of the "yyyy-MM-dd HH:mm:ss" output are the date part, taken in
		// the default time zone.
		String subDate =dateFormat.format(nowDate).substring(0, 10);

		//定义每天的24h时间范围
		String beginTime = subDate + " 00:00:00";
		String endTime = subDate + " 23:59:59";

		Date parseBeginTime = dateFormat.parse(beginTime);
		Date parseEndTime = dateFormat.parse(endTime);


		// Both comparisons against the parsed start and end of today are strict. A null inputDate
		// throws NullPointerException.
		if (inputDate.after(parseBeginTime) && inputDate.before(parseEndTime)){
			flag = true;
		}
		return  flag;
	}
	
	public static void main(String[] args) throws Exception{
		System.out.println(getStrByDateAndFormat( new Date(),TIMESTAMP_MSECS));
	}
}

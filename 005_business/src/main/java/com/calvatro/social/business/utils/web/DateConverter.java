/*
 * Spring converter that turns request strings into Dates, picking a pattern by string length: 10
 * characters for a date, 19 for date and time, and 28 for a timestamp with milliseconds and zone
 * offset. Any other length is read as epoch milliseconds if it is all digits. Blank input,
 * unparsable text and unmatched shapes all yield null, and the last two are logged as errors.
 */
package com.calvatro.social.business.utils.web;

import com.calvatro.exception.factory.OdyExceptionFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.convert.converter.Converter;

/**
 * 描述： 日期类型转化类
 *
 */
public class DateConverter implements Converter<String, Date> {
    private static Logger logger = LoggerFactory.getLogger(DateConverter.class);

    @Override
    public Date convert(String source) {
        if (source != null && source.trim().length() != 0) {
            int dateLength = source.length();
            // A new SimpleDateFormat is built on each call because that class is not thread-safe,
            // so one shared instance could corrupt concurrent parses.
            SimpleDateFormat format = null;
            if (dateLength == 10) { // like 2012-12-24
                format = new SimpleDateFormat("yyyy-MM-dd");
            } else if (dateLength == 19) {// like 2012-12-24 14:58:24
                format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            } else if (dateLength == 28) {// like 2017-08-16T11:25:03.236+0800
                format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            } else if (source.matches("\\d+")) {// epoch milliseconds
                Date currentDate = new Date();
                currentDate.setTime(Long.parseLong(source.trim()));
                return currentDate;
            }
            if (format != null) {
                try {
                    return format.parse(source);
                } catch (ParseException e) {
                    OdyExceptionFactory.log(e);
                    logger.error("error parse {} to date", source);
                }
            }
            // Also reached after a ParseException. A 10-character string such as "abcd-ef-gh"
            // therefore logs two errors before null is returned.
            logger.error("invalid date string: {} does not match any pattern", source);
            return null;
        } else {
            return null;
        }
    }

}

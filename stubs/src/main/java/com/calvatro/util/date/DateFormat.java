// Stand-in for the platform's date formats: named patterns that format dates.
package com.calvatro.util.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public enum DateFormat {

    DATE_DASH("yyyy-MM-dd"),
    DATE_DASH_TIME_COLON("yyyy-MM-dd HH:mm:ss"),
    DATE_TIME_COMPACT("yyyyMMddHHmmss");

    private final String pattern;

    DateFormat(String pattern) {
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }

    public String format(Date date) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }

    public Date parse(String text) throws ParseException {
        return text == null ? null : new SimpleDateFormat(pattern).parse(text);
    }
}

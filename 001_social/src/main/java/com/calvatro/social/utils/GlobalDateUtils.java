package com.calvatro.social.utils;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;

/**
 * Date helpers.
 */
public class GlobalDateUtils {

    private GlobalDateUtils() {
    }

    /**
     * Calendar days from the first date to the second in the default time zone, e.g. 23:59 yesterday to
     * 00:01 today gives 1; negative when the first date is later.
     */
    public static int getDateDiff(Date from, Date to) {
        // The JVM's zone decides where a day ends, so servers in different zones can disagree by
        // one day.
        ZoneId zone = ZoneId.systemDefault();
        // A null date throws NullPointerException.
        LocalDate a = from.toInstant().atZone(zone).toLocalDate();
        LocalDate b = to.toInstant().atZone(zone).toLocalDate();
        return (int) ChronoUnit.DAYS.between(a, b);
    }
}

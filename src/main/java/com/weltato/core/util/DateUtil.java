package com.weltato.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期工具
 */
public class DateUtil {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Rewrites time from one pattern to another, e.g. "2020-01-02 13:45:00" from
     * "yyyy-MM-dd HH:mm:ss" to "HH:mm" gives "13:45". A null or unparseable time gives "".
     */
    public static String format(String time, String fromPattern, String toPattern) {
        return dateToStr(strToDate(time, fromPattern), toPattern);
    }

    /**
     * A null date gives "".
     */
    public static String dateToStr(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A new formatter is built per call because SimpleDateFormat is not thread-safe. It uses
        // the device's time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * A null or unparseable text gives null.
     */
    public static Date strToDate(String str, String pattern) {
        if (str == null) {
            return null;
        }
        try {
            // The parse is lenient and reads only a leading match. "2018-02-30" becomes
            // 2018-03-02, and trailing text after a full match is ignored.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Whole days from date2 to date1, both "yyyy-MM-dd": ("2018-07-10", "2018-07-09") gives 1,
     * an earlier date1 a negative count. An unparseable date gives 0.
     */
    public static long getDaysDiff(String date1, String date2) {
        // Both days are read as UTC midnights, so a daylight-saving change can't cut a day short.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // At UTC midnights the difference is an exact multiple of DAY_MILLIS: 86400000 ms for
            // one day.
            return (format.parse(date1).getTime() - format.parse(date2).getTime()) / DAY_MILLIS;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 今天, as "yyyy-MM-dd"
     */
    public static String getStringDateShort() {
        // "Today" is taken in the device's time zone.
        return dateToStr(new Date(), "yyyy-MM-dd");
    }
}

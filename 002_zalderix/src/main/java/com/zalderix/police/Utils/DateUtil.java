package com.zalderix.police.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the app ("yyyy-MM-dd HH:mm:ss", as log-in times are stored).
 */
public class DateUtil {

    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    /** {@code date} as "yyyy-MM-dd HH:mm:ss". */
    public static String parseDate2(Date date) {
        return new SimpleDateFormat(FULL, Locale.CHINA).format(date);
    }

    /**
     * Whole days from {@code date} ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd") until now; -1 when the
     * text is empty or no such date, so a missing code-log-in time counts as expired.
     */
    public static long getDaysFromNow(String date) {
        if (date == null || date.trim().isEmpty()) {
            return -1;
        }
        Date then = parse(date.trim(), FULL);
        if (then == null) {
            then = parse(date.trim(), "yyyy-MM-dd");
        }
        if (then == null) {
            return -1;
        }
        return (System.currentTimeMillis() - then.getTime()) / (24L * 60 * 60 * 1000);
    }

    /** {@code millis} as "yyyy年MM月dd日 HH:mm:ss". */
    public static String long2AllinfoCn(long millis) {
        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    private static Date parse(String text, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}

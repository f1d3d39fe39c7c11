/*
 * Formats and parses dates using the default time zone and locale, with a new SimpleDateFormat for
 * each call. It also gives today's bounds in seconds and turns colon-separated times into seconds.
 */
package com.km.util.helper;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils2 {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd";

    public static String formatMillis(String pattern, long millis) {
        return new SimpleDateFormat(TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** 今天之后第 days 天的日期，pattern 为空时用 yyyy-MM-dd */
    public static String formatAfterDays(long days, String pattern) {
        Calendar c = Calendar.getInstance();
        // The long is cast to int, so day counts outside the int range wrap. Negative days give
        // past dates.
        c.add(Calendar.DAY_OF_YEAR, (int) days);
        return formatMillis(pattern, c.getTimeInMillis());
    }

    /** 今天 00:00:00 的秒级时间戳 */
    public static long getStartOfDaySeconds() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /** 今天 23:59:59 的秒级时间戳 */
    public static long getEndOfDaySeconds() {
        // Adds 86399 seconds to the start of the day, giving today's last whole second.
        return getStartOfDaySeconds() + 24 * 60 * 60 - 1;
    }

    /**
     * "时:分:秒"、"分:秒" 或纯数字（秒）转为秒数；无法解析时为 0
     */
    public static long parseTimeToSeconds(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        long seconds = 0;
        try {
            // Each part multiplies the running total by 60 before adding, so "1:02:03" gives
            // (1*60+2)*60+3 = 3723 and "90" gives 90.
            for (String part : time.trim().split(":")) {
                seconds = seconds * 60 + Long.parseLong(part.trim());
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds;
    }
}

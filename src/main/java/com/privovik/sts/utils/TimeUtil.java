package com.privovik.sts.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Date helpers for the server's text dates: "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" and
 * "yyyy-MM-dd" (a "T" between date and time is accepted too). Comparisons that take a start and
 * an end return true when the start is not later than the end.
 */
public class TimeUtil {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public static String dateToString(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Parses any of the supported forms; null when the text is empty or not a date.
     */
    public static Date stringToDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String text = time.trim().replace('T', ' ');
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
            } catch (ParseException e) {
                // try the next, shorter pattern
            }
        }
        return null;
    }

    /**
     * "yyyy-MM-dd" (or a longer form) to a Calendar; today when the text cannot be parsed.
     */
    public static Calendar stringToCalendar(String time) {
        Calendar calendar = Calendar.getInstance();
        Date date = stringToDate(time);
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    /**
     * Dates "yyyy-MM-dd": true when start is on or before end.
     */
    public static boolean compareTwoDate(String start, String end) {
        Date s = stringToDate(start);
        Date e = stringToDate(end);
        if (s == null || e == null) {
            return false;
        }
        return startOfDay(s) <= startOfDay(e);
    }

    /**
     * Times "yyyy-MM-dd HH:mm:ss": true when start is at or before end.
     */
    public static boolean compareTwoTime(String start, String end) {
        Date s = stringToDate(start);
        Date e = stringToDate(end);
        if (s == null || e == null) {
            return false;
        }
        return !s.after(e);
    }

    public static String getWeek(Calendar calendar) {
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Whether the day of the given time is today.
     */
    public static boolean isToDay(String time) {
        Date date = stringToDate(time);
        return date != null && startOfDay(date) == startOfDay(new Date());
    }

    /**
     * Whether the day of the given time is today or later.
     */
    public static boolean compareToDay(String time) {
        Date date = stringToDate(time);
        return date != null && startOfDay(date) >= startOfDay(new Date());
    }

    /**
     * First and last day of the month of the given date, as "yyyy-MM-dd" under the keys
     * "start_time" and "end_time".
     */
    public static Map<String, Object> getFirstAndLastDay(String time) {
        Calendar calendar = stringToCalendar(time);
        Map<String, Object> map = new HashMap<>();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        map.put("start_time", dateToString(calendar.getTime(), "yyyy-MM-dd"));
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        map.put("end_time", dateToString(calendar.getTime(), "yyyy-MM-dd"));
        return map;
    }

    /**
     * Days from start to end, with the fraction of a day (9:00 to 21:00 is 0.5).
     */
    public static double getTimeDifferenceDay(String start, String end) {
        Date s = stringToDate(start);
        Date e = stringToDate(end);
        if (s == null || e == null) {
            return 0;
        }
        return (e.getTime() - s.getTime()) / (double) DAY_MILLIS;
    }

    /**
     * Whole minutes from start to end.
     */
    public static long getTimeDiffereneceMinutes(String start, String end) {
        Date s = stringToDate(start);
        Date e = stringToDate(end);
        if (s == null || e == null) {
            return 0;
        }
        return (e.getTime() - s.getTime()) / (60 * 1000);
    }

    /**
     * Whether the date lies in the current month of the current year.
     */
    public static boolean isIdenticalMonth(String time) {
        Date date = stringToDate(time);
        if (date == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Calendar now = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == now.get(Calendar.MONTH);
    }

    /**
     * Whether both times fall on the same day.
     */
    public static boolean isEqualDay(String one, String two) {
        Date a = stringToDate(one);
        Date b = stringToDate(two);
        return a != null && b != null && startOfDay(a) == startOfDay(b);
    }

    /**
     * "yyyy-MM-dd" to "yyyy年MM月dd日"; the text itself when it is not a date.
     */
    public static String TimeStingToDate(String time) {
        Date date = stringToDate(time);
        if (date == null) {
            return time;
        }
        return dateToString(date, "yyyy年MM月dd日");
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}

/*
 * Converts a Gregorian date to a count of days since the lunar new year of 1900. It then walks the
 * packed year table, subtracting whole lunar years and then months, with each leap month placed
 * right after its namesake, until the remainder falls inside one month. That remainder plus one is
 * the lunar day, which dayName turns into the traditional text. The helpers derive year and month
 * lengths from the packed bits.
 */
package com.privovik.sts.utils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Gregorian date to Chinese lunar date text, for 1900-01-31 (lunar new year 1900) to the end of
 * lunar year 2100.
 */
public class LunarCalender {

    /**
     * One entry per lunar year from 1900: bits 0-3 the leap month (0 for none), bit 16 whether
     * that leap month has 30 days, and bit (16 - m) whether month m (1-12) has 30 days rather
     * than 29.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x18da3, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x1b0b6, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04db0, 0x025b0, 0x18573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x1ad47, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096e5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0bca4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x05270, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4f0, 0x05260, 0x0ea65, 0x0d520,
            0x0daa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x092d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520
    };

    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DAY_UNITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * The lunar month and day of a Gregorian date (month 1-12), e.g. "腊月初八" or "闰四月廿一";
     * an empty string outside the supported range.
     */
    public String getLunarString(int year, int month, int day) {
        // Both dates are midnight-UTC day numbers, so the difference is a whole count of days;
        // 1900-01-31 itself gives offset 0, that is 正月初一.
        long offset = epochDay(year, month, day) - epochDay(1900, 1, 31);
        if (offset < 0) {
            return "";
        }
        int index = 0;
        // Each pass drops one whole lunar year, so index ends as the lunar year minus 1900.
        while (index < LUNAR_INFO.length && offset >= yearDays(index)) {
            offset -= yearDays(index);
            index++;
        }
        // Running off the table means the date lies after the last covered lunar year.
        if (index >= LUNAR_INFO.length) {
            return "";
        }
        int leap = LUNAR_INFO[index] & 0xf;
        // The leap month follows the ordinary month with the same number. For example, with leap 4
        // the remainder is tested against 四月, then 闰四月, then 五月.
        for (int m = 1; m <= 12; m++) {
            int days = monthDays(index, m);
            if (offset < days) {
                return MONTHS[m - 1] + "月" + dayName((int) offset + 1);
            }
            offset -= days;
            if (m == leap) {
                days = leapDays(index);
                if (offset < days) {
                    return "闰" + MONTHS[m - 1] + "月" + dayName((int) offset + 1);
                }
                offset -= days;
            }
        }
        return "";
    }

    private static String dayName(int day) {
        // Days 10, 20 and 30 need their own text because day % 10 is 0 there, and DAY_UNITS[-1]
        // does not exist. Other days combine the two tables: 21 gives DAY_TENS[2] "廿" +
        // DAY_UNITS[0] "一" = "廿一".
        switch (day) {
            case 10:
                return "初十";
            case 20:
                return "二十";
            case 30:
                return "三十";
            default:
                return DAY_TENS[day / 10] + DAY_UNITS[day % 10 - 1];
        }
    }

    private static int yearDays(int index) {
        // A year's length is its twelve ordinary months plus the leap month, which adds 0 when the
        // year has none.
        int sum = leapDays(index);
        for (int m = 1; m <= 12; m++) {
            sum += monthDays(index, m);
        }
        return sum;
    }

    private static int monthDays(int index, int month) {
        // Month m is tested with 0x10000 shifted right by m, so month 1 checks 0x8000 and month 12
        // checks 0x10, leaving the low four bits free for the leap month number.
        return (LUNAR_INFO[index] & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    private static int leapDays(int index) {
        if ((LUNAR_INFO[index] & 0xf) == 0) {
            return 0;
        }
        return (LUNAR_INFO[index] & 0x10000) != 0 ? 30 : 29;
    }

    private static long epochDay(int year, int month, int day) {
        // UTC and clear() give midnight with no daylight-saving shift, so the milliseconds divide
        // exactly by DAY_MILLIS; the 1-based month is converted to Calendar's 0-based month.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis() / DAY_MILLIS;
    }
}

/*
 * Converts an int to Chinese numerals. It splits the number into 亿, 万 and unit groups of up to
 * four digits and writes each group with section. A 零 goes between groups when a lower nonzero
 * group has fewer than four digits after a higher group. A leading 一十 is then cut to 十.
 */
package com.privovik.sts.utils;

/**
 * Number helpers.
 */
public class NumberUtil {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    /**
     * Arabic to Chinese numerals: 1 一, 10 十, 12 十二, 105 一百零五, 20000 二万, 100001 十万零一.
     */
    public static String numberToChinese(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        if (number < 0) {
            return "负" + numberToChinese(-number);
        }
        StringBuilder sb = new StringBuilder();
        // For 100001, yi is 0, wan is 10 and rest is 1, giving 一十万 + 零 + 一, which is trimmed to
        // 十万零一.
        int yi = number / 100000000;
        int wan = number / 10000 % 10000;
        int rest = number % 10000;
        if (yi > 0) {
            sb.append(section(yi)).append("亿");
        }
        if (wan > 0) {
            if (yi > 0 && wan < 1000) {
                sb.append(DIGITS[0]);
            }
            sb.append(section(wan)).append("万");
        }
        if (rest > 0) {
            // Any nonzero higher group counts, so 100000001 (wan 0) still gets 零 before 一: 一亿零一.
            if ((yi > 0 || wan > 0) && rest < 1000) {
                sb.append(DIGITS[0]);
            }
            sb.append(section(rest));
        }
        String result = sb.toString();
        // A leading 一十 is said 十: 十二, 十万
        if (result.startsWith("一十")) {
            result = result.substring(1);
        }
        return result;
    }

    /** 1..9999 in Chinese, with 零 for inner gaps. */
    private static String section(int number) {
        StringBuilder sb = new StringBuilder();
        // zero is set only after a digit was written, so leading zeros add nothing and trailing
        // zeros never add 零. For 105: 一百, then 0 sets zero, then 零五.
        boolean zero = false;
        for (int i = 3; i >= 0; i--) {
            int d = number / (int) Math.pow(10, i) % 10;
            if (d == 0) {
                if (sb.length() > 0) {
                    zero = true;
                }
            } else {
                if (zero) {
                    sb.append(DIGITS[0]);
                    zero = false;
                }
                sb.append(DIGITS[d]).append(UNITS[i]);
            }
        }
        return sb.toString();
    }
}

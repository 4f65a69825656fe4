package com.privovik.commonlibrary.utils;

import android.icu.text.Transliterator;

/**
 * Chinese characters to pinyin without tones or spaces, e.g. "中国" gives "zhongguo";
 * other characters stay as they are.
 */
public class Hanyu {

    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public String getStringPinYin(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            String c = String.valueOf(str.charAt(i));
            String pinyin = transliterator.transliterate(c);
            builder.append(pinyin.equals(c) ? c : pinyin.trim());
        }
        return builder.toString();
    }
}

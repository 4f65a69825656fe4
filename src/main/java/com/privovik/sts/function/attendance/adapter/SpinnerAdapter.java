/*
 * Passes one fixed color as both the collapsed and the drop-down text color, replacing
 * TitleSpinnerAdapter's white and black defaults; item text comes from DictionaryItem.toString().
 */
package com.privovik.sts.function.attendance.adapter;

import android.content.Context;
import android.graphics.Color;

import com.privovik.sts.db.DictionaryItem;

import java.util.ArrayList;

/**
 * 考勤记录的类型筛选下拉框（白底页面上的深色文字）。
 */
public class SpinnerAdapter extends TitleSpinnerAdapter<DictionaryItem> {

    public SpinnerAdapter(Context context, ArrayList<DictionaryItem> data) {
        super(context, data, Color.parseColor("#484848"), Color.parseColor("#484848"));
    }
}

/*
 * ArrayAdapter for spinners that draws each item's toString() at 16sp, both in the collapsed view
 * and in the drop-down rows. The two text colors are chosen by the constructor, and drop-down rows
 * get a fixed light background.
 */
package com.privovik.sts.function.attendance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 标题栏下拉框：收起时显示 textColor（默认白色），展开的列表为灰底、dropDownTextColor（默认黑色）。
 * 文字取各项的 toString()。
 */
public class TitleSpinnerAdapter<T> extends ArrayAdapter<T> {
    private Context mContext;
    private ArrayList<T> mData;
    private int textColor;
    private int dropDownTextColor;

    public TitleSpinnerAdapter(Context context, ArrayList<T> data) {
        // Defaults: white text for the collapsed view and black text for the drop-down rows.
        this(context, data, Color.WHITE, Color.BLACK);
    }

    public TitleSpinnerAdapter(Context context, ArrayList<T> data, int textColor, int dropDownTextColor) {
        super(context, android.R.layout.simple_spinner_item, data);
        this.mContext = context;
        this.mData = data;
        this.textColor = textColor;
        this.dropDownTextColor = dropDownTextColor;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled view is given; a recycled row is rebound in full
            // below, so every style setting is applied again.
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
        // Reads mData by position, so position must be a valid index, and a null item would throw
        // on toString().
        tv.setText(mData.get(position).toString());
        tv.setTextSize(16f);
        tv.setTextColor(dropDownTextColor);
        tv.setBackgroundColor(Color.parseColor("#EEEEEE"));
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_spinner_item, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
        tv.setText(mData.get(position).toString());
        tv.setTextSize(16f);
        tv.setTextColor(textColor);
        // Zero padding lets the collapsed text sit flush inside the spinner.
        tv.setPadding(0, 0, 0, 0);
        return convertView;
    }
}

/*
 * Array adapter for spinners that inflates the platform's simple spinner layouts itself, so it can
 * color the text and background. getView draws the closed spinner and getDropDownView draws the
 * open list. Both methods, and getItem, index the list passed to the constructor.
 */
package com.privovik.sts.function.apply.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter of the filter spinners: each item shows its toString() (a DictionaryItem shows its
 * value). The shown item uses textColor; the drop-down rows use dropDownBg as background and, when
 * dropDownTextColor is set, textColor too (white text on a dark list), else black.
 */
public class ScreenSpinnerAdapter<T> extends ArrayAdapter<T> {

    private Context mContext;
    /**
     * The same list is also given to the super constructor, and it is kept here so the rows and
     * getItem can index it directly.
     */
    private ArrayList<T> mData;
    private int textColor;
    private int dropDownBg;
    /**
     * True makes the drop-down rows use textColor; false makes them black.
     */
    private boolean dropDownTextColor;

    public ScreenSpinnerAdapter(Context context, ArrayList<T> data) {
        // Defaults are dark gray text, a white drop-down background and black drop-down text.
        this(context, data, Color.parseColor("#333333"), Color.WHITE, false);
    }

    public ScreenSpinnerAdapter(Context context, ArrayList<T> data, int textColor, int dropDownBg, boolean dropDownTextColor) {
        super(context, android.R.layout.simple_spinner_item, data);
        this.mContext = context;
        this.mData = data;
        this.textColor = textColor;
        this.dropDownBg = dropDownBg;
        this.dropDownTextColor = dropDownTextColor;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and only a missing one is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_spinner_item, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
        // The text comes from the item's toString, so each item type decides what its row shows.
        tv.setText(mData.get(position).toString());
        tv.setTextColor(textColor);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
        tv.setText(mData.get(position).toString());
        // Example: white text on a dark drop-down needs dropDownTextColor true, or the rows would
        // be black on dark.
        tv.setTextColor(dropDownTextColor ? textColor : Color.BLACK);
        tv.setBackgroundColor(dropDownBg);
        return convertView;
    }

    @Override
    public T getItem(int position) {
        // Returns the element from mData, typed as T.
        return mData.get(position);
    }
}

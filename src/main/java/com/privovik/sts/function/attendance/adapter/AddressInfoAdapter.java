/*
 * Adds no behavior of its own: the constructor passes the context and list straight to
 * PositioningHistoryListAdapter, so rows render exactly as that adapter renders them.
 */
package com.privovik.sts.function.attendance.adapter;

import android.content.Context;

import com.privovik.sts.function.clocking_in.CheckworkLocus;
import com.privovik.sts.function.clocking_in.PositioningHistoryListAdapter;

import java.util.ArrayList;

/**
 * 下属的位置信息列表：与定位历史列表相同（地点和时间）。
 */
public class AddressInfoAdapter extends PositioningHistoryListAdapter {

    public AddressInfoAdapter(Context context, ArrayList<CheckworkLocus> mData) {
        super(context, mData);
    }
}

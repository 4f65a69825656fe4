package com.privovik.sts.function.cost_apply.adapter;

import android.content.Context;

import com.privovik.sts.function.cost_apply.bean.TravelDetailData;

import java.util.ArrayList;

/**
 * Rows of the people visited on a business trip, with the purpose of each visit, read-only.
 */
public class TravelApplyInfoAdapter extends TreatApplyInfoAdapter {

    public TravelApplyInfoAdapter(Context context, ArrayList<TravelDetailData> data) {
        super(context, data, false);
    }
}

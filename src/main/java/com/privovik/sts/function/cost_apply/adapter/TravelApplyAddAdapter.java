package com.privovik.sts.function.cost_apply.adapter;

import com.privovik.sts.function.cost_apply.TravelApplyAddActivity;
import com.privovik.sts.function.cost_apply.bean.TravelDetailData;

import java.util.ArrayList;

/**
 * Rows of the people to visit in the travel application form; every typed value refreshes the form.
 */
public class TravelApplyAddAdapter extends TreatApplyInfoAdapter {

    private TravelApplyAddActivity activity;

    public TravelApplyAddAdapter(TravelApplyAddActivity activity, ArrayList<TravelDetailData> data) {
        super(activity, data, true);
        this.activity = activity;
    }

    @Override
    protected void onFieldChanged() {
        activity.refreshView();
    }
}

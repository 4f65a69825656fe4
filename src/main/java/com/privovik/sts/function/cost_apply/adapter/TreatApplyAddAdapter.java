package com.privovik.sts.function.cost_apply.adapter;

import com.privovik.sts.function.cost_apply.TreatApplyAddActivity;
import com.privovik.sts.function.cost_apply.bean.TreatDetailData;

import java.util.ArrayList;

/**
 * Person rows of the treat application form; every typed value refreshes the form.
 */
public class TreatApplyAddAdapter extends TreatApplyInfoAdapter {

    private TreatApplyAddActivity activity;

    public TreatApplyAddAdapter(TreatApplyAddActivity activity, ArrayList<TreatDetailData> data) {
        super(activity, data, true);
        this.activity = activity;
    }

    @Override
    protected void onFieldChanged() {
        activity.refreshView();
    }
}

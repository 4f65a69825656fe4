package com.privovik.sts.function.cost_apply.adapter;

import android.content.Context;

import com.privovik.sts.function.cost_apply.JudgeApplyAddActivity;
import com.privovik.sts.function.cost_apply.bean.JudgeProductData;

import java.util.ArrayList;

/**
 * Product rows of the tasting-wine application form: the count is typed into each row, and the
 * form's total is refreshed on every change.
 */
public class JudgeApplyAddProductAdapter extends JudgeProductAdapter {

    private JudgeApplyAddActivity activity;

    public JudgeApplyAddProductAdapter(JudgeApplyAddActivity activity, ArrayList<JudgeProductData> data) {
        super(activity, data, true);
        this.activity = activity;
    }

    public ArrayList<JudgeProductData> getmData() {
        return mData;
    }

    @Override
    protected void onCountChanged() {
        activity.refreshView();
    }
}

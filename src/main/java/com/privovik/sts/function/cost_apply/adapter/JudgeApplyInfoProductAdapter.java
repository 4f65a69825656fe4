package com.privovik.sts.function.cost_apply.adapter;

import android.content.Context;

import com.privovik.sts.function.cost_apply.bean.JudgeProductData;

import java.util.ArrayList;

/**
 * Product rows of a tasting-wine application on its detail screen, read-only.
 */
public class JudgeApplyInfoProductAdapter extends JudgeProductAdapter {

    public JudgeApplyInfoProductAdapter(Context context, ArrayList<JudgeProductData> data) {
        super(context, data);
    }
}

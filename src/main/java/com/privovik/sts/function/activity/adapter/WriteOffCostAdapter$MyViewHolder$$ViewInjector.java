/*
 * Binds the four view fields of a WriteOffCostAdapter row holder (planned amount text, name,
 * amount EditText and divider) to the views of its inflated row layout, and clears them again.
 * inject finds each id under the given source and casts it to the field's type; reset nulls those
 * fields.
 */
package com.privovik.sts.function.activity.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class WriteOffCostAdapter$MyViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final WriteOffCostAdapter.MyViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.write_off_cost_plan_money_tv, "field 'planMoney'");
        target.planMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.write_off_cost_name_tv, "field 'name'");
        target.name = (TextView) view;
        view = finder.findRequiredView(source, R.id.write_off_cost_et, "field 'editText'");
        target.editText = (EditText) view;
        view = finder.findRequiredView(source, R.id.write_off_cost_line_v, "field 'line'");
        target.line = (View) view;
    }

    public static void reset(WriteOffCostAdapter.MyViewHolder target) {
        target.planMoney = null;
        target.name = null;
        target.editText = null;
        target.line = null;
    }
}

/*
 * Binds the ten view fields of a SeriesAlcoholContractAdapter.MyViewHolder to the views of one
 * inflated row, and clears them again. inject looks up each id in the source view through the
 * ButterKnife finder, casts the result to the field's type and stores it in the holder. reset sets
 * the same fields back to null. ButterKnife.inject in the holder's constructor reaches this class
 * by its name, so the ids and fields here must stay in step with the @InjectView annotations on
 * the holder.
 */
package com.privovik.sts.function.approval.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SeriesAlcoholContractAdapter$MyViewHolder$$ViewInjector {
    /**
     * Each lookup is required: if source has no view with an id, the finder fails and the quoted
     * field name appears in its error. A view of another class at an id fails the cast instead.
     */
    public static void inject(ButterKnife.Finder finder, final SeriesAlcoholContractAdapter.MyViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.series_alcohol_contract_item_temporary_name_tv, "field 'temporaryNameTv'");
        target.temporaryNameTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.series_alcohol_contract_item_type_tv, "field 'itemTypeTv'");
        target.itemTypeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.series_alcohol_contract_item_product_name_tv, "field 'productNameTv'");
        target.productNameTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.series_alcohol_contract_item_first_content_tv, "field 'firstContentTv'");
        target.firstContentTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.series_alcohol_contract_item_second_content_tv, "field 'secondContentTv'");
        target.secondContentTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.first_year_target_tv, "field 'firstYearTargetTv'");
        target.firstYearTargetTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.second_year_target_tv, "field 'secondYearTargetTv'");
        target.secondYearTargetTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.second_year_target_ll, "field 'secondYearTargetLL'");
        target.secondYearTargetLL = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.third_year_target_tv, "field 'thirdYearTargetTv'");
        target.thirdYearTargetTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.third_year_target_ll, "field 'thirdYearTargetLL'");
        target.thirdYearTargetLL = (LinearLayout) view;
    }

    /**
     * Nulls exactly the fields inject assigns, so a field added to one method must be added to the
     * other.
     */
    public static void reset(SeriesAlcoholContractAdapter.MyViewHolder target) {
        target.temporaryNameTv = null;
        target.itemTypeTv = null;
        target.productNameTv = null;
        target.firstContentTv = null;
        target.secondContentTv = null;
        target.firstYearTargetTv = null;
        target.secondYearTargetTv = null;
        target.secondYearTargetLL = null;
        target.thirdYearTargetTv = null;
        target.thirdYearTargetLL = null;
    }
}

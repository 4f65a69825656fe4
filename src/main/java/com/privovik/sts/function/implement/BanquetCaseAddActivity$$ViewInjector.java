/*
 * Binds the activity's views from a layout source. Each required view is looked up by id through
 * the finder, stored in the target's field where one exists, and given a click listener that
 * forwards to the target's single onClick handler. inject must run before the target touches mRv,
 * imgRv or saveTv. reset clears those same three fields; the other three views get only listeners
 * and no field, so reset has nothing to clear for them.
 */
package com.privovik.sts.function.implement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class BanquetCaseAddActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BanquetCaseAddActivity target, Object source) {
        View view;
        // The trailing text names what needed the view, so a missing id produces an error pointing
        // at that field or method.
        view = finder.findRequiredView(source, R.id.banquet_case_add_product_rv, "field 'mRv'");
        target.mRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.banquet_case_add_img_rv, "field 'imgRv'");
        target.imgRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.banquet_case_add_save_tv, "field 'saveTv' and method 'onClick'");
        target.saveTv = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        // All four listeners call the same method, and the target tells the views
                        // apart by the clicked view's id.
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.banquet_case_add_select_product_ll, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.banquet_case_add_submit_tv, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.banquet_case_add_go_info_ll, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    public static void reset(BanquetCaseAddActivity target) {
        target.mRv = null;
        target.imgRv = null;
        target.saveTv = null;
    }
}

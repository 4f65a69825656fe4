/*
 * Binds StockActivity's views. inject looks up each view by id in source, casts it into the
 * matching field of target, and attaches a click listener to the submit view that forwards to
 * onViewClicked. reset sets the three fields back to null.
 */
package com.privovik.sts.function.visit;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class StockActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final StockActivity target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the quoted text names the field or
        // method in that failure.
        view = finder.findRequiredView(source, R.id.stock_product_list, "field 'mRPv'");
        target.mRPv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.stock_img_list, "field 'mIRv'");
        target.mIRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.stock_compe_img_list, "field 'compeImgRv'");
        target.compeImgRv = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.stock_submit_tv, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
    }

    public static void reset(StockActivity target) {
        target.mRPv = null;
        target.mIRv = null;
        target.compeImgRv = null;
    }
}

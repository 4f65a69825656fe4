/*
 * Binds the list and the button container of a SendOutGoodsInfoActivity to its fields and sends
 * clicks on the inner button to onViewClicked; reset nulls both fields.
 */
package com.privovik.sts.function.scan_out_stock;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.privovik.sts.R;

public class SendOutGoodsInfoActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SendOutGoodsInfoActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.send_out_goods_info_rv, "field 'mRv'");
        target.mRv = (RecyclerView) view;
        // goBtn holds the container that gets hidden, while the click listener goes on a different
        // inner view that no field keeps.
        view = finder.findRequiredView(source, R.id.send_out_goods_info_go_btn_ll, "field 'goBtn'");
        target.goBtn = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.send_out_goods_info_go_btn, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        // The view passed here has the send_out_goods_info_go_btn id, which is the
                        // only case onViewClicked acts on.
                        target.onViewClicked(p0);
                    }
                });
    }

    public static void reset(SendOutGoodsInfoActivity target) {
        target.mRv = null;
        target.goBtn = null;
    }
}
